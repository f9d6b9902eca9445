/*
 * A view model for one pushed order: it loads the order, turns it into data-bound display fields
 * and a spoken summary, and can submit a grab request. initOrderInfo picks an OrderListManager and
 * launches fetchOrderInfo, which calls api.getOrderInfo with an OrderInfoObserver. That observer
 * stores the order, runs updateOrderInfo through the companion, and for type 2 uses the refreshed
 * statuses to choose between UI events and submitSpecialOrder. SpecialSubmitObserver handles the
 * submit result: on success it subscribes to MQTT topics and publishes a status message. Every
 * outcome reaches the screen as an integer code on uiEvent, and updateOrderInfo requires location
 * to be set first.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import android.util.Log

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.common.config.AppConfig
import app.mqtt.MqttManager
import app.base.common.util.NumberFormatUtil
import app.base.common.util.DebugConfig
import app.base.common.util.JsonHelper
import app.base.common.util.OrderListManager
import app.base.common.util.PreferenceStore
import app.base.common.util.TimeFormatter

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.data.socket.UpdateStatusBean
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.order.R

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils.join

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * State lives in plain fields with getters and setters, so the nested observers read and write it
 * back through those accessors while handling responses.
 */
class OrderPushViewModel : OrderBaseViewModel() {

    /**
     * Both statuses are overwritten from the fetched order near the end of updateOrderInfo, and
     * OrderInfoObserver reads them right after that refresh to pick its result.
     */
    private var strokeStatus = 0
    private var orderStatus = 0
    /**
     * Mirrors the order's isAppointment value on each refresh.
     */
    private var appointmentFlag = 0

    /**
     * Assigned in initOrderInfo and given the composed summary through setTitle; while null,
     * updateOrderInfo skips that step.
     */
    private var speaker: OrderListManager? = null

    /**
     * Created on first use in updateOrderInfo and emptied at the start of each message build, so
     * one builder is reused for every refresh.
     */
    private var messageBuilder: StringBuilder? = null

    /**
     * Copied from the order; a value of 1 switches the title to the shark order, can hide the
     * destination and replaces price and distance with dashes.
     */
    private var oneButtonFlag = 0

    /**
     * Driver position. updateOrderInfo dereferences it with !! and throws when it is null, while
     * submitSpecialOrder returns without any event.
     */
    private var location: Location? = null

    /**
     * Set to true only in the click path for push types 2 and 5; the grab that OrderInfoObserver
     * starts does not set it.
     */
    private var submitted = false

    private var user: UserBean? = null

    private var orderInfo: OrdeInfo? = null

    /**
     * Starts from the stored preference with a default of 2, and toString().toInt() throws if the
     * stored value is not an integer string. Each successful fetch replaces it with the order's
     * own service type.
     */
    private var serviceType = PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString().toInt()

    /**
     * Empty until setOrderId or initOrderInfo runs; the submit request and all MQTT topic names
     * are built from it.
     */
    private var orderId = ""

    private var carType = 1
    /**
     * 1-系统推送订单
     * 2-预约订单列表推荐
     * 3-扫码分单
     * 4-鲨鱼单推荐（一键抢单）
     * 5-附近订单推荐
     ***/
    private var pushType = 1
    // 标题
    private val titleText = ObservableField<String>()
    // 订单时间
    private val timeText = ObservableField<String>()
    // 起点
    private val originText = ObservableField<String>()
    // 终点
    private val destinationText = ObservableField<String>()
    // 终点显示标记
    private val destinationVisibility = ObservableInt(1)
    // 接单：订单距离你多远
    private val distanceSpan = ObservableField<CharSequence>("")
    // 价格标签
    private val priceLabel = ObservableField<String>("")
    // 价格
    private val priceSpan = ObservableField<CharSequence>("")
    // 预估距离
    private val distanceDetailSpan = ObservableField<CharSequence>("")

    /**
     * Lets OrderInfoObserver trigger a display refresh through a single entry point that forwards
     * to updateOrderInfo.
     */
    companion object {
        fun refreshOrderInfo(model: OrderPushViewModel, info: OrdeInfo) {
            model.updateOrderInfo(info)
        }
    }

    /**
     * Both hold formatted text with a unit appended, rebuilt on every updateOrderInfo call.
     */
    private var pickupDistance = ""
    private var offerDistance = ""

    fun getCarType(): Int = carType

    /**
     * Filled with the server message just before event 4102 is posted, so the screen reads it when
     * it handles that event.
     */
    private var hintMessage = ""

    fun getHintMessage(): String = hintMessage

    fun getDistanceDetailSpan() = distanceDetailSpan

    fun getPriceSpan() = priceSpan

    fun getPriceLabel() = priceLabel

    fun getLocation() = location

    fun getSpeaker() = speaker

    fun getOneButtonFlag(): Int = oneButtonFlag

    fun getOrderId(): String = orderId

    fun getOrderStatus() = orderStatus

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun getOrderInfo() = orderInfo

    fun setPickupDistance(pickupDistance: String) {
        this.pickupDistance = pickupDistance
    }

    fun getDistanceSpan() = distanceSpan

    fun setOfferDistance(offerDistance: String) {
        this.offerDistance = offerDistance
    }

    fun getDestinationText() = destinationText

    fun getOriginText() = originText

    fun getTimeText() = timeText

    fun getServiceType() = serviceType

    fun getPickupDistance(): String = pickupDistance

    fun getOfferDistance(): String = offerDistance

    fun getDestinationVisibility() = destinationVisibility

    fun getStrokeStatus() = strokeStatus

    fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    fun getPushType() = pushType

    fun setAppointmentFlag(appointmentFlag: Int) {
        this.appointmentFlag = appointmentFlag
    }

    fun getUser(): UserBean? = user

    fun setCarType(carType: Int) {
        this.carType = carType
    }

    fun getAppointmentFlag() = appointmentFlag

    fun setOneButtonFlag(oneButtonFlag: Int) {
        this.oneButtonFlag = oneButtonFlag
    }

    fun isSubmitted(): Boolean = submitted

    fun setOrderStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    fun setServiceType(serviceType: Int) {
        this.serviceType = serviceType
    }

    fun setStrokeStatus(strokeStatus: Int) {
        this.strokeStatus = strokeStatus
    }

    fun setPushType(pushType: Int) {
        this.pushType = pushType
    }

    fun setSpeaker(speaker: OrderListManager?) {
        this.speaker = speaker
    }

    fun getTitleText(): ObservableField<String> = titleText

    fun setHintMessage(hintMessage: String) {
        this.hintMessage = hintMessage
    }

    fun setUser(user: UserBean?) {
        this.user = user
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun setOrderInfo(orderInfo: OrdeInfo?) {
        this.orderInfo = orderInfo
    }

    /**
     * The base result gates everything: false means no action. Id 1 grabs the order and id 2 only
     * emits event 4097; the return value is whatever the base call returns afterwards.
     */
    override fun onViewClick(id: Int): Boolean {
        if (!super.onViewClick(id)) {
            return false
        }
        when (id) {
            1 -> {
                // Push types other than 2 and 5 fetch again with type 2, so the current status is
                // checked before grabbing. Types 2 and 5 mark the order submitted and grab at
                // once.
                if (pushType != 2 && pushType != 5) {
                    initOrderInfo(2, orderId)
                } else {
                    submitted = true
                    viewModelScope.launch {
                        submitSpecialOrder()
                    }
                }
            }
            2 -> {
                uiEvent.value = 4097
            }
        }
        return super.onViewClick(id)
    }

    /**
     * Reuses the manager held by GlobOrderListService when there is one, and otherwise creates a
     * new one and attaches it to the application.
     */
    fun initOrderInfo(type: Int, orderId: String) {
        if (GlobOrderListService().getOrderListManager() == null) {
            speaker = OrderListManager()
            speaker?.attach(getApplication())
        } else {
            speaker = GlobOrderListService().getOrderListManager()
        }

        // Stored before the launch because submitSpecialOrder and the MQTT topics later read
        // orderId from the field, not from this parameter.
        setOrderId(orderId)

        viewModelScope.launch {
            fetchOrderInfo(type, orderId)
        }
    }

    /**
     * Looks up the most recent user in the local database and stops quietly, with no UI event,
     * when there is none. The type is passed through untouched so the observer knows whether to
     * grab after refreshing.
     */
    suspend fun fetchOrderInfo(type: Int, orderId: String) {
        val userDAO = getApplication().getAppDatabase().userDao()

        user = userDAO.queryLastUser()

        if (user == null) return

        api.getOrderInfo(user!!.tokenType, user!!.accessToken, orderId, serviceType)
                .subscribe(OrderInfoObserver(this, type, uiEvent))
    }

    /**
     * A type of 2 means refresh, then decide whether to grab; any other type only refreshes the
     * display.
     */
    class OrderInfoObserver(private val model: OrderPushViewModel,
                            private val type: Int,
                            data: MutableLiveData<Int>) : BaseObserver<Results<OrdeInfo>>(data) {

        override fun onSuccess(t: Results<OrdeInfo>) {
            // A nonzero code reports event 258, while a successful response with null data is
            // dropped without any event.
            if (t.code != 0) {
                model.uiEvent.value = 258
            } else {
                if (t.data == null) {
                    return
                }

                // A null service type in the order falls back to 2, the same default used for the
                // stored preference.
                model.setServiceType(t.data?.serviceType ?: 2)
                model.setOrderInfo(t.data)

                // The refresh must come before the status checks below, because updateOrderInfo is
                // what copies orderStatus and strokeStatus into the model; checking first would
                // read values from the previous order.
                OrderPushViewModel.refreshOrderInfo(model, model.getOrderInfo()!!)

                if (type == 2) {
                    // orderStatus 8 wins over any stroke status and ends with event 4098.
                    if (model.getOrderStatus() == 8) {
                        model.uiEvent.value = 4098
                    } else {
                        val strokeStatus = model.getStrokeStatus()
                        // 行程状态 130..132 与 90..129 分别对应不同结果; below 90 the order is not
                        // yet taken, so it is grabbed first
                        if (strokeStatus in 130..132) {
                            model.uiEvent.value = 4099
                        } else if (strokeStatus in 90..129) {
                            model.uiEvent.value = 4100
                        } else {
                            // This branch takes every value outside 90..132, not only values below
                            // 90. For example, 140 also goes on to submit, 100 gives 4100 and 131
                            // gives 4099.
                            model.viewModelScope.launch { model.submitSpecialOrder() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every bound field and the spoken summary from one order and then posts event 4101.
     * Besides location, startTime must be non-null for push types 1, 3, 4 and 5, and for any order
     * whose oneButtonFlag is 1.
     */
    private fun updateOrderInfo(orderInfo: OrdeInfo) {

        if (messageBuilder == null) {
            messageBuilder = StringBuilder()
        }

        carType = orderInfo.carType
        oneButtonFlag = orderInfo.oneButtonFlag
        if (carType == 2 && oneButtonFlag == 0) {
            join(orderInfo.ordersId, ",")
        } else {
            orderId.toString()
        }

        // Stores the order's appointment value through the setter; the same value later selects
        // appointmentWord.
        setAppointmentFlag(orderInfo.isAppointment)

        // A push type outside 1..5 leaves the title and time from the previous refresh in place.
        when (pushType) {
            1 -> {
                titleText.set(getApplication().getString(R.string.public_system_push_order))
                timeText.set(TimeFormatter.formatTime(orderInfo.startTime!!.toLong()))
            }
            2 -> {
                titleText.set(getApplication().getString(R.string.public_booking_order))
                timeText.set(TimeFormatter.formatAppointmentTime(orderInfo.appointmentTime))
            }
            3 -> {
                titleText.set(getApplication().getString(R.string.public_scan_order))
                timeText.set(TimeFormatter.formatTime(orderInfo.startTime!!.toLong()))
            }
            4 -> {
                titleText.set(getApplication().getString(R.string.public_shark_order))
                timeText.set(TimeFormatter.formatTime(orderInfo.startTime!!.toLong()))
            }
            5 -> {
                titleText.set(getApplication().getString(R.string.public_push_the_single_near))
                timeText.set(TimeFormatter.formatTime(orderInfo.startTime!!.toLong()))
            }
        }

        originText.set(orderInfo.origin?.address)
        destinationText.set(orderInfo.destination?.address)

        // A one-button order overrides the title and time set by pushType, and it hides the
        // destination when StringUtils reports the address as empty.
        if (orderInfo.oneButtonFlag == 1) {
            titleText.set(getApplication().getString(R.string.public_shark_order))
            timeText.set(TimeFormatter.formatTime(orderInfo.startTime!!.toLong()))

            if (StringUtils.isEmpty(orderInfo.destination?.address)) {
                destinationVisibility.set(0)
            } else {
                destinationVisibility.set(1)
            }
        } else {
            destinationVisibility.set(1)
        }

        // Straight-line distance in metres from the driver to the pickup point, computed by the
        // Baidu map library. A missing origin latitude or longitude becomes 0.0.
        val distanceMeter = DistanceUtil.getDistance(LatLng(location!!.latitude, location!!.longitude), LatLng(orderInfo.origin?.lat?.toDouble() ?: 0.0, orderInfo.origin?.lon?.toDouble() ?: 0.0))

        // A missing estimated distance counts as 0 metres. This local value shadows the field, and
        // the field is set only through setOfferDistance below.
        var offerDistance = orderInfo.offerDistance ?: 0.0

        // Exactly 1000 m already takes the kilometre branch. For example, 1234 m is divided to
        // 1.234 and shown in kilometres, while 850 m stays in metres. Both go to format with a
        // scale of 1.
        pickupDistance = if (distanceMeter >= 1000) {
            NumberFormatUtil.format(NumberFormatUtil.divide(distanceMeter, 1000.0), 1) + getApplication().getString(R.string.public_kilo2)
        } else {
            NumberFormatUtil.format(distanceMeter, 1) + getApplication().getString(R.string.public_meter)
        }

        // Keeps just the number, with no unit, so it can be highlighted inside the detail text.
        // For example, 2500 m becomes 2.5 before formatting, and 600 m stays 600.
        val offerDistanceText = if (offerDistance >= 1000) {
            NumberFormatUtil.format(NumberFormatUtil.divide(offerDistance, 1000.0), 1)
        } else {
            NumberFormatUtil.format(offerDistance, 1)
        }

        // The field gets the same number with its unit, using the same 1000 m threshold.
        setOfferDistance(if (offerDistance >= 1000) {
            offerDistanceText + getApplication().getString(R.string.public_kilo2)
        } else {
            NumberFormatUtil.format(offerDistance, 1) + getApplication().getString(R.string.public_meter)
        })

        // Only the push type 5 message uses this word; the push type 2 message always says
        // appointment.
        var appointmentWord = if (orderInfo.isAppointment == 1) getApplication().getString(R.string.public_appointment) else getApplication().getString(R.string.public_real_time)

        val distanceText = getApplication().getString(R.string.order_distance_you) + pickupDistance

        // Colours only the pickup distance inside the longer sentence.
        val spannableString = SpannableUtil.highlight(getApplication(), R.color.public_app_color, distanceText, pickupDistance)

        distanceSpan.set(spannableString)

        // Only 0 gives the estimated label; any other value shows the fixed-price label.
        if (orderInfo.isOnePrice == 0) {
            priceLabel.set(getApplication().getString(R.string.public_estimated_price))
        } else {
            priceLabel.set(getApplication().getString(R.string.public_one_price))
        }

        // Regular orders highlight the price and the distance number in the app colour at size 26.
        // One-button orders show dashes in both places.
        if (orderInfo.oneButtonFlag != 1) {
            priceSpan.set(SpannableUtil.highlightWithSize(getApplication(), R.color.public_app_color, 26, priceLabel.get() + "\n" + orderInfo.offerPrice + getApplication().getString(R.string.order_yuan), orderInfo.offerPrice.toString()))
            distanceDetailSpan.set(SpannableUtil.highlightWithSize(getApplication(), R.color.public_app_color, 26, getApplication().getString(R.string.public_estimate_the_distance) + "\n" + this.offerDistance, offerDistanceText))
        } else {
            priceSpan.set(SpannableUtil.highlightWithSize(getApplication(), R.color.public_app_color, 26, priceLabel.get() + "\n--" + getApplication().getString(R.string.order_yuan), "--"))
            distanceDetailSpan.set(SpannableUtil.highlightWithSize(getApplication(), R.color.public_app_color, 26, getApplication().getString(R.string.public_estimate_the_distance) + "\n--公里", "--"))
        }

        // Read by OrderInfoObserver right after this method returns.
        strokeStatus = orderInfo.strokeStatus
        orderStatus = orderInfo.orderStatus

        // Empties the builder so text from an earlier refresh does not pile up in front of this
        // one.
        messageBuilder!!.delete(0, messageBuilder!!.length)

        // Each push type gets its own sentence. The one-button variant of type 1 names only the
        // origin and leaves out the destination.
        if (pushType == 1) {
            if (orderInfo.oneButtonFlag == 1) { // 派给你的鲨鱼单
                messageBuilder!!.append(getApplication().getString(R.string.public_system_send_to_you)).append(getApplication().getString(R.string.public_shark_order)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_from)).append(originText.get()).append(getApplication().getString(R.string.public_depart)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_away_from_you)).append(pickupDistance)
            } else {
                messageBuilder!!.append(getApplication().getString(R.string.public_system_send_to_you)).append(getApplication().getString(R.string.public_real_time)).append(getApplication().getString(R.string.public_order)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_from)).append(originText.get()).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_to)).append(destinationText.get()).append(getApplication().getString(R.string.public_away_from_you)).append(this.pickupDistance)
            }

        } else if (pushType == 2) { // 预约单推荐单
            messageBuilder!!.append(getApplication().getString(R.string.public_system_recommend)).append(getApplication().getString(R.string.public_appointment)).append(getApplication().getString(R.string.public_order)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_from)).append(originText.get()).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_to)).append(destinationText.get()).append(getApplication().getString(R.string.public_away_from_you)).append(this.pickupDistance)

        } else if (pushType == 3) { // 扫码订单
            messageBuilder!!.append(getApplication().getString(R.string.public_system_send_to_you)).append(getApplication().getString(R.string.public_scan_order)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_from)).append(originText.get()).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_to)).append(destinationText.get()).append(getApplication().getString(R.string.public_away_from_you)).append(this.pickupDistance)

        } else if (pushType == 4) { // 鲨鱼单推荐
            messageBuilder!!.append(getApplication().getString(R.string.public_system_send_to_you)).append(getApplication().getString(R.string.public_shark_order)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_from)).append(originText.get()).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_to)).append(destinationText.get()).append(getApplication().getString(R.string.public_away_from_you)).append(this.pickupDistance)

        } else if (pushType == 5) { // 附近订单推荐
            messageBuilder!!.append(getApplication().getString(R.string.public_system_recommend)).append(appointmentWord).append(getApplication().getString(R.string.public_order)).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_from)).append(originText.get()).append(getApplication().getString(R.string.public_comma)).append(getApplication().getString(R.string.public_to)).append(destinationText.get()).append(getApplication().getString(R.string.public_away_from_you)).append(this.pickupDistance)
        }

        // Without a speaker the message is built but never used.
        speaker?.setTitle(messageBuilder!!.toString())

        // postValue delivers later on the main thread, so 4101 can reach observers after a 4098,
        // 4099 or 4100 that OrderInfoObserver sets directly once this method returns.
        uiEvent.postValue(4101)
    }

    /**
     * Sends the stored orderId and the current position. With no user or no location it returns
     * without any UI event.
     */
    suspend fun submitSpecialOrder() {
        val user = getApplication().getAppDatabase().userDao().queryLastUser()
                ?: return

        if (location == null) return

        api.submitSpecialOrder(user.uid, user.tokenType, user.accessToken, location!!.latitude, location!!.longitude, orderId).subscribe(SpecialSubmitObserver(this, uiEvent))

    }

    /**
     * A failure sets the hint and posts 4102. Success starts the MQTT exchange for the order and
     * reports 4100.
     */
    class SpecialSubmitObserver(private val model: OrderPushViewModel, data: MutableLiveData<Int>) : BaseObserver<Results<SpecialSubmit>>(data) {

        override fun onSuccess(t: Results<SpecialSubmit>) {
            if (t.code != 0) {
                model.setHintMessage(t.msg ?: "")
                model.uiEvent.postValue(4102)
            } else {
                val mqttManager = MqttManager.getInstance(model.getApplication())
                // Subscribes to status and location topics for the order; both listeners only log
                // the outcome.
                mqttManager.subscribe("orderId/" + model.getOrderId() + "/status", StatusTopicListener())
                mqttManager.subscribe("orderId/" + model.getOrderId() + "/location", LocationTopicListener())

                // The outgoing status carries orderStatus 1 and strokeStatus 90, and clientId ends
                // with the stored userPhone, empty by default. serviceType is read again from
                // preferences, so it can differ from the value the fetched order set on the model.
                val sendStatusBean = UpdateStatusBean.SendStatusBean()
                sendStatusBean.topic = "sq/1/orderId/" + model.getOrderId() + "/status"
                sendStatusBean.clientId = "sqDriver_1_android_driver_" + PreferenceStore.get(model.getApplication(), "userPhone", "")
                sendStatusBean.serviceType = PreferenceStore.get(model.getApplication(), AppConfig.serviceTypeKey(), 2).toString().toInt()
                sendStatusBean.orderId = model.getOrderId()
                sendStatusBean.time = System.currentTimeMillis()
                sendStatusBean.orderStatus = 1
                sendStatusBean.strokeStatus = 90
                // Published on the topic with the sq/1/ prefix, while the subscriptions above use
                // the topic names without that prefix.
                mqttManager.publish("sq/1/orderId/" + model.getOrderId() + "/status", JsonHelper.toJson(sendStatusBean), SendResultListener())

                // Reported at once, without waiting for the publish result. It is the same event
                // the 90..129 stroke status range produces.
                model.uiEvent.value = 4100
            }
        }

        /**
         * Like the two listeners below, it writes a log line only when DebugConfig reports a debug
         * build, and has no other effect on either outcome.
         */
        class StatusTopicListener : IMqttActionListener {
            override fun onSuccess(s: IMqttToken?) {
                val message = "subscribe: 订阅成功-订阅主题---" + s?.topics?.joinToString()
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, message)
                }
            }

            override fun onFailure(s: IMqttToken?, e: Throwable?) {
                val message = "subscribe: 订阅失败-订阅主题---${s?.topics?.joinToString()}"
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, message)
                }
            }
        }

        class LocationTopicListener : IMqttActionListener {
            override fun onSuccess(s: IMqttToken?) {
                val message = "subscribe: 订阅成功-订阅主题---${s?.topics?.joinToString()}"
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, message)
                }
            }

            override fun onFailure(s: IMqttToken?, e: Throwable?) {
                val message = "subscribe: 订阅失败-订阅主题---${s?.topics?.joinToString()}"
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, message)
                }
            }
        }

        class SendResultListener : IMqttActionListener {
            override fun onSuccess(s: IMqttToken?) {
                val message = "-----发送成功---${s?.topics?.joinToString()}"
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, message)
                }
            }

            /**
             * The send failure line also includes the exception message, which the subscription
             * listeners leave out.
             */
            override fun onFailure(s: IMqttToken?, e: Throwable?) {
                val message = "-----发送失败---${s?.topics?.joinToString()}---${e?.message}"
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, message)
                }
            }
        }
    }
}
