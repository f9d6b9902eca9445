/*
 * Backs an order route page: it loads the driver's carpool orders as rows, and sends cancel,
 * transfer and destination-update requests. Each request first reads the last stored user from the
 * app database inside a coroutine, and sends nothing if there is none. Replies are handled by
 * observers that get uiEvent; cancel and transfer successes call refreshRouteInfo so the list
 * reloads. Tapping a row copies that row's order fields into the page-level fields and then posts
 * an event code. Later requests such as cancelOrderRequest and setDriverAddress therefore act on
 * the order tapped last.
 */
package cn.seldenor.order.ui.route

import android.location.Location

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import app.config.RouteCallback
import app.config.getRouteCallback
import app.base.common.bean.BaseListItem
import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.order.BR
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import kotlinx.coroutines.launch

class OrderRouteDetailedViewModel : OrderBaseViewModel() {

    var carType = 1
    var appointment = 0
    var onePrice = 0
    var strokeStatus = 0
    var orderId = ""
    var passengerPhone = ""
    /**
     * Read once when the view model is created, so later changes to the stored value are not seen
     * here.
     */
    val customerPhone = PreferenceStore.get(getApplication(), "customerPhone", "").toString()
    /**
     * Falls back to 2 when nothing is stored. The value is read by isOnePriceVisible and passed to
     * onConfirmed.
     */
    var serviceType = PreferenceStore.get(getApplication(), AppConfig.serviceTypeKey(), 2).toString().toInt()
    /**
     * Set from outside. When null, cancelOrderRequest sends 0.0 for both coordinates and
     * setDriverAddress refuses to send.
     */
    var currentLocation: Location? = null
    /**
     * Overwritten by CarPoolListObserver on each successful load.
     */
    var carpoolTransferNum = 0
    /**
     * Filled only by CarPoolListObserver, which clears it before each rebuild.
     */
    val routeItems = ObservableArrayList<BaseListItem>()
    var carPoolFlag = false
    var routeCallback: RouteCallback? = null

    /**
     * Wraps the suspending loadRouteInfo in viewModelScope so that non-suspending callers, such as
     * the reply observers, can trigger a reload.
     */
    fun refreshRouteInfo() {
        viewModelScope.launch {
            loadRouteInfo()
        }
    }

    /**
     * Runs after the field initializers above, so routeCallback has been set to null by then. If
     * getRouteCallback also yields null, setDriverAddress simply skips its callback calls.
     */
    init {
        if (routeCallback == null) {
            routeCallback = getApplication().getRouteCallback()
        }
    }

    /**
     * Returns false, with no event, when the base handler rejects the action. Action 1 posts event
     * code 8240 before the base result is returned.
     */
    override fun onViewClick(action: Int): Boolean {
        if (!super.onViewClick(action)) {
            return false
        }
        if (action == 1) {
            uiEvent.value = 8240
        }
        return super.onViewClick(action)
    }

    /**
     * Suspends only for the database lookup. The list itself arrives later through
     * CarPoolListObserver, which rebuilds routeItems.
     */
    suspend fun loadRouteInfo() {
        val user = getApplication().getAppDatabase().userDao().queryLastUser()
        if (user != null) {
            api.getCarPoolList(user.tokenType, user.accessToken).subscribe(
                    CarPoolListObserver(
                            this,
                            uiEvent
                    )
            )
        }
    }

    /**
     * Uses the orderId stored by the last row tap. The reply goes to CancelOrderObserver, which
     * reloads the list on code 0.
     */
    suspend fun cancelOrderRequest(isPersonal: Int, reason: String) {
        val user = getApplication().getAppDatabase().userDao().queryLastUser()
        if (user != null) {

            api.cancelOrder(
                    user.tokenType,
                    user.accessToken,
                    currentLocation?.latitude ?: 0.0,
                    currentLocation?.longitude ?: 0.0,
                    orderId,
                    isPersonal,
                    reason
            )
                    .subscribe(
                            CancelOrderObserver(
                                    this,
                                    uiEvent
                            )
                    )
        }
    }

    /**
     * Sends the given mobile number together with the current orderId. On code 0 it shows a
     * success toast and reloads the list. On code 1 it shows the server message or a generic error
     * text.
     */
    fun transferOrder(mobile: String) {
        viewModelScope.launch {
            val user = getApplication().getAppDatabase().userDao().queryLastUser()
            if (user != null) {
                api.callPassenger(user.tokenType, user.accessToken, mobile, orderId)
                        .subscribe(object : BaseObserver<Results<Any?>>(uiEvent) {
                            override fun onSuccess(t: Results<Any?>) {
                                when (t.code) {
                                    0 -> {
                                        ToastUtils.show(getApplication(), getApplication().getString(R.string.order_turn_single_successful))
                                        refreshRouteInfo()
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
     * An inner class, so each row can read serviceType and write to the outer page fields and
     * uiEvent. One row is built per entry of the carpool list.
     */
    inner class RouteItemViewModel(
        val orderId: String,
        passengerName: String,
        seatNum: Int,
        val passengerPhone: String,
        originAddress: String,
        val endAddress: String,
        val strokeStatus: Int,
        val isAppointment: Int,
        val isOnePrice: Int,
        val carType: Int
    ) :
        BaseListItem() {

        /**
         * The label has the form "name  (seats + order_zuo text)". The seat part is passed again
         * on its own, e.g. seatNum 2 gives the full label plus "(2…)" as the last argument.
         */
        val passengerLabel = ObservableField<CharSequence>(
                SpannableUtil.highlightText(
                        getApplication(),
                        3,
                        R.color.public_app_color,
                        18,
                        "$passengerName  ($seatNum${getApplication().getString(R.string.order_zuo)})",
                        "($seatNum${getApplication().getString(R.string.order_zuo)})"
                )
        )
        val originAddress = ObservableField(originAddress)

        /**
         * An empty endAddress shows the order_endaddress placeholder; endColor below turns gray in
         * that same case.
         */
        val displayEndAddress: String
            get() = if (StringUtils.isEmpty(endAddress)) {
                getApplication().getString(R.string.order_endaddress)
            } else {
                endAddress
            }

        val endColor: Int
            get() = if (StringUtils.isEmpty(endAddress)) {
                R.color.public_gray_bac0
            } else {
                R.color.public_black_3
            }

        /**
         * Gives 1 for any strokeStatus below 110, e.g. 100 gives 1 and 110 gives 0.
         */
        val isLowStroke: Int
            get() = if (strokeStatus < 110) 1 else 0

        /**
         * All three conditions must hold. For example, serviceType 2, carType 1 and isOnePrice 1
         * give 1, while carType 10 with the same values gives 0.
         */
        val isOnePriceVisible: Int
            get() = if (serviceType == 2 && carType != 10 && isOnePrice == 1) {
                1
            } else {
                0
            }

        val isSpecialCar: Int
            get() = if (carType == 2) 1 else 0

        /**
         * The binding variable and layout used to render this row in the list.
         */
        override fun getvariableId(): Int = BR.order_item_route_detailed

        override fun getLayout(): Int = R.layout.order_item_route_detailed

        /**
         * Returns false without storing anything when the base handler rejects the view.
         */
        override fun onClickView(viewId: Int): Boolean {
            if (!super.onClickView(viewId)) {
                return false
            }
            // Store the tapped order's data on the page model, then post the matching event code
            when (viewId) {
                1 -> {
                    this@OrderRouteDetailedViewModel.appointment = isAppointment
                    this@OrderRouteDetailedViewModel.strokeStatus = strokeStatus
                    this@OrderRouteDetailedViewModel.orderId = orderId
                    this@OrderRouteDetailedViewModel.carType = carType
                    uiEvent.value = 8224
                }
                2 -> {
                    this@OrderRouteDetailedViewModel.passengerPhone = passengerPhone
                    uiEvent.value = 8225
                }
                3 -> {
                    this@OrderRouteDetailedViewModel.orderId = orderId
                    uiEvent.value = 8226
                }
                4 -> {
                    this@OrderRouteDetailedViewModel.orderId = orderId
                    uiEvent.value = 8227
                }
                // Also stores isOnePrice, which setDriverAddress later sends as onePrice.
                5 -> {
                    this@OrderRouteDetailedViewModel.orderId = orderId
                    this@OrderRouteDetailedViewModel.onePrice = isOnePrice
                    uiEvent.value = 8228
                }
            }
            return super.onClickView(viewId)
        }
    }

    /**
     * With no known location it shows a toast and returns before any coroutine or request starts.
     * Otherwise it sends the new destination for the current orderId.
     */
    fun setDriverAddress(
        updateAdcode: String,
        updateAddress: String,
        updateLat: Double,
        updateLon: Double
    ) {
        if (currentLocation == null) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.public_not_location))
            return
        }
        viewModelScope.launch {
            val user = getApplication().getAppDatabase().userDao().queryLastUser()
            if (user != null) {
                api.updateDestination(
                    user.tokenType,
                    user.accessToken,
                    onePrice,
                    currentLocation!!,
                    updateAdcode,
                    updateAddress,
                    updateLat,
                    updateLon,
                    orderId
                ).subscribe(object : BaseObserver<Results<UpdateAddress>>(uiEvent) {
                    override fun onSuccess(t: Results<UpdateAddress>) {
                        when (t.code) {
                            0 -> {
                                ToastUtils.show(getApplication(), getApplication().getString(R.string.order_please_wait_for_passenger_confirmation))
                                // On success the confirm state goes to preferences: isSet becomes
                                // true, confirmTime defaults to 30 and recordTime defaults to 0L
                                // when the payload lacks them.
                                PreferenceStore.put(getApplication(), "isSet", true)
                                PreferenceStore.put(getApplication(), "confirmTime", t.data?.confirmTime?:30)
                                PreferenceStore.put(getApplication(), "recordTime", t.data?.recordTime?:0L)
                                // Any isDefaultConfirm other than 1, including a null payload,
                                // only marks isSend true. Only the value 1 clears isSend and
                                // notifies routeCallback, first with state 0 and then through
                                // onConfirmed.
                                if (t.data?.isDefaultConfirm != 1) {
                                    PreferenceStore.put(getApplication(), "isSend", true)
                                } else {
                                    PreferenceStore.put(getApplication(), "isSend", false)
                                    routeCallback?.onStateChanged(0)
                                    routeCallback?.onConfirmed(user.uid.toInt(), t.data?.confirmTime?:30, t.data?.isDefaultConfirm ?: 0, orderId, serviceType)
                                }
                            }
                            1 -> {
                                if (t.msg.isNullOrEmpty()) {
                                    ToastUtils.show(getApplication(), getApplication().getString(R.string.public_server_request_exception))
                                } else {
                                    ToastUtils.show(
                                        getApplication(),
                                        t.msg ?: ""
                                    )
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * A non-suspending entry point that launches cancelOrderRequest in viewModelScope.
     */
    fun specialCancel(isPersonal: Int, reason: String) {
        viewModelScope.launch {
            cancelOrderRequest(isPersonal, reason)
        }
    }

}
