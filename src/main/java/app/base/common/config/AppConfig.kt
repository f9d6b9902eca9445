package app.base.common.config

/**
 * The app's preference keys and intent extras.
 */
object AppConfig {
    const val APP_MODE = "appMode"
    const val SERVICE_TYPE = "serviceType"
    /** Whether the guide to taking orders still shows before going online. */
    const val GUIDE = "guide"

    @JvmStatic fun serviceTypeKey() = SERVICE_TYPE
    @JvmStatic fun certifyStatusKey() = "certifyStatus"
    @JvmStatic fun carStatusKey() = "carStatus"
    @JvmStatic fun readContractKey() = GUIDE
    @JvmStatic fun getOrderTypeKey() = "orderType"
    @JvmStatic fun companyTypeKey() = "companyType"
    @JvmStatic fun mainDriverKey() = "mainDriver"
    @JvmStatic fun pageSizeKey() = "pageSize"
    @JvmStatic fun roleKey() = "role"
    @JvmStatic fun switchStateKey() = "switchState"

    /** The key of the built-in encrypted config: none ships with this build. */
    @JvmStatic fun getPublicKey() = ""
}
