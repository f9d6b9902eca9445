/*
 * Runs the driver home screen: each fetch method loads the last stored user from the app database
 * and calls the API with that user's token, and each response is handled by an inner observer that
 * updates fields, preferences and the observable UI values. carStatus, certifyStatus and
 * serviceType start from PreferenceStore and are written back whenever a response changes them, so
 * they survive restarts. The usual path is fetchUserInfo, then applyUserInfo, which chains
 * refreshDriverIndex, updateViewState and loadOrderRunning. checkDrivingStatus toggles duty: when
 * on duty it checks for a running order before stopping, and otherwise it asks for the contract or
 * starts dispatch. The screen reacts to the integer codes posted on state.
 */
package cn.seldenor.shiquancx.driver.viewmodel

import android.location.Location
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.core.ApiHolder
import app.base.common.config.AppConfig
import app.config.core.event.Event
import app.base.common.util.ApkInstaller
import app.base.common.util.DebugConfig
import app.base.core.util.DeviceInfo
import app.base.common.util.OrderListManager
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.shiquancx.driver.MainActivity
import cn.seldenor.shiquancx.driver.R
import kotlinx.coroutines.launch

class MainViewModel : MainBaseViewModel() {

    /**
     * Branches on the result code after the base onNext has run: -1 posts 259, 0 applies the user
     * data, 1 shows the server message or a generic error, and any other code does nothing.
     */
    inner class UserInfoObserver : BaseObserver<Results<UserInfoEntity>>() {
        override fun onSuccess(t: Results<UserInfoEntity>) {
            // handled in onNext
        }

        override fun onNext(t: Results<UserInfoEntity>) {
            super.onNext(t)
            when (t.code) {
                -1 -> {
                    state.value = 259
                }
                0 -> {
                    // applyUserInfo runs only from this callback, so the user data is applied only
                    // when handleResults calls onResult.
                    handleResults(t, object : BaseViewModel.ResultCallback {
                        override fun onResult() {
                            applyUserInfo(t.data)
                        }
                    })
                }
                1 -> {
                    if (t.msg.isNullOrEmpty()) {
                        ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception))
                    } else {
                        ToastUtils.show(getApplication(), t.msg ?: "")
                    }
                }
            }
        }
    }

    /**
     * mode is the value given to refreshDriverIndex: 2 comes after dispatch succeeds with
     * carStatus 0, and every other caller passes 1.
     */
    inner class DriverIndexObserver constructor(private val mode:Int) : BaseObserver<Results<DriverIndex>>() {
        override fun onSuccess(t: Results<DriverIndex>) {
            when (t.code) {
                0 -> {
                    // In mode 2 the dialog is disabled and retitled with the stored
                    // "driver_collect" text, or the stop-taking-orders string when nothing is
                    // stored.
                    if (mode == 2) {
                        dialog?.setEnabled(false)
                        dialog?.setTitle(PreferenceStore.get(getApplication(), "driver_collect", getApplication().getString(R.string.public_stop_taking_orders)).toString())
                    }
                    showDriverIndex(mode, t.data)
                }
                1 -> {
                    if (t.msg.isNullOrEmpty()) {
                        ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception))
                    } else {
                        ToastUtils.show(getApplication(), t.msg ?: "")
                    }
                }
            }
        }
    }

    /**
     * mode 1 comes from applyUserInfo and only records the running order. mode 2 comes from
     * checkDrivingStatus while on duty and may go on to stop dispatch.
     */
    inner class OrderRunningObserver constructor(private val mode:Int) : BaseObserver<Results<OrderRunning?>>() {
        override fun onNext(t: Results<OrderRunning?>) {
            super.onNext(t)
            // Only mode 2 reports failures: it posts 8197 and shows msg, or status followed by
            // message when msg is null.
            if (t.code != 0 && mode == 2) {
                state.value = 8197
                if (t.msg != null) {
                    ToastUtils.show(BaseApplication.get(), t.msg!!)
                } else {
                    ToastUtils.show(BaseApplication.get(), "${t.status}" + "${t.message}")
                }
            }
        }

        /**
         * Each order field takes a default when data or the field is null, for example exist
         * becomes 0 and carType becomes 1.
         */
        override fun onSuccess(t: Results<OrderRunning?>) {
            if (t.code == 0) {
                underway = t.data?.exist ?: 0
                carType = t.data?.carType ?: 1
                appointmentOrderId = t.data?.appointmentOrderId
                date = t.data?.date ?: 0L
                destination = t.data?.destination ?: ""
                destinationAddress = t.data?.destinationAddress ?: ""
                originAddress = t.data?.originAddress ?: ""
                orderId = t.data?.orderId
                origin = t.data?.origin ?: ""
                strokeStatus = t.data?.strokeStatus
                appointmentStrokeStatus = t.data?.appointmentStrokeStatus
                // stateLiveData gets a one-shot Event(true) only while the driver is off duty.
                if (carStatus == 0) {
                    stateLiveData.value = Event(true)
                }
                // orderSn keeps its previous value when the response carries none.
                orderSn = t.data?.orderSn ?: orderSn
                // In mode 2, an existing order (exist 1) shows a tip and leaves the driver on
                // duty. Otherwise startDispatch(0) is sent, and on success DispatchObserver sets
                // carStatus to 0.
                if (mode == 2) {
                    if (underway == 1) {
                        ToastUtils.show(getApplication(), R.string.order_order_running_tips)
                        return
                    }
                    startDispatch(0)
                }
            }
        }

        /**
         * Network errors are shown to the user only in mode 2. In mode 1 they go to the base
         * handling alone.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            if (mode == 2) {
                state.value = 8197
                ToastUtils.show(BaseApplication.get(), getApplication().getString(R.string.public_network_anomalies))
            }
        }
    }

    /**
     * Reached from view click 5. The document fields are checked in order, so driving 3 wins over
     * travel 3: driving 3 with travel 3 posts 16384.
     */
    inner class CertifyInfoObserver : BaseObserver<Results<CertifyInfo?>>() {
        override fun onSuccess(t: Results<CertifyInfo?>) {
            when (t.code) {
                0 -> {
                    if (t.data == null) {
                        return
                    }
                    // Only serviceType 2 changes anything. For other types the current
                    // certifyStatus is saved back unchanged.
                    if (serviceType == 2) {
                        when {
                            t.data?.driving == 3 -> {
                                certifyId = t.data?.certifyId ?: ""
                                state.value = 16384
                            }
                            t.data?.travel == 3 -> {
                                certifyId = t.data?.certifyId ?: ""
                                state.value = 16385
                            }
                            // Both 0, and the final else, post 16388 with certifyStatus 0. The
                            // 16384 and 16385 branches leave certifyStatus as it was.
                            t.data?.driving == 0 && t.data?.travel == 0 -> {
                                certifyId = t.data?.certifyId ?: ""
                                certifyStatus = 0
                                state.value = 16388
                            }
                            // Both 1 marks the driver certified, so refreshDriverIndex(1) fetches
                            // real numbers and updateViewState shows the certified layout.
                            t.data?.driving == 1 && t.data?.travel == 1 -> {
                                certifyStatus = 1
                                refreshDriverIndex(1)
                                updateViewState()
                            }
                            else -> {
                                certifyStatus = 0
                                certifyId = t.data?.certifyId ?: ""
                                state.value = 16388
                            }
                        }
                    }
                    PreferenceStore.put(getApplication(), AppConfig.certifyStatusKey(), certifyStatus)
                }
                1 -> {
                    if (t.msg.isNullOrEmpty()) {
                        ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception))
                    } else {
                        ToastUtils.show(getApplication(), t.msg ?: "")
                    }
                }
            }
        }

    }

    /**
     * mode is the carStatus requested from getDispatch. data is the state LiveData passed to the
     * base observer by fetchDispatch.
     */
    inner class DispatchObserver constructor(private val mode:Int,data: MutableLiveData<Int>) : BaseObserver<Results<Dispatch>>(data) {
        override fun onSuccess(t: Results<Dispatch>) {
            if (t.code == 0) {
                // Only a code 0 response changes carStatus, and the new value is persisted at
                // once.
                carStatus = mode
                PreferenceStore.put(getApplication(), AppConfig.carStatusKey(), carStatus)

                // carStatus 1 retitles the dialog with the stored "driver_out" text. carStatus 0
                // refreshes the index in mode 2, whose observer retitles the dialog with
                // "driver_collect".
                if (carStatus == 1) {
                    dialog?.setEnabled(false)
                    dialog?.setTitle(PreferenceStore.get(getApplication(), "driver_out", getApplication().getString(R.string.public_start_taking_orders)).toString())
                } else if (carStatus == 0) {
                    refreshDriverIndex(2)
                }

                updateViewState()
            }
        }


        override fun onNext(t: Results<Dispatch>) {
            super.onNext(t)
            // Any non-zero code is shown to the driver, and carStatus keeps its old value.
            if (t.code != 0) {
                if (t.msg != null) {
                    ToastUtils.show(BaseApplication.get(), t.msg!!)
                } else {
                    ToastUtils.show(BaseApplication.get(), "${t.status}" + "${t.message}")
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // A failed request posts 8197 whatever the requested mode was.
            state.value = 8197
            ToastUtils.show(BaseApplication.get(), getApplication().getString(R.string.public_network_anomalies))

        }


    }

    /**
     * The four order address fields are filled from the running-order response.
     */
    var originAddress: String? = null
    var destinationAddress: String? = null
    var origin: String? = null
    var destination: String? = null
    /**
     * Set from outside. Every use goes through ?. so a null dialog is skipped.
     */
    var dialog: OrderListManager? = null
    private var servicePointSpan: SpannableStringBuilder? = null
    /**
     * Must be set before checkDrivingStatus can dispatch. fetchDispatch reads its latitude,
     * longitude and the "adcode" extra.
     */
    var location: Location? = null
    var uid: Long = 0
    /**
     * The exist flag of the running order. The value 1 blocks going off duty in
     * OrderRunningObserver mode 2.
     */
    var underway: Int = 0
    val stateLiveData = MutableLiveData<Event<Boolean>>()
    var certifyId = ""

    //存放订单数文本布局
    var orderNumText: ObservableField<CharSequence> = ObservableField("")
    //存放服务点文本布局
    var servicePointText: ObservableField<CharSequence> = ObservableField()
    //按钮状态布局
    var buttonState: ObservableField<Int> = ObservableField(0)

    override var title: ObservableField<String> = ObservableField()

    /** The business type's title, with an arrow when there are several. */
    val serviceTypeText = ObservableField<String>()

    /** The business types the driver may serve, comma-separated. */
    var businessType = ""

    val tipVisibility: ObservableInt = ObservableInt(16)

    var tipText: String = ""
    val contentVisibility = ObservableInt(0)

    val iconRes = ObservableInt(R.mipmap.icon_qr_code)

    /**
     * These start from preferences with defaults 3, 0 and 2. toString().toInt() throws
     * NumberFormatException if the stored value does not read as an integer.
     */
    var certifyStatus = PreferenceStore.get(getApplication(), AppConfig.certifyStatusKey(), 3).toString().toInt()
    var carStatus = PreferenceStore.get(getApplication(), AppConfig.carStatusKey(), 0).toString().toInt()
    var serviceType: Int = PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString().toInt()
    var realName: String = ""//司机名字
    var drivingLicenseNumber: String = ""//驾驶证号
    /**
     * Replaced and persisted by applyUserInfo from the user info response.
     */
    var orderType = PreferenceStore.get(getApplication(), "orderType", 0).toString().toInt()
    var orderId: String? = ""
    var strokeStatus: Int? = 0
    var carType = 1
    var appointmentStrokeStatus: Int? = 0
    var appointmentOrderId: String? = ""
    var date: Long? = 0L
    var orderSn = ""
    var apiHolder: ApiHolder? = null

    /**
     * Fills apiHolder from the application's holder when the view model is built.
     */
    init {
        if (apiHolder == null) {
            apiHolder = getApplication().holder
        }
    }

    /**
     * Nothing happens when the base handler returns false. Codes 1, 2 and 8 post 12288, 12289 and
     * 12296, and 5 fetches certification info. Other codes only reach the base.
     */
    override fun onViewClick(what: Int): Boolean {
        if (!super.onViewClick(what)) {
            return false
        }
        when (what) {
            1 -> {
                state.value = 12288
            }
            2 -> {
                state.value = 12289
            }
            5 -> {
                viewModelScope.launch {
                    fetchCertifyInfo()
                }
            }
            8 -> {
                state.value = 12296
            }
        }
        return super.onViewClick(what)
    }


    /**
     * Only certified drivers (certifyStatus 1) fetch the index. Everyone else sees "--" for both
     * counts.
     */
    private fun refreshDriverIndex(what: Int) {
        //刷新司机信息
        if (certifyStatus == 1) {
            viewModelScope.launch {
                fetchDriverIndex(what)
            }
        } else {
            showOrderText("--", "--")
        }
    }

    private fun loadOrderRunning(what: Int) {
        viewModelScope.launch {
            fetchOrderRunning(what)
        }
    }

    private fun updateTitleText() {
        if (serviceType != 2) {
            serviceTypeText.set(getApplication().getString(R.string.public_specially))
        } else {
            serviceTypeText.set(getApplication().getString(R.string.public_specially))
        }
    }

    /**
     * Each resume reloads the index in mode 1, so the counts follow the latest server data.
     */
    override fun onResume() {
        super.onResume()
        refreshDriverIndex(1)
    }

    /**
     * Persists the new type before refetching, because every fetch sends serviceType. A non-zero
     * serviceType from the server then overrides it in applyUserInfo.
     */
    fun changeServiceType(serviceType: Int) {
        this.serviceType = serviceType
        PreferenceStore.put(getApplication(), AppConfig.serviceTypeKey(), this.serviceType)
        viewModelScope.launch {
            fetchUserInfo()
        }
    }

    /**
     * 记录登录信息
     */
    fun recordLoginLog() {
        // Only a code 0 reply sets "loginLog" to true. When no user is stored, nothing is sent.
        viewModelScope.launch {
            val user = getApplication().getAppDatabase().userDao().queryLastUser()
            if (user != null) {
                val deviceId = PreferenceStore.get(getApplication(), "DeviceId", "").toString()
                val os = DeviceInfo.getOsVersion(getApplication())
                val manufacturer = DeviceInfo.getManufacturer(getApplication())
                val version = ApkInstaller.getVersionCode(getApplication())
                val city = PreferenceStore.get(getApplication(), "city", "").toString()
                api.reportDeviceInfo(user.tokenType, user.accessToken, version, city, deviceId, DeviceInfo.getImei(getApplication()), DeviceInfo.getIp(getApplication()), DeviceInfo.getMac(getApplication()), manufacturer, os).subscribe(object : BaseObserver<Results<Any?>>() {
                    override fun onSuccess(t: Results<Any?>) {
                        when (t.code) {
                            0 -> {
                                PreferenceStore.put(getApplication(), "loginLog", true)
                            }
                            1 -> {
                                if (t.msg.isNullOrEmpty()) {
                                    ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception))
                                } else {
                                    ToastUtils.show(getApplication(), t.msg ?: "")
                                }
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Entry point of the duty toggle, and location is required before any request. For example,
     * with carStatus 1 it calls loadOrderRunning(2). With carStatus 0 and readContract still true
     * (its default) it posts 8198, otherwise it starts dispatch with mode 1.
     */
    fun checkDrivingStatus() {

        if (DebugConfig.isDebug()) {
            Log.d("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, "------>hasDriving$carStatus----isunderway-----$underway")
        }

        if (location == null) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.person_not_location))
            return
        }
        if (carStatus == 1) {
            loadOrderRunning(2)
        } else {
            val readContract = PreferenceStore.get(getApplication(), AppConfig.readContractKey(), true) as Boolean
            if (readContract) {
                state.value = 8198
            } else {
                startDispatch(1)
            }
        }
    }

    /**
     * A command for the driver's device (the guide dialog's "LockScreen"): this app has no handler
     * for it, so it is only logged.
     */
    fun sendCommand(type: Int, command: String) {
        if (DebugConfig.isDebug()) {
            Log.d("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, "------>command $type $command")
        }
    }

    /**
     * what is the carStatus to request (1 starts taking orders, 0 stops), and DispatchObserver
     * receives it as mode.
     */
    fun startDispatch(what: Int) {
        viewModelScope.launch {
            fetchDispatch(what)
        }
    }

    /**
     * A null index leaves the current texts as they are.
     */
    private fun showDriverIndex(mode:Int,driverIndex: DriverIndex?){
        if (driverIndex == null) {
            return
        }
        if (mode == 1) {
            showOrderText("${driverIndex.orderNum}", "${driverIndex.servicePoint}")
        } else {
            showOrderText("${driverIndex.orderNum}", "${driverIndex.servicePoint}")
        }

    }

    /**
     * The label is the number followed by a resource string, with the number highlighted. For
     * orderNum "5" the text is "5" plus order_num, and only "5" is styled.
     */
    private fun showOrderText(orderNum: String, servicePoint: String) {

        val orderNumSpan = SpannableUtil.highlight(getApplication(), R.color.public_app_color_text,
                R.dimen.driver_index_text, "$orderNum${getApplication().getString(R.string.order_num)}", orderNum)

        orderNumText.set(orderNumSpan)

        // Unlike the order count, the service point uses two dimensions. The number is passed as
        // the keyword to highlight.
        servicePointSpan = SpannableUtil.highlightKeywords(getApplication(), R.color.public_app_color_text,
                R.dimen.driver_index_text, R.dimen.driver_index_text2,
                "$servicePoint${getApplication().getString(R.string.service_point)}", arrayOf(servicePoint))

        servicePointText.set(servicePointSpan)
    }

    /**
     * userInfoResult must not be null, because !! throws before any field is copied.
     */
    private fun applyUserInfo(userInfoResult: UserInfoEntity?) {
        realName = userInfoResult!!.realName ?: ""
        drivingLicenseNumber = userInfoResult.drivingLicenseNumber ?: ""

        orderType = userInfoResult.orderType
        PreferenceStore.put(getApplication(), "orderType", orderType)

        // A serviceType of 0 keeps the local choice.
        if (userInfoResult.serviceType != 0) {
            serviceType = userInfoResult.serviceType
            PreferenceStore.put(getApplication(), AppConfig.serviceTypeKey(), userInfoResult.serviceType)
        }

        // Zero or negative carStatus is clamped to 0, so -1 is stored as off duty.
        if (userInfoResult.carStatus <= 0){
            userInfoResult.carStatus = 0
        }

        carStatus = userInfoResult.carStatus
        PreferenceStore.put(getApplication(), AppConfig.carStatusKey(), carStatus)
        // certifyStatus is updated before refreshDriverIndex(1) and updateViewState, so both use
        // the new value. loadOrderRunning(1) runs last.
        certifyStatus = userInfoResult.certifyStatus
        PreferenceStore.put(getApplication(), AppConfig.certifyStatusKey(), userInfoResult.certifyStatus)
        updateTitleText()
        refreshDriverIndex(1)
        updateViewState()
        loadOrderRunning(1)
    }

    /**
     * A certified driver gets content 0 and the QR icon. On duty it posts 8193, with button 1 only
     * for serviceType 2 or 4, and off duty it posts 8192. An uncertified driver gets content 1 and
     * 4096.
     */
    private fun updateViewState() {
        if (certifyStatus == 1) {
            iconRes.set(R.mipmap.icon_qr_code)
            contentVisibility.set(0)
            buttonState.set(0)
            if (carStatus == 1) {
                if (serviceType == 2 || serviceType == 4) {
                    buttonState.set(1)
                } else {
                    buttonState.set(0)
                }
                state.value = 8193
            } else {
                state.value = 8192
            }
        } else {
            buttonState.set(0)
            contentVisibility.set(1)
            state.value = 4096
        }
    }


    /**
     * Like the other fetch methods, it does nothing when no user is stored: no request is made and
     * no state is posted. Results arrive only through the subscribed observer.
     */
    suspend fun fetchUserInfo() {
        val user = getApplication().getAppDatabase().userDao().queryLastUser()
        if (user != null) {
            uid = user.uid
             // uid is saved here before the request.
             api.getUserInfo(user.uid, 1, serviceType, user.tokenType, user.accessToken).subscribe(UserInfoObserver())
        }
    }

    suspend fun fetchDriverIndex(what: Int) {
            val user = getApplication().getAppDatabase().userDao().queryLastUser()
            if (user != null) {
                api.getDriverIndex(user.tokenType, user.accessToken, serviceType).subscribe(DriverIndexObserver(what))
            }
    }

    suspend fun fetchOrderRunning(what: Int) {
            val user = getApplication().getAppDatabase().userDao().queryLastUser()
            if (user != null) {
                api.getOrderRunning(user.tokenType, user.accessToken, serviceType).subscribe(OrderRunningObserver(what))
            }
    }

    suspend fun fetchCertifyInfo() {
            val user = getApplication().getAppDatabase().userDao().queryLastUser()
            if (user != null) {
                api.certifyInfo(user.uid, user.tokenType, user.accessToken, serviceType).subscribe(CertifyInfoObserver())
            }
    }


    /**
     * Expects location and its extras to be non-null, because !! throws otherwise. city is the
     * extras' "adcode" value, or "" when that key is absent.
     */
    suspend fun fetchDispatch(what: Int) {
        val user = getApplication().getAppDatabase().userDao().queryLastUser()
        if (user != null) {
            val latitude = location?.latitude.toString()
            val longitude = location?.longitude.toString()
            val city = location?.extras!!.getString("adcode", "")
            api.getDispatch(user.uid, user.tokenType, user.accessToken, serviceType, what, latitude, longitude, city).subscribe(DispatchObserver(what,state))
        }
    }

}
