/*
 * Backs an order screen by loading order details and the user's carpool total for the most
 * recently stored user. Each load runs in viewModelScope, reads that user from the app database,
 * then subscribes an observer to the api call. The observers write results into this model's
 * fields and observables and signal the view by posting integer codes to uiEvent. orderId and
 * carPoolFlag hold results from the carpool lookup.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolTotal
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.order.R
import app.base.common.config.AppConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import kotlinx.coroutines.launch

class OrderReceiveOrderCancleViewModel : OrderBaseViewModel() {
    /**
     * Read from preferences with a default of 2 and converted to Int through its string form; it
     * is sent with every getOrderInfo request.
     */
    var serviceType = PreferenceStore.get(
        getApplication(),
        AppConfig.serviceTypeKey(),
        2
    ).toString().toInt()
    val originAddress = ObservableField<String>()
    val destinationAddress = ObservableField<String>()
    var carType: Int = 1
    var oneButtonFlag = 0
    var orderId = ""
    var lastUser: UserBean? = null
    var carPoolFlag = false
    var strokeStatus = 0

    fun initOrderInfo(orderId: String) {
        viewModelScope.launch {
            loadOrderInfo(orderId)
        }
    }

    suspend fun loadOrderInfo(orderId: String) {
        // The user is kept in lastUser; with no stored user the method returns before any request,
        // so uiEvent gets no value.
        lastUser = getApplication().getAppDatabase().userDao().queryLastUser()
        if (lastUser == null) {
            return
        }
        api.getOrderInfo(
            lastUser!!.tokenType,
            lastUser!!.accessToken,
            orderId, serviceType
        )
            .subscribe(OrderInfoObserver(this, uiEvent))
    }

    /**
     * Gets uiEvent in its constructor and passes it on to BaseObserver.
     */
    private class OrderInfoObserver(
        private var model: OrderReceiveOrderCancleViewModel,
        private var data: MutableLiveData<Int>
    ) :
        BaseObserver<Results<OrdeInfo>>(data) {
        override fun onSuccess(t: Results<OrdeInfo>) {
            // A code of 0 with data fills the fields below; any other code only posts 0x102 and
            // leaves earlier values unchanged.
            when (t.code) {
                0 -> {
                    // The info label is needed because model.run brings model's carType and
                    // oneButtonFlag into scope, so this@info selects the response's values.
                    t.data?.run info@{
                        model.run {
                            carType = this@info.carType
                            oneButtonFlag = this@info.oneButtonFlag ?: 0
                            originAddress.set(this@info.origin?.address)
                            // An empty or missing destination shows the order_endaddress string
                            // instead, so the field is not left blank.
                            if (StringUtils.isEmpty(this@info.destination?.address)) {
                                destinationAddress.set(getApplication().getString(R.string.order_endaddress))
                            } else {
                                destinationAddress.set(this@info.destination?.address)
                            }
                        }
                    }
                }
                else -> model.uiEvent.value = 0x102
            }
        }
    }


    /**
     * super.onViewClick is called twice: first as a guard, then again for the return value;
     * startType 1 posts 0x1000 between them.
     */
    override fun onViewClick(startType: Int): Boolean {
        if (!super.onViewClick(startType)) {
            return false
        }
        when (startType) {
            1 -> {
                uiEvent.value = 0x1000
            }
        }
        return super.onViewClick(startType)
    }

    fun launchCarPoolTotal() {
        viewModelScope.launch {
            loadCarPoolTotal()
        }
    }

    suspend fun loadCarPoolTotal() {
        val user = getApplication().getAppDatabase().userDao().queryLastUser()
        // With no stored user, no request is sent and nothing is posted.
        user?.run {
            api.getCarPoolTotal(tokenType, accessToken)
                .subscribe(CarPoolTotalObserver(this@OrderReceiveOrderCancleViewModel))
        }
    }

    /**
     * Uses BaseObserver's no-argument constructor, unlike OrderInfoObserver.
     */
    class CarPoolTotalObserver constructor(private val model: OrderReceiveOrderCancleViewModel) :
        BaseObserver<Results<CarPoolTotal>>() {
        override fun onSuccess(t: Results<CarPoolTotal>) {
            when (t.code) {
                0 -> {
                    t.data?.run {
                        // For example, totalNum 2 with orderIds of two entries stores the first id
                        // and posts 0x1002. A positive total needs at least one id in orderIds.
                        if (totalNum > 0) {
                            model.carPoolFlag = true
                            model.strokeStatus = this.strokeStatus ?: 0
                            model.orderId = this.orderIds[0]
                            model.uiEvent.value = 0x1002
                        } else {
                            model.carPoolFlag = false
                            model.uiEvent.value = 0x1001
                        }
                    }
                }

                // Code 1 shows the server message, or a generic error string when it is empty.
                // Other codes do nothing.
                1 -> {
                    val msg = t.msg
                    model.getApplication().run {
                        if (msg.isNullOrEmpty()) {
                            ToastUtils.show(
                                this,
                                getString(R.string.public_server_request_exception)
                            )
                        } else {
                            ToastUtils.show(this, t.msg ?: "")
                        }
                    }
                }
            }
        }
    }

}
