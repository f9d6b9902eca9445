/*
 * Keeps the state of a driver's order screen and fills its bound list. initSpecialRob starts a
 * 10-second tick handled by SpecialRobConsumer. pollSpecialRob requests nearby orders for the
 * stored user at the current location, and updateOrders turns records into OrderBean rows in
 * itemList. Orders not seen before also become spoken texts queued on an OrderListManager, which
 * initOrderListManager must set before updateOrders runs. Clicks post integer codes through
 * uiEvent or go to openOrderDetail, which pauses the global refresh broadcast first. location
 * gates polling, submitting and opening details, while stopped pauses the tick without disposing
 * it.
 */
package cn.seldenor.mspecially.viewmodel

import android.content.Intent
import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.common.config.AppConfig
import app.base.common.bean.BaseListItem
import app.sdk.callback.PushSdk
import io.github.prototypez.appjoint.AppJoint
import app.base.common.util.NumberFormatUtil
import app.base.common.util.OrderListManager
import app.base.common.util.PreferenceStore
import app.base.common.util.TimeFormatter
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.mspecially.BR
import cn.seldenor.mspecially.R
import cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Every row type is an inner class, so rows read this ViewModel's application, uiEvent and
 * viewType directly.
 */
class SpeciallyMainViewModel : OrderBaseViewModel() {

    /**
     * Read when each RunningOrderItem is built: value 1 picks the longer reminder text with two
     * highlighted parts, and any other value picks the short one.
     */
    var viewType = 0

    /**
     * Copies viewType's value once at construction, so later assignments to viewType do not reach
     * this field.
     */
    val viewTypeField = ObservableInt(viewType)

    val emptyVisibility = ObservableInt(0)

    val titleText = ObservableField<CharSequence>()

    /**
     * orderTitle is passed as the order id when tag 3 is clicked, and an orderType of 130 sends
     * openOrderDetail to bill confirmation.
     */
    var orderTitle: String = ""
    var orderType: Int = 0
    var orderSubtitle: String = ""

    /**
     * Written by RunningOrderItem.onClickView just before it posts its event.
     */
    var selectedOrderId: String? = null
    /**
     * While true, the filter in initSpecialRob drops ticks rather than queuing them, so polling
     * resumes on the first tick after it turns false.
     */
    var stopped: Boolean = false

    /**
     * Rebuilt on every buildOrderTexts call, so it holds only the texts for orders first seen in
     * that call.
     */
    private var pendingSpeechList = LinkedList<String>()
    var recommendText = ""

    var specialRobSubscription: Disposable? = null
    var orderRunningSubscription: Disposable? = null

    // 防抖动
    private var lastSubmitTime: Long = 0

    /**
     * Minimum gap in milliseconds between two accepted submitSpecialOrder calls.
     */
    private val minIntervalMs = 1000

    var location: Location? = null

    var serviceCity = ""

    /**
     * Bound list that updateOrders clears and refills on every refresh.
     */
    val itemList = ObservableArrayList<BaseListItem>()

    /**
     * Ids are only ever added, so each order id produces at most one spoken text for the
     * ViewModel's lifetime.
     */
    private val shownOrderIds = ArrayList<String>()


    /**
     * The result comes from the base class: a false first check returns without acting. Tags 1 and
     * 2 only post event codes, and tag 3 opens the order named by orderTitle.
     */
    override fun onViewClick(tag: Int): Boolean {
        if (!super.onViewClick(tag)) return false
        when (tag) {
            1 -> uiEvent.postValue(4099)
            2 -> uiEvent.postValue(4103)
            3 -> openOrderDetail(orderTitle, true, listMode)
        }
        return super.onViewClick(tag)
    }


    /**
     * appointmentType, appointmentTimestamp, startAddress, endAddress and appointmentId feed the
     * RunningOrderItem built in addHeaderItems. appointmentType becomes its seatType, and a null
     * falls back to 0.
     */
    var appointmentType: Int? = 0

    var appointmentTimestamp: Long? = 0L

    var startAddress: String = ""

    var endAddress: String = ""

    var lastOrderId: String? = ""

    var orderCount: Int? = 0

    var pendingText = ""

    var evaluation = 0

    var refreshSubscription: Disposable? = null

    var ruleType = 0

    var appointmentId: String? = ""

    var appointmentDate: String? = null

    var appointmentEndDate: String? = null

    /**
     * Value 2 is carpool mode and drops the running-order header. The value is also passed as
     * globType when tag 3 opens a detail.
     */
    var listMode = 1

    /** The appointment flag of the order last tapped. */
    var selectedAppointmentFlag = 0

    var carPoolStrokeStatus = 0

    /**
     * Read once from preferences, defaulting to 2 and converted through its string form. It is
     * sent with the running-order and nearby-order requests and with the refresh broadcast.
     */
    var serviceType: Int = PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2)
            .toString().toInt()


    /**
     * Without a location, a main-thread interval starts after 1 second and repeats every 5
     * seconds; its Disposable is kept so the caller can dispose it. With a location, a single
     * fetch runs in viewModelScope.
     */
    fun initOrderRunning() {
        if (location == null) {
            orderRunningSubscription = ObservableInterval(1, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(OrderRunningConsumer(this))
        } else viewModelScope.launch { fetchOrderRunning() }
    }


    /**
     * Returns silently when no user is stored, so nothing is requested and no observer is
     * subscribed.
     */
    suspend fun fetchOrderRunning() {
        val lastUser = getApplication().getAppDatabase().userDao().queryLastUser() ?: return
        api.getOrderRunning(lastUser.tokenType, lastUser.accessToken, serviceType)
        .subscribe(OrderRunningObserver(this))
    }

    fun loadCarPoolTotal() {
        viewModelScope.launch { fetchCarPoolTotal() }
    }


    /**
     * Unlike the other requests, this one sends only the token pair, without serviceType or
     * location.
     */
    suspend fun fetchCarPoolTotal() {
        val lastUser = getApplication().getAppDatabase().userDao().queryLastUser() ?: return
        api.getCarPoolTotal(lastUser.tokenType, lastUser.accessToken)
            .subscribe(CarPoolObserver(this))
    }

    /**
     * The first tick fires immediately (initial delay 0), then every 10 seconds on the main
     * thread.
     */
    fun initSpecialRob() {
        specialRobSubscription = ObservableInterval(0, 10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter { !stopped }
            .subscribe(SpecialRobConsumer(this))
    }


    /**
     * Needs both a stored user and a location, and returns without a request if either is missing.
     */
    suspend fun pollSpecialRob() {
        val lastUser = getApplication().getAppDatabase().userDao().queryLastUser() ?: return
        if (location == null) return
        api.getNearOrders(lastUser.tokenType, lastUser.accessToken,
            location!!.latitude, location!!.longitude,
            1, serviceType,
            3,
            3)
            .subscribe(NearOrderObserver(this))
    }

    /**
     * Reuses the manager held by GlobOrderListService when one exists; otherwise creates one and
     * attaches it to the application.
     */
    fun initOrderListManager() {
        if (GlobOrderListService().getOrderListManager() == null) {
            orderListManager = OrderListManager()
            orderListManager?.attach(getApplication())
        } else orderListManager = GlobOrderListService().getOrderListManager()
    }

    var orderListManager: OrderListManager? = null

    /**
     * 更新显示的订单列表
     *
     */
    fun updateOrders(list: List<NearOrderBean.Record>) {
        // Only the last record gets type 2 and all the others get type 1. For three records the
        // types are 1, 1, 2, and a single record gets 2. Null strings become "" (start time "0")
        // and null numbers become 0.0. An empty list leaves only the kept header, if any.
        val orders = ArrayList<BaseListItem>()
        // The running-order header survives a refresh only if it is already first, and not in
        // carpool mode (listMode 2).
        if (itemList.size > 0 && itemList[0] is RunningOrderItem && listMode != 2) {
            orders.add(itemList[0])
        }
        for (i in list.indices) {
            val order: OrderBean = if (i == list.size - 1)
                OrderBean(
                    2,
                    list[i].orderId ?: "",
                    list[i].userName ?: "",
                    list[i].startTime ?: "0",
                    list[i].originAddress ?: "",
                    list[i].destinationAddress ?: "",
                    list[i].reckonDistance ?: 0.0,
                    list[i].priceMakUp ?: 0.0,
                    list[i].nickName ?: "",
                    list[i].orderSn ?: "",
                    list[i].isAppointment,
                    list[i].carType,
                    list[i].seatNum,
                    list[i].isOnePrice,
                    list[i].oneButtonFlag
                )
            else
                OrderBean(
                    1,
                    list[i].orderId ?: "",
                    list[i].userName ?: "",
                    list[i].startTime ?: "0",
                    list[i].originAddress ?: "",
                    list[i].destinationAddress ?: "",
                    list[i].reckonDistance ?: 0.0,
                    list[i].priceMakUp ?: 0.0,
                    list[i].nickName ?: "",
                    list[i].orderSn ?: "",
                    list[i].isAppointment,
                    list[i].carType,
                    list[i].seatNum,
                    list[i].isOnePrice,
                    list[i].oneButtonFlag
                )
            orders.add(order)

        }

        itemList.clear()
        itemList.addAll(orders)
        // The list is still refreshed while speech plays, but no texts are built then. Those
        // orders stay unmarked and are announced on a later refresh. A null manager throws at the
        // !!, so initOrderListManager must run first.
        if (orderListManager?.isSpeaking()!!) return

        // A null word list compares unequal to 0, so texts are built only for an existing, empty
        // queue.
        if (orderListManager?.wordList()?.size == 0) {
            buildOrderTexts(list)
        }
    }

    /**
     * 生成新订单的播报文字，并同步播报队列
     */

    private fun buildOrderTexts(list: List<NearOrderBean.Record>) {
        // Orders are matched by id, not by text, so a record whose fields change keeps its first
        // announcement.
        pendingSpeechList.clear()
        for (i in list.indices) {
            if (!shownOrderIds.contains(list[i].orderId)) {
                shownOrderIds.add(list[i].orderId)
                // An isAppointment of 0 means real time, and any other value reads as appointment.
                val appointmentFlag = when {
                    list[i].isAppointment == 0 -> getApplication().getString(R.string.public_real_time)
                    else -> getApplication().getString(R.string.public_appointment)
                }


                // oneButtonFlag 1 builds a shorter text with origin and distance only. Any other
                // value adds the real-time or appointment label and the destination. The distance
                // is appended in Double form, for example 2.5 reads as "2.5".
                var text = when (list[i].oneButtonFlag) {
                    1 -> getApplication().getString(R.string.public_system_recommend) +
                            getApplication().getString(R.string.public_shark_order) +
                            getApplication().getString(R.string.public_comma) +
                            getApplication().getString(R.string.public_from) +
                            list[i].originAddress + getApplication().getString(R.string.public_depart) +
                            getApplication().getString(R.string.public_comma) +
                            getApplication().getString(R.string.public_away_from_you) +
                            list[i].reckonDistance +
                            getApplication().getString(R.string.public_kilo)
                    else -> getApplication().getString(R.string.public_system_recommend) +
                            appointmentFlag.toString() +
                            getApplication().getString(R.string.public_order) +
                            getApplication().getString(R.string.public_comma) +
                            getApplication().getString(R.string.public_from) +
                            list[i].originAddress +
                            getApplication().getString(R.string.public_comma) +
                            getApplication().getString(R.string.public_to) +
                            list[i].destinationAddress +
                            getApplication().getString(R.string.public_away_from_you) +
                            list[i].reckonDistance +
                            getApplication().getString(R.string.public_kilo)
                }

                pendingSpeechList.add(text)

            }
        }
        // The usual path, because updateOrders calls in only when the manager is idle and its
        // queue is empty. It sets an 8000 ms interval and enqueues every new text in order.
        if (!orderListManager?.isSpeaking()!! && orderListManager?.wordList()?.size == 0) {
            orderListManager?.setInterval(8000)
            for (onPlayText in pendingSpeechList) {
                orderListManager!!.addText(onPlayText)
            }
            return
        }

        // Otherwise only queued words also present in pendingSpeechList are kept, and the others
        // are removed through the list's iterator. Passes after the first find nothing left to
        // remove.
        val currentSpeech = orderListManager?.wordList()
        val currentSize = currentSpeech!!.size
        for (i in 0 until currentSize) {
            val iter = currentSpeech.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                if (!pendingSpeechList.contains(item)) {
                    iter.remove()
                }
            }
        }
    }

    /**
     * emptyType 1 selects icon_null and public_data_null, and any other value selects icon_null2
     * and public_glab_data_null.
     */
    inner class EmptyItem(private val emptyType: Int) : BaseListItem() {

        override fun getLayout(): Int = R.layout.specially_item_push_image_bg

        override fun getvariableId(): Int = BR.specially_item_push_image_bg

        fun getType(): Int = emptyType

        val imageRes: Int
            get() = if (emptyType != 1) R.mipmap.icon_null2 else R.mipmap.icon_null

        val textRes: Int
            get() = if (emptyType != 1) R.string.public_glab_data_null else R.string.public_data_null
    }

    /**
     * Added at index 0 by addHeaderItems, with no data of its own.
     */
    inner class PromptItem : BaseListItem() {

        override fun getLayout(): Int = R.layout.specially_item_push_prompt_bg

        override fun getvariableId(): Int = BR.specially_item_push_prompt_bg
    }


    /**
     * The time text and spannableText are computed once at construction. A later change to
     * viewType or the timestamp does not update an existing item.
     */
    inner class RunningOrderItem(timestamp: Long, title: String?, status: String?, seatType: Int, appointmentId: String) :
        BaseListItem() {
        override fun getLayout(): Int = R.layout.specially_fragment_main_item_order_running

        val seatType = seatType

        private val appointmentId = appointmentId

        private val timeField = ObservableField<String>(TimeFormatter.formatDateTime(timestamp))

        val titleField = ObservableField<String>(title)

        val statusField = ObservableField<String>(status)

        val spannableText =
            if (viewType == 1) {
                SpannableUtil.highlightText(
                    getApplication(), R.color.public_app_color,
                    getApplication().getString(R.string.order_order_remind_info3) +
                            timeField.get() +
                            getApplication().getString(R.string.order_order_remind_info4) +
                            getApplication().getString(R.string.order_order_remind_info5) +
                            getApplication().getString(R.string.order_order_remind_info6),
                    "" + timeField.get(),
                    getApplication().getString(R.string.order_order_remind_info5)
                )
            } else {
                SpannableUtil.highlightText(
                    getApplication(), R.color.public_app_color,
                    getApplication().getString(R.string.order_order_remind_info3) +
                            timeField.get() +
                            getApplication().getString(R.string.order_order_remind_info7),
                    "" + timeField.get()
                )
            }

        fun getAppointmentId(): String {
            return this.appointmentId
        }

        /**
         * The ranges cover seat types 0 to 109 and 110 to 129, and everything else, including
         * negative values and 130 and above, falls to the third string. For example, 115 gives
         * order_the_passengers2.
         */
        fun getPassenger(): String {
            return when {
                seatType in 0..109 -> getApplication().getString(R.string.order_the_passengers)
                seatType in 110..129 -> getApplication().getString(R.string.order_the_passengers2)
                else -> getApplication().getString(R.string.order_the_passengers3)
            }

        }

        override fun getvariableId(): Int = BR.specially_fragment_main_item_order_running_bean

        override fun onClickView(tag: Int): Boolean {
            if (!super.onClickView(tag)) return false
            // selectedOrderId is set before posting, so it holds this item's id when the event is
            // observed.
            selectedOrderId = appointmentId
            // Seat types from 90 to 129 post 4098 and all others post 4100. For example, 100 gives
            // 4098 and 50 gives 4100. This range differs from the one getPassenger uses.
            if (seatType !in 90..129)
                uiEvent.postValue(4100)
            else uiEvent.postValue(4098)
            return super.onClickView(tag)
        }
    }

    /**
     * One row of the nearby-order list. Most display values are fixed at construction, while the
     * getters compute time, label and colour text each time binding reads them.
     */
    inner class OrderBean(
        type: Int, orderId: String, userNameStr: String, timeValue: String,
        start: String, end: String, distanceValue: Double, priceValue: Double,
        nicknameStr: String, mOrderSn: String, isappoinment: Int, carType: Int, seatNum: Int
        , isOnePrice: Int, oneButtonFlag: Int
    ) :
        BaseListItem() {

        override fun getLayout(): Int = R.layout.specially_fragment_main_item_order

        override fun getvariableId(): Int = BR.specially_fragment_main_item_order_bean

        var timeValue = timeValue

        /**
         * appointmentFlag 1 shows date and time, and any other value shows time only. timeValue
         * must parse as a Long or toLong throws, which is why updateOrders substitutes "0" for a
         * null start time.
         */
        val timeText: String get() = when (appointmentFlag) {
            1 -> TimeFormatter.formatDateTime(timeValue.toLong())
            else -> TimeFormatter.formatTime(timeValue.toLong())
        }

        val userNameField = ObservableField<String>(userNameStr)

        val nicknameField = ObservableField<String>(nicknameStr)

        val startAddressField = ObservableField<String>(start)

        val endAddress = end

        val distanceText = ObservableField<CharSequence>()

        internal val orderSnField = ObservableField<String>(mOrderSn)

        val appointmentFlag = isappoinment

        val model = this@SpeciallyMainViewModel

        val orderId = orderId

        val type = type

        //拼车
        val poolingText = ObservableField<String>(getApplication().getString(cn.seldenor.order.R.string.public_order_pooling) + seatNum + getApplication().getString(cn.seldenor.order.R.string.order_zuo))

        val carType = carType

        val seatNum = seatNum

        val oneButtonFlag = oneButtonFlag

        /**
         * These visibility getters return raw ints: timeVisibility is 0 for an empty time,
         * polingVisi is 1 only for oneButtonFlag 0 with carType 2, and hasPrice is 0 only for a
         * price of exactly 0.0.
         */
        val timeVisibility: Int get() = if (StringUtils.isEmpty(timeValue)) 0 else 1

        val polingVisi: Int get() = if (oneButtonFlag == 0 && carType == 2) 1 else 0

        val hasPrice: Int get() = if (priceValue == 0.0) 0 else 1

        val priceValue = priceValue

        val price = ObservableField<CharSequence>()


        val appointmentText: String get() = when (appointmentFlag) {
            1 -> getApplication().getString(R.string.public_appointment)
            else -> getApplication().getString(R.string.public_real_time)
        }

        val endText: String get() = when {
            StringUtils.isEmpty(endAddress) -> getApplication().getString(R.string.order_endaddress)
            else -> endAddress
        }

        val endColor: Int get() = when {
            StringUtils.isEmpty(endAddress) -> R.color.public_gray_bac0
            else -> R.color.public_black_6
        }

        init {
            // The price is formatted to two decimals and split at ".", so that the integer and
            // fraction parts get separate highlight sizes. For example, 12.5 becomes "12.50",
            // giving "12" and "50". Output without a "." would make index [1] throw.
            price.set(
                SpannableUtil.highlightTextWithSize(
                    getApplication(), R.color.public_app_color,
                    R.dimen.order_order_price, R.dimen.order_order_guide_info,
                    getApplication().getString(R.string.order_raise_a_price) +
                            NumberFormatUtil.format(priceValue, 2).split(".")[0] +
                            "." + NumberFormatUtil.format(priceValue, 2).split(".")[1] +
                            getApplication().getString(R.string.order_yuan),
                    NumberFormatUtil.format(priceValue, 2).split(".")[0],
                    ".",
                    NumberFormatUtil.format(priceValue, 2).split(".")[1]
                )
            )

            // The distance is highlighted in its plain Double form, for example 3.0 appears as
            // "3.0".
            distanceText.set(
                SpannableUtil.highlightText(
                    getApplication(), R.color.public_gray_1ca,
                    getApplication().getString(R.string.order_distance_you) +
                            "$distanceValue" + getApplication().getString(R.string.order_kilo), "$distanceValue"
                )
            )
        }

        override fun onClickView(tag: Int): Boolean {
            if (!super.onClickView(tag)) return false
            // An appointment due within the hour asks first (4102); otherwise this item's orderId is
            // submitted, which is also what openOrderDetail receives on success.
            viewModelScope.launch { this@OrderBean.onClickView() }
            return super.onClickView(tag)
        }
    }

    /**
     * 提交特殊订单
     */

    suspend fun submitSpecialOrder(price: String, remark: String, type: Int) {

        // A missing location returns before the debounce stamp is written, so it does not use up
        // the one-second window.
        if (location == null) return


        // The stamp is written only when a call passes. A call at 1000 ms is accepted, one at 1600
        // ms is dropped (600 < 1000), and one at 2100 ms is accepted. A later missing user still
        // counts as an accepted attempt.
        if (System.currentTimeMillis() - lastSubmitTime < minIntervalMs) return
        lastSubmitTime = System.currentTimeMillis()

        val user = getApplication().getAppDatabase().userDao().queryLastUser() ?: return

        // price is sent with the user's uid, token pair and current coordinates.
        // SpecialSubmitObserver receives the same price and uiEvent to report the outcome.
        api.submitSpecialOrder(
            user.uid,
            user.tokenType,
            user.accessToken,
            location!!.latitude,
            location!!.longitude,
            price
        )
            .subscribe(SpecialSubmitObserver(this, price, uiEvent))
    }

    fun openOrderDetail(orderId: String, isGlob: Boolean, globType: Int) {

        // The stop broadcast goes out before either branch checks location, so a null location
        // leaves refreshing stopped with nothing opened.
        stopRefreshBroadcast()

        // Type 130 opens the order module's bill confirmation instead of the trip screen. A null
        // location silently skips it.
        if (orderType == 130) {
            AppJoint.service(PushSdk::class.java)
                .openConfirmBill(getApplication(),
                    orderId,
                    0,
                    isGlob,
                    globType,
                    location ?: return
                )
            return
        }

        val intent = Intent(getApplication(), SpeciallyOrderDetailedNewActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("location", location ?: return)
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getApplication().startActivity(intent)
    }

    /**
     * Sends a refresh request whose extras carry a 15 period and the current serviceType under the
     * keys shown.
     */
    fun startRefreshBroadcast() {
        val intent = Intent(GlobOrderListService.ACTION_REFRESH)
        intent.putExtra("cn.seldenor.shiquancx.driver.timer_period", 15L)
        intent.putExtra("cn.seldenor.shiquancx.driver.serviceType", serviceType)
        getApplication().sendBroadcast(intent)
    }

    fun stopRefreshBroadcast() {
        val intent = Intent(GlobOrderListService.ACTION_STOP)
        getApplication().sendBroadcast(intent)
    }

    /**
     * Binds the ViewModel itself to the carpool dialog layout through BR.viewModel.
     */
    inner class CarPoolItem : BaseListItem() {
        override fun getLayout(): Int = R.layout.specially_dialog_carpooling_order

        override fun getvariableId(): Int = BR.viewModel
    }

    /**
     * PromptItem takes index 0, and the running-order item goes to index 1 only for a non-empty
     * appointmentId outside carpool mode. endAddress becomes its title and startAddress its
     * status. Because index 0 is not a RunningOrderItem, the next updateOrders keeps neither
     * header.
     */
    private fun addHeaderItems() {
        itemList.clear()
        itemList.add(0, PromptItem())
        if (appointmentId!=null && appointmentId != ""&& listMode!= 2)
                itemList.add(
                    1, RunningOrderItem(
                        appointmentTimestamp ?: 0L, endAddress, startAddress,
                        seatType = appointmentType ?: 0, appointmentId = appointmentId!!
                    )
                )
    }
}
