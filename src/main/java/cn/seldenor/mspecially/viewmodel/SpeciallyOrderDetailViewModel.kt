/*
 * Runs the driver's detail screen for one special order, from loading the order to ending the
 * trip, including destination changes and cancellation. loadOrderInfo fetches the order through
 * api, and OrderInfoObserver records orderStatus and strokeStatus before applyOrderInfo fills the
 * observable fields and picks the stage in updateArriveStatus. Each driver action first checks
 * navigationStarted, reloads the user from the database and usually checks networkAvailable, then
 * calls the repository. A code 0 reply advances tripStage, publishes the new status over MQTT and
 * speaks a prompt, while each refusal sets a failure value on uiEvent. initNavigation should run
 * before the order loads so that the MQTT and mileage objects exist, and location must be assigned
 * before any request or timer tick reads it.
 */
package cn.seldenor.mspecially.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.RouteCallback
import app.config.getRouteCallback
import app.base.common.config.AppConfig
import common.base.driver.navigation.NavigationMap
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import app.base.common.util.JsonHelper
import app.base.common.util.NumberFormatUtil
import app.base.common.util.PreferenceStore
import app.base.common.util.TimeFormatter
import app.base.common.util.ToastUtils
import app.base.media.voice.VoicePlayer
import app.specially.repository.SpecialOrderRepository
import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.lpublic.data.socket.UpdateStatusBean
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.mspecially.R
import cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttMessage

class SpeciallyOrderDetailViewModel : OrderBaseViewModel() {
    /**
     * Holds the location interval subscriptions; onDestroy clears it so it can be reused, and
     * onCleared disposes it for good.
     */
    private val disposables = CompositeDisposable()
    var startTime: String? = null
    /**
     * Set from the order's boardTime in applyOrderInfo and replaced by the startTime of the
     * board-time reply in onBoardPassenger.
     */
    var boardTime: Long = 0
    var tenantId: Int = 0
    var pricingModel: Int = 0
    var agentId: Int = 0
    var cityCode: String = ""
    /**
     * orderStatus and strokeStatus are published together by sendStatus; the shown steps set the
     * pairs (1, 100), (2, 110) and (2, 130).
     */
    var orderStatus = 0
    var navigator: NavigationMap? = null
    /**
     * Chooses the stage in updateArriveStatus, and applyOrderInfo starts mileage tracking only
     * while it is below 130.
     */
    var strokeStatus = 0
    var tripFinished = false
    var routeCallback: RouteCallback? = null
    var voicePlayer: VoicePlayer? = null
    /**
     * While false, every arrive action and driverSetAddress stop with a toast and their failure
     * event before any request.
     */
    var navigationStarted = false
    var mileageManager: MileageCalculationCoreManager? = null
    var currentUser: UserBean? = null
    var orderInfo: OrdeInfo? = null
    var navigatingFlag: Int = 0
    /**
     * Read by the location timer, the arrive requests, driverSetAddress and cancellation; reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var location: Location
    var mqttManager: MqttManager? = null
    var arrivedAtStart = false
    /**
     * The caller fills newDestLon, newDestLat, newDestAddress and newDestAdCode before
     * driverSetAddress; SetAddressObserver copies them into destLocation and orderInfo on success.
     */
    var newDestLon = 0.0
    var newDestLat = 0.0
    var distance = 0
    var duration = 0
    /**
     * Only the three arrive actions check this flag; driverSetAddress and cancellation send their
     * requests regardless.
     */
    var networkAvailable = true
    /**
     * Read once when the ViewModel is built, with 2 as the default; sendLocation and sendStatus
     * read the preference again on each message.
     */
    var serviceType = Integer.parseInt(PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString())
    /**
     * Read once at construction; applyOrderInfo copies it into carpoolPromptField.
     */
    private val carpoolPrompt = PreferenceStore.get(getApplication(), "carpoolPrompt", "").toString()
    val mapIcon = ObservableField<Bitmap>()
    val tripStage = ObservableInt(0)
    val appointment = ObservableInt(0)
    val appointmentText = ObservableField<CharSequence>()
    val routeState = ObservableInt(0)
    val routeImage = ObservableField<Bitmap>()
    val extraText = ObservableField<CharSequence>()
    val remainDistanceText = ObservableField<CharSequence>()
    var carType = 1
    val originAddress = ObservableField<String>()
    val destAddress = ObservableField<String>()
    /**
     * Holds a colour resource id rather than a colour value.
     */
    val destColor = ObservableInt(R.color.public_black_3)
    var lastMessage = ""
    var statusTitle = ObservableField<String>()
    var statusSubtitle = ObservableField<String>()
    var originDisplay = ObservableField<String>()
    var destDisplay = ObservableField<String>()
    var remarkText = ObservableField<String>()
    var subtitleText = ObservableField<String>()
    val arrivalFlag = ObservableInt(0)
    var actionText = ObservableField<String>()
    var actionSubtext = ObservableField<String>()
    var timeText = ObservableField<String>()
    var hintText = ObservableField<String>()
    val stageText = ObservableField<String>()
    var passengerName: String? = null
    var passengerPhone: String? = null
    var passengerAvatar: String? = null
    val passengerNameText = ObservableField<CharSequence>()
    val startTimeText = ObservableField<String>()
    var orderId = ""
    var orderSn = ""
    var oneButtonFlag = 0
    var originLocation: Location? = null
    var destLocation: Location? = null
    /**
     * Zero or non-zero selects the destination stage text and which branch SetAddressObserver
     * takes after a destination change.
     */
    var onePrice = ObservableInt(0)
    var carpoolPromptField = ObservableField<String>()
    var carpoolFlag = false
    var carpoolState = ObservableInt(0)
    /**
     * For a carpool order these hold all order ids and serial numbers joined with commas;
     * otherwise they hold only orderId and orderSn.
     */
    var orderIds = ""
    var orderSns = ""
    var newDestAddress = ""
    var newDestAdCode = ""
    /**
     * Sent as the address in the board-time and pickup-address requests; the init block leaves it
     * empty.
     */
    var currentAddress = ""
    /** The text of the last refusal or failure. */
    val busError = MutableLiveData<String>()
    /**
     * The route callback is taken from the application here and switched to mode 0 in
     * applyOrderInfo.
     */
    init {
        if (routeCallback == null) {
            routeCallback = getApplication().getRouteCallback()
        }
        currentAddress = ""
    }


    /**
     * Wraps the suspending loadOrderInfo in viewModelScope, so the load is cancelled along with
     * the ViewModel.
     */
    fun initOrderInfo(orderId: String) {

        viewModelScope.launch {
            loadOrderInfo(orderId)
        }
    }


    // Reports the driver's location every 5 seconds, starting after 3 seconds
    private fun startLocationTimer() {
        // The lambda reads the location, distance and duration fields at each tick, so later
        // updates go out in the next report. Each call adds one more interval to disposables.
        ObservableInterval(3L, 5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { sendLocation(orderId, location, distance, duration) }
                .addTo(disposables)
    }

    /**
     * Maps a strokeStatus to a stage. For example, 80 gives stage 0, 100 gives stage 1 and sets
     * arrivedAtStart, 105 or 130 set busError and send 16384, and 115 gives stage 2 with a text
     * chosen by onePrice.
     */
    private fun updateArriveStatus(stage: Int) {
        mapIcon.set(BitmapFactory.decodeResource(getApplication().resources, R.mipmap.icon_shrink, null))
        when {
            stage < 100 -> {
                tripStage.set(0)
                stageText.set(getApplication().getString(R.string.order_arrvie_passenger_starting))
                uiEvent.setValue(6553)
            }
            stage == 100 -> {
                arrivedAtStart = true
                tripStage.set(1)
                stageText.set(getApplication().getString(R.string.order_arrvie_passenger_go_on))
                uiEvent.setValue(6553)
            }
            // Values 101 to 109 and anything above 129 fall here; only 110 to 129 reach the
            // destination stage.
            stage < 110 || stage > 129 -> {
                busError.setValue(getApplication().getString(R.string.order_order_status_incorrect))
                uiEvent.setValue(16384)
            }
            else -> {
                tripStage.set(2)
                if (onePrice.get() == 0) {
                    stageText.set(getApplication().getString(R.string.order_arrvie_passenger_destination))
                } else {
                    stageText.set(getApplication().getString(R.string.order_arrvie_passenger_destination2))
                }
                uiEvent.setValue(8195)
            }
        }
    }

    /**
     * Creates the voice player only once, but each call builds a new mileage manager and registers
     * another MQTT listener. Until this runs, sendLocation and sendStatus publish nothing and the
     * mileage calls in applyOrderInfo do nothing.
     */
    fun initNavigation() {
        if (voicePlayer == null) {
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->" + SpeciallyOrderDetailedNewActivity::class.simpleName,
                        "----初始化语音控件")
            }
            voicePlayer = VoicePlayer()
            voicePlayer!!.initialize(getApplication())
        }
        mqttManager = MqttManager.getInstance(getApplication())
        mqttManager?.addListener(MqttCallbackListener())
        mileageManager = MileageCalculationCoreManager()
        mileageManager?.attach(getApplication())
        mileageManager?.dirty = false
    }

    /**
     * Each of the three guards stops with event 20480, and a code 0 reply from getReachTime moves
     * on to arriveAtDeparture.
     */
    fun arriveAtPassengerStart() {
        if (!navigationStarted) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.order_wait_for_the_navigation_to_succeed))
            uiEvent.setValue(20480)
            return
        }
        viewModelScope.launch {
            currentUser = getUser()
            if (currentUser == null) {
                uiEvent.setValue(20480)
                return@launch
            }
            if (!networkAvailable) {
                ToastUtils.show(getApplication(), getApplication().getString(R.string.order_network_no))
                uiEvent.setValue(20480)
                return@launch
            }
            // getUser runs again on each action, so the token comes from the user stored most
            // recently.
            api.getReachTime(currentUser!!.tokenType, currentUser!!.accessToken, location.latitude, location.longitude, orderId)
                    .subscribe(object : BaseObserver<Results<ReachTimeBean>>(uiEvent) {
                override fun onSuccess(results: Results<ReachTimeBean>) {
                    when (results.code) {
                        0 -> arriveAtDeparture()
                        1 -> {
                            if (results.msg == null || results.msg!!.isEmpty()) {
                                ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception))
                            } else {
                                // Reached only for code 1; other non-zero codes show no toast
                                // here.
                                ToastUtils.show(getApplication(), results.msg ?: "")
                            }
                        }
                    }
                }

                // Any code other than 0 sends the 20480 failure event, code 1 included, even
                // though onSuccess already showed a toast for it. Each early return above sends the
                // same event.
                override fun onNext(results: Results<ReachTimeBean>) {
                    super.onNext(results)
                    if (results.code != 0) {
                        uiEvent.setValue(20480)
                    }
                }

            })
        }
    }

    /**
     * Called after getReachTime accepts the arrival. It speaks the stored driver_arrive text, or
     * the built-in string when none is stored, moves to stage 1 and publishes (1, 100).
     */
    fun arriveAtDeparture() {
        if (voicePlayer != null) {
            voicePlayer!!.speak(PreferenceStore.get(getApplication(), "driver_arrive", getApplication().getString(R.string.order_arrive_at_passenger_departure_point)).toString())
        }
        tripStage.set(1)
        stageText.set(getApplication().getString(R.string.order_arrvie_passenger_go_on))
        strokeStatus = 100
        orderStatus = 1
        sendStatus(orderId, orderStatus, strokeStatus)
        // Clears the isSet and isSend flags that SetAddressObserver writes during a destination
        // change.
        PreferenceStore.put(getApplication(), "isSet", false)
        PreferenceStore.put(getApplication(), "isSend", false)
        uiEvent.setValue(8192)
    }

    /**
     * Sends the boarding request, and each guard or refusal sends 20481, the same value
     * driverSetAddress uses.
     */
    fun arriveAtPassengerGoOn() {
        if (!navigationStarted) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.order_wait_for_the_navigation_to_succeed))
            uiEvent.setValue(20481)
            return
        }
        viewModelScope.launch {
            currentUser = getUser()
            if (currentUser == null) {
                uiEvent.setValue(20481)
                return@launch
            }
            if (!networkAvailable) {
                ToastUtils.show(getApplication(), getApplication().getString(R.string.order_network_no))
                uiEvent.setValue(20481)
                return@launch
            }
            api.getBoardTime(currentUser!!.tokenType, currentUser!!.accessToken, currentAddress,
                    location.latitude, location.longitude, orderId)
                    .subscribe(object : BaseObserver<Results<BoardTimeBean>>(uiEvent) {
                override fun onSuccess(results: Results<BoardTimeBean>) {
                    when (results.code) {
                        // A code 0 reply must carry data with a startTime, because the !! throws
                        // otherwise; that startTime becomes boardTime.
                        0 -> onBoardPassenger(results.data?.startTime!!)
                    }
                }

                override fun onNext(results: Results<BoardTimeBean>) {
                    super.onNext(results)
                    if (results.code != 0) {
                        uiEvent.setValue(20481)
                    }
                }

            })
        }
    }

    /**
     * Publishes (2, 110), speaks the stored driver_get_on text, stores boardTime and moves to
     * stage 2 with event 8193.
     */
    fun onBoardPassenger(boardTime: Long) {
        strokeStatus = 110
        orderStatus = 2
        sendStatus(orderId, orderStatus, strokeStatus)

        if (voicePlayer != null) {
            voicePlayer!!.speak(PreferenceStore.get(getApplication(), "driver_get_on", getApplication().getString(R.string.order_confirm_passenger_is_on_board)).toString())
        }
        this.boardTime = boardTime

        if (onePrice.get() == 0) {
            stageText.set(getApplication().getString(R.string.order_arrvie_passenger_destination))
        } else {
            stageText.set(getApplication().getString(R.string.order_arrvie_passenger_destination2))
        }
        tripStage.set(2)
        uiEvent.setValue(8193)
    }

    /**
     * Follows the same guards as the other arrive actions with event 20482, and a code 0 reply
     * from updatePickupAddress ends the trip.
     */
    fun arriveAtPassengerEnd() {
        if (!navigationStarted) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.order_wait_for_the_navigation_to_succeed))
            uiEvent.setValue(20482)
            return
        }
        // Runs before the guards, so tracks are uploaded even when no request follows.
        mileageManager?.uploadTracks()
        viewModelScope.launch {
            currentUser = getUser()
            if (currentUser == null) {
                uiEvent.setValue(20482)
                return@launch
            }
            if (!networkAvailable) {
                ToastUtils.show(getApplication(), getApplication().getString(R.string.order_network_no))
                uiEvent.setValue(20482)
                return@launch
            }
            api.updatePickupAddress(currentUser!!.tokenType, currentUser!!.accessToken, currentAddress,
                    location.latitude, location.longitude, orderId)
                    .subscribe(object : BaseObserver<Results<String>>(uiEvent) {
                        override fun onSuccess(results: Results<String>) {
                            when (results.code) {
                                0 -> endTrip()
                            }
                        }
                        override fun onNext(results: Results<String>) {
                            super.onNext(results)
                            if (results.code != 0) {
                                uiEvent.setValue(20482)
                            }
                        }
                    })
        }
    }

    /**
     * Publishes (2, 130) and moves to stage 3. Because strokeStatus is now 130, a later
     * applyOrderInfo will not start mileage tracking again.
     */
    fun endTrip() {
        strokeStatus = 130
        orderStatus = 2
        sendStatus(orderId, orderStatus, strokeStatus)
        tripFinished = true
        if (voicePlayer != null) {
            voicePlayer!!.speak(PreferenceStore.get(getApplication(), "driver_destination", getApplication().getString(R.string.order_end_of_the_trip)).toString())
        }
        tripStage.set(3)
        // resetState receives the order id that tracking started with in applyOrderInfo.
        mileageManager?.resetState(orderId)
        uiEvent.setValue(8194)
    }

    /**
     * type is passed to SetAddressObserver, where 1 goes on to the boarding request once the
     * change is accepted.
     */
    fun driverSetAddress(type: Int) {
        if (!navigationStarted) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.order_wait_for_the_navigation_to_succeed))
            uiEvent.setValue(20481)
            return
        }
        viewModelScope.launch {
            currentUser = getUser()
            // Without a logged-in user no request is made.
            if (currentUser == null) {
                uiEvent.setValue(20481)
                return@launch
            }
            // The whole location object is sent, together with the newDest fields as they stand
            // when this coroutine runs.
            api.updateDestination(
                currentUser!!.tokenType,
                currentUser!!.accessToken,
                onePrice.get(),
                location,
                newDestAdCode,
                newDestAddress,
                newDestLat,
                newDestLon,
                orderSn
            )
                .subscribe(SetAddressObserver(type, uiEvent))
        }
    }


    /**
     * The caller must set strokeStatus before calling, and when hawkEye is 0 and strokeStatus is
     * below 130, currentUser must be non-null for the uid read.
     */
    private fun applyOrderInfo(info: OrdeInfo) {
        info.orderSn?.let { orderSn = it }
        tenantId = info.tenantId
        pricingModel = info.pricingModel
        agentId = info.agentId
        cityCode = info.cityCode
        onePrice.set(info.isOnePrice)
        carType = info.carType
        oneButtonFlag = info.oneButtonFlag
        carpoolPromptField.set(carpoolPrompt)
        // A carpool order here means carType 2 with oneButtonFlag 0. With a non-empty prompt
        // carpoolState becomes 1, and every other case gives 0.
        if (carType == 2 && oneButtonFlag == 0) {
            if ((carpoolPromptField.get() ?: "").length == 0) {
                carpoolState.set(0)
            } else {
                carpoolState.set(1)
            }
        } else {
            carpoolState.set(0)
        }
        if (carType == 2 && oneButtonFlag == 0) {
            // For example, order ids ["a", "b"] are stored as "a,b" in orderIds.
            orderIds = org.apache.commons.lang3.StringUtils.join(info.ordersId, ",")
            orderSns = org.apache.commons.lang3.StringUtils.join(info.ordersSn, ",")
        } else {
            orderIds = orderId
            orderSns = orderSn
        }
        // Mileage tracking only runs before the trip has ended and when the hawkEye setting is off
        if (strokeStatus < 130 &&
                PreferenceStore.get(getApplication(), "hawkEye", 1) == 0) {
            // The uid string is converted to Int, so a non-numeric uid throws
            // NumberFormatException.
            mileageManager?.startTracking(true, orderId, currentUser!!.uid.toInt(),
                    serviceType, orderSn)
            mileageManager?.setOrders(orderIds, orderSns)
            mileageManager?.active = true
        }
        originLocation = Location("gps")
        destLocation = Location("gps")
        // Missing origin coordinates fall back to fixed values. For one-button orders destLocation
        // keeps the 0.0 latitude and longitude of a new Location.
        originLocation?.latitude = info.origin?.lat?.toDouble() ?: 22.640151
        originLocation?.longitude = info.origin?.lon?.toDouble() ?: 114.037313
        if (info.oneButtonFlag == 0) {
            destLocation?.latitude = info.destination?.lat?.toDouble() ?: 22.640151
            destLocation?.longitude = info.destination?.lon?.toDouble() ?: 114.037313
        }
        // Uses mobile, or clientMobile when mobile is null or empty.
        passengerPhone = if (TextUtils.isEmpty(info.mobile)) info.clientMobile else info.mobile
        originAddress.set(info.origin?.address)
        // A one-button order with no destination address shows the placeholder string in gray; all
        // other cases show the address in black.
        if (info.oneButtonFlag == 1) {
            if (StringUtils.isEmpty(info.destination?.address)) {
                destAddress.set(getApplication().getString(R.string.order_endaddress))
                destColor.set(R.color.public_gray_bac0)
            } else {
                destAddress.set(info.destination?.address)
                destColor.set(R.color.public_black_3)
            }
        } else {
            destAddress.set(info.destination?.address)
            destColor.set(R.color.public_black_3)
        }
        if (routeCallback != null) {
            routeCallback!!.onStateChanged(0)
        }
        passengerName = info.userName
        // For a carpool order with 3 seats, the text is the name, two spaces and "(3" plus the
        // seat word and ")", and the bracketed part is highlighted at size 18.
        if (info.carType == 2 && info.oneButtonFlag == 0) {
            passengerNameText.set(SpannableUtil.highlightText(getApplication(), 3,
                    R.color.public_app_color, 18, info.userName.toString() + "  (" + info.seatNum + getApplication().getString(R.string.order_zuo) + ")",
                    "(" + info.seatNum + getApplication().getString(R.string.order_zuo) + ")"))
        } else {
            passengerNameText.set(info.userName.toString())
        }
        passengerAvatar = if (info.avatar == null) "" else info.avatar
        startTimeText.set(info.startTime)
        startTime = info.startTime
        boardTime = info.boardTime.toLong()
        appointment.set(info.isAppointment)
        // The formatted appointment time appears in the full sentence and is also passed alone, so
        // colorText gives it the app colour.
        appointmentText.set(SpannableUtil.colorText(getApplication(), R.color.public_app_color,
                getApplication().getString(R.string.order_please) + TimeFormatter.formatTime(info.appointmentTime) + getApplication().getString(
                        R.string.order_arrive_passenger_departure_point_ahead),
                TimeFormatter.formatTime(info.appointmentTime)))
        // Runs last, so the stage reflects the strokeStatus that OrderInfoObserver stored before
        // this call.
        updateArriveStatus(strokeStatus)
    }


    /**
     * orderId is stored before the user lookup, so it is kept even when no user is found and the
     * method returns without any event.
     */
    suspend fun loadOrderInfo(orderId: String) {
        this@SpeciallyOrderDetailViewModel.orderId = orderId
        currentUser = getUser()
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->" + SpeciallyOrderDetailedNewActivity::class.simpleName, "----订单详情请求---$currentUser---$orderId---$serviceType")
        }
        if (currentUser == null) return
        api.getOrderInfo(currentUser!!.tokenType, currentUser!!.accessToken, orderId, serviceType)
                .subscribe(OrderInfoObserver(orderId, uiEvent))

    }


    /**
     * Sends the current coordinates with the cancel request; ReplyObserver handles the reply, and
     * with no user nothing is sent.
     */
    suspend fun speciallyCancel(isPersonal: Int, reason: String) {
        currentUser = getUser()
        if (currentUser == null) return
        api.cancelOrder(currentUser!!.tokenType, currentUser!!.accessToken,
                location.latitude, location.longitude, this@SpeciallyOrderDetailViewModel.orderId, isPersonal, reason)
                .subscribe(ReplyObserver(uiEvent))

    }

    /**
     * Reads the last stored user from the app database and caches it in currentUser, which every
     * request method then uses.
     */
    suspend fun getUser(): UserBean? {
        currentUser = getApplication().getAppDatabase().userDao().queryLastUser()
        return currentUser
    }

    /**
     * Launches speciallyCancel in viewModelScope, so callers need not be in a coroutine.
     */
    fun cancelSpecially(isPersonal: Int, reason: String) {
        viewModelScope.launch {
            speciallyCancel(isPersonal, reason)
        }
    }

    /**
     * Publishes nothing while mqttManager is null, which is the case until initNavigation has
     * run.
     */
    private fun sendLocation(orderId: String, location: Location, distance: Int, duration: Int) {
        val bran = Sendpassenger.SendpassengerBran()
        bran.topic = "sq/1/orderId/$orderId/location"
        bran.clientId = "sqDriver_1_android_driver_" + PreferenceStore.get(getApplication(), "userPhone", "")
        bran.orderId = orderId
        bran.time = System.currentTimeMillis()
        bran.serviceType = Integer.parseInt(PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString())
        bran.distance = distance
        bran.duration = duration
        bran.lat = location.latitude
        bran.lon = location.longitude
        mqttManager?.publish("sq/1/orderId/$orderId/location", JsonHelper.toJson(bran), SendPassengerCallback(bran))
    }

    /**
     * Builds a status message on the order's status topic with the client id from userPhone. For
     * example, arriveAtDeparture sends orderStatus 1 and strokeStatus 100.
     */
    private fun sendStatus(orderId: String, orderStatus: Int, strokeStatus: Int) {
        val bran = UpdateStatusBean.SendStatusBean()
        bran.topic = "sq/1/orderId/$orderId/status"
        bran.clientId = "sqDriver_1_android_driver_" + PreferenceStore.get(getApplication(), "userPhone", "")
        bran.serviceType = Integer.parseInt(PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString())
        bran.orderId = orderId
        bran.time = System.currentTimeMillis()
        bran.orderStatus = orderStatus
        bran.strokeStatus = strokeStatus
        mqttManager?.publish("sq/1/orderId/$orderId/status", JsonHelper.toJson(bran), SendStatusCallback(bran))
    }

    /**
     * Skips dispose when onDestroy has already disposed; clear in onDestroy does not count as
     * disposed.
     */
    override fun onCleared() {
        super.onCleared();
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * Also stops mileage tracking and drops the manager, so later mileageManager calls do nothing
     * until initNavigation runs again.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        if (mileageManager != null) {
            mileageManager!!.stopTracking()
            mileageManager = null
        }

    }

    /**
     * super.onViewClick is called once as a gate and again for the return value. Statuses 4, 7, 9
     * and others outside the list send no event.
     */
    override fun onViewClick(status: Int): Boolean {
        if (!super.onViewClick(status)) return false
        when (status) {
            1 -> uiEvent.setValue(4096)
            2 -> uiEvent.setValue(4097)
            3 -> uiEvent.setValue(4098)
            5 -> uiEvent.setValue(4101)
            6 -> uiEvent.setValue(4103)
            8 -> uiEvent.setValue(4105)
            10 -> uiEvent.setValue(20561)
        }
        return super.onViewClick(status)
    }

    /**
     * The orderId parameter shadows the field and is used only in the debug log.
     */
    internal inner class OrderInfoObserver(private val orderId: String, data: MutableLiveData<Int>) : BaseObserver<Results<OrdeInfo>>(data) {
        override fun onSuccess(t: Results<OrdeInfo>) {
            when (t.code) {
                0 -> {
                    if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${SpeciallyOrderDetailedNewActivity::class.simpleName}", "----订单详情请求2222---$currentUser---$orderId---$serviceType")
                    t.data?.let {
                        orderInfo = it
                        orderStatus = it.orderStatus
                        strokeStatus = it.strokeStatus
                        // orderStatus and strokeStatus are assigned first because applyOrderInfo
                        // reads strokeStatus for the tracking check and the stage.
                        bindOrderInfo(this@SpeciallyOrderDetailViewModel, orderInfo!!)
                        // The location timer starts under the same hawkEye value 0 that gates
                        // mileage tracking.
                        if (PreferenceStore.get(getApplication(),"hawkEye",1) == 0) {
                            startLocationTimerOf(this@SpeciallyOrderDetailViewModel)
                        }
                    }
                }
                1 -> {
                    val errorMessage = t.msg
                    if (errorMessage.isNullOrEmpty()) {
                        ToastUtils.show(
                            getApplication(),
                            getApplication().getString(R.string.public_server_request_exception)
                        )
                    } else {
                        ToastUtils.show(getApplication(), errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Handles a destination change; a non-zero code sends 20481, and code 0 applies the newDest
     * fields depending on onePrice and type.
     */
    internal inner class SetAddressObserver(private val type: Int, data: MutableLiveData<Int>) : BaseObserver<Results<UpdateAddress>>(data) {

        override fun onNext(t: Results<UpdateAddress>) {
            super.onNext(t)
            if (t.code != 0){
                uiEvent.value = 20481
            }
        }
        override fun onSuccess(t: Results<UpdateAddress>) {
            when (t.code) {
                0 -> {
                    // When onePrice is 0 the change applies locally at once; with type other than
                    // 1, stage 2 or later refreshes with event 8193.
                    if (onePrice.get() == 0) {
                        destLocation?.latitude = newDestLat
                        destLocation?.longitude = newDestLon
                        destAddress.set(newDestAddress)
                        orderInfo?.destination?.address = newDestAddress
                        orderInfo?.destination?.lat=newDestLat.toString()
                        orderInfo?.destination?.lon=newDestLon.toString()
                        if (type == 1) {
                            arriveAtPassengerGoOn()
                        } else if (tripStage.get() >= 2) {
                            uiEvent.value = 8193
                        }
                    } else {
                        // When onePrice is non-zero, orderInfo is always updated, but the shown
                        // destination changes only for type 1; other types wait for confirmation.
                        orderInfo?.destination?.address = newDestAddress
                        orderInfo?.destination?.lat=newDestLat.toString()
                        orderInfo?.destination?.lon=newDestLon.toString()
                        if (type == 1) {
                            destLocation?.latitude = newDestLat
                            destLocation?.longitude = newDestLon
                            destAddress.set(newDestAddress)
                            arriveAtPassengerGoOn()
                        } else {
                            ToastUtils.show(getApplication(),getApplication().getString(R.string.order_please_wait_for_passenger_confirmation))
                            PreferenceStore.put(getApplication(),"isSet",true)
                            // Missing reply values default to a confirmTime of 30 and a recordTime
                            // of 0.
                            PreferenceStore.put(getApplication(),"confirmTime",t.data?.confirmTime?:30)
                            PreferenceStore.put(getApplication(),"recordTime",t.data?.recordTime?:0L)

                            // 是否需要确认价格  1 需要   0  不需要
                            if (t.data?.isDefaultConfirm == 1) {
                                PreferenceStore.put(getApplication(), "isSend", false)

                                routeCallback?.onStateChanged(0)
                                // The uid comes from the user loaded in driverSetAddress, and
                                // confirmTime again defaults to 30.
                                routeCallback?.onConfirmed(currentUser!!.uid.toInt(),t.data?.confirmTime?:30,t.data?.isDefaultConfirm?:0, orderSn, serviceType)
                            } else {
                                PreferenceStore.put(getApplication(), "isSend", true)
                            }
                        }
                    }
                }
                1 -> {
                    val errorMessage = t.msg
                    if (errorMessage.isNullOrEmpty()) {
                        ToastUtils.show(
                            getApplication(),
                            getApplication().getString(R.string.public_server_request_exception)
                        )
                    } else {
                        ToastUtils.show(getApplication(), errorMessage)
                    }
                }
            }
        }
    }

    /**
     * On code 0 it sends 12288 and then sets busError from data when present; code 1 shows msg, or
     * an empty toast when msg is null.
     */
    internal inner class ReplyObserver(data: MutableLiveData<Int>) : BaseObserver<Results<String>>(data) {
        override fun onSuccess(t: Results<String>) {
            when (t.code) {
                0 -> {
                    uiEvent.value = 12288
                    if (t.data!=null)busError.value = t.data
                }
                1 -> ToastUtils.show(getApplication(), t.msg ?: "")
            }
        }
    }



    //mqtt
    class MqttCallbackListener: MqttManager.MqttListener{
        /**
         * This listener only writes debug logs and does not act on lost connections or incoming
         * messages.
         */
        override fun onConnectionLost(cause: Throwable?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","onConnectionLost")
        }

        override fun onMessageArrived(topic: String?, message: MqttMessage?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","SpeciallyOrderDetailViewModel------onMessageArrived")
        }
    }

    /**
     * Keeps the location message only to log its topic when the publish succeeds or fails.
     */
    internal class SendPassengerCallback( val bran: Sendpassenger.SendpassengerBran) :IMqttActionListener{
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送成功---${bran.topic}")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送失败---${bran.topic}---${exception?.message}")
        }
    }

    /**
     * Keeps the status message only to log its topic when the publish succeeds or fails.
     */
    class SendStatusCallback(val bean: UpdateStatusBean.SendStatusBean) :
        IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送成功---${bean.topic}")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送失败---${bean.topic}---${exception?.message}")
        }
    }


    /**
     * Distances of 1000 or more are divided by 1000 and get the kilometre suffix; smaller ones are
     * appended as a Double, so 800 shows as 800.0 with the metre suffix.
     */
    fun updateRemainText(distance: Int, duration: Int) {
        val color = R.color.public_gray_1ca
        val distanceText = StringBuilder(getApplication().getString(R.string.order_remain))
        val distanceValue = distance.toDouble()
        if (distanceValue >= 1000) {
            distanceText.append(NumberFormatUtil.divide(distanceValue, 1000.0, 1)).append(getApplication().getString(R.string.public_kilo2))
        } else {
            distanceText.append(distanceValue).append(getApplication().getString(R.string.public_meter))
        }
        val durationValue = duration.toDouble()
        // Durations of 60 or more are floored to whole minutes after division by 60, so the tenths
        // of a minute are dropped; below 60, 45 shows as 45 with the second suffix.
        val text = SpannableStringBuilder.valueOf(distanceText.append(if (durationValue >= 60)
            Math.floor(NumberFormatUtil.divide(durationValue, 60.0, 1)).toFloat().toInt()
            .toString() + getApplication().getString(R.string.order_minute) else duration.toString() + getApplication().getString(
                R.string.order_second)).toString())
        // The same number strings are passed again so that resizeText sets them at size 24 in the
        // gray colour.
        val info = SpannableUtil.resizeText(getApplication(), color, 24, text,
                if (distanceValue >= 1000) NumberFormatUtil.divide(distanceValue, 1000.0, 1).toString() else distanceValue.toString(),
                if (durationValue >= 60) Math.floor(NumberFormatUtil.divide(durationValue, 60.0, 1)).toFloat().toInt().toString() else duration.toString())
        remainDistanceText.set(info)
    }

    companion object {

        /**
         * These static wrappers give outside code and the inner observers access to the private
         * methods and to api.
         */
        @JvmStatic fun startLocationTimerOf(model: SpeciallyOrderDetailViewModel) {
            model.startLocationTimer()
        }

        @JvmStatic fun bindOrderInfo(model: SpeciallyOrderDetailViewModel, orderInfo: OrdeInfo) {
            model.applyOrderInfo(orderInfo)
        }

        @JvmStatic fun getApiService(model: SpeciallyOrderDetailViewModel): SpecialOrderRepository {
            return model.api
        }

        @JvmStatic fun reportLocation(model: SpeciallyOrderDetailViewModel, orderId: String, location: Location, distance: Int, duration: Int) {
            model.sendLocation(orderId, location, distance, duration)
        }
    }

}
