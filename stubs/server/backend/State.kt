/*
 * The backend stand-in's data (see BackendServer.kt): drivers and their tokens, the system
 * settings, the latest app version and what the app reported.
 */
package backend

import java.util.UUID

class State {

    class Driver(val uid: Long, val phone: String, val password: String, val realName: String) {
        var token: String? = null
        var serviceType = 2
        var carStatus = 0
        var certifyStatus = 1
        var servicePoint = 100.0
        /** A main driver (role 1) of a company of type 2, who keeps cars and withdraws. */
        var role = 1
        var companyType = 2
    }

    companion object {
        fun ok(data: Any? = null) = mapOf("code" to 0, "msg" to "success", "data" to data)
        fun fail(msg: String) = mapOf("code" to 1, "msg" to msg, "data" to null)
    }

    val drivers = linkedMapOf(1001L to Driver(1001L, "13800000001", "123456", "张师傅"))

    /** The newest version of the app and how to get it. */
    var latestVersionCode = 1
    var latestVersionName = "1.0.0"
    var updateInstructions = "修复已知问题"
    var mandatoryUpdate = 0
    var downloadUrl = "http://127.0.0.1:8787/app/driver.apk"

    val loginLogs = mutableListOf<Map<String, Any?>>()

    /** Files served as they are, by path: the newest app's package. */
    val files = mutableMapOf("app/driver.apk" to ByteArray(256 * 1024) { (it % 251).toByte() })

    /**
     * The orders, by order id: each is the JSON object that the app reads (OrdeInfo's fields),
     * shared by the special-car and the order endpoints.
     */
    val orders = linkedMapOf<String, MutableMap<String, Any?>>()

    val order = OrderState()
    val specially = SpeciallyState()
    val cert = CertState()
    val person = PersonState()

    val settings: Map<String, Any?> = mapOf(
        "serverThirdConfigurationVO" to mapOf("redisHost" to "127.0.0.1", "redisPassword" to "", "redisPort" to "6379",
            "socketHost" to "tcp://127.0.0.1", "socketPort" to ":1883"),
        "interCityConfigurationVO" to mapOf("bookingDay" to 7, "claimSwitch" to 0, "isDeclaration" to 0, "isCash" to 1),
        "specialVoiceConfigurationVO" to mapOf("specialDriverOut" to "出车成功，开始接单"),
        "systemConfigurationVO" to mapOf("hawkEye" to 0, "appUrl" to "", "faceId" to 0, "isEnabledDeclare" to 0,
            "withdrawalAmount" to "100", "takeCashDate" to listOf(1, 3, 5), "takeCashSize" to 2, "loginCode" to 0,
            "defendData" to 0, "aliModule" to 1, "weChatModule" to 1, "bankModule" to 1, "aliPaid" to 0, "weChatPaid" to 0),
        "specialConfigurationVO" to mapOf("destination" to 1, "destinationTime" to 30, "fiveHighPraisePoints" to 2.0,
            "fourHighPraisePoints" to 1.0, "highPraisePoints" to 1.0, "oneBadReviewPoints" to -2.0, "onePriceOrder" to 0,
            "shakeOrder" to 0, "sweepOrder" to 0, "threeBadReviewPoints" to -1.0, "twoBadReviewPoints" to -1.5,
            "carpoolPrompt" to "拼车订单请注意乘客人数", "offlinePay" to 1, "prepay" to 0, "driPubOrder" to 1, "driCollection" to 0),
        "otherThirdConfigurationVO" to mapOf("stsFlag" to 0, "customerPhone" to "400-000-0000", "customerUrl" to null)
    )

    fun signIn(phone: String?, password: String?): Driver? =
        drivers.values.firstOrNull { it.phone == phone && it.password == password }?.also { it.token = UUID.randomUUID().toString() }
}
