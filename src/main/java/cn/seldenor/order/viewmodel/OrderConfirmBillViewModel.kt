package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.common.util.PreferenceStore
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.order.R

/**
 * The bill at the end of a trip: the order's price and its pricing model, and the fees that the
 * driver adds (bridge, parking, toll; the fare too when the order is a transport).
 */
class OrderConfirmBillViewModel : OrderBaseViewModel() {

    private var orderId = ""
    private var isPool = false
    private var isAppointment = 0
    private val transport = ObservableBoolean()
    private var location: Location? = null
    private var price: OrderPrice? = null

    val fare = ObservableField("")
    val briFee = ObservableField("")
    val parkingFee = ObservableField("")
    val tollFee = ObservableField("")
    val priceText = ObservableField<String>()
    val valuationText = ObservableField<String>()

    /** Loads the order's price, then its pricing model in the city where the driver is. */
    fun setOrderId(orderId: String?) {
        this.orderId = orderId ?: ""
        loadOrderPrice(this.orderId) { price ->
            this.price = price
            priceText.set(getApplication().getString(R.string.order_bill_price, price.transactionPrice.toString()))
            request({ api.getPricingModel(it.tokenType, it.accessToken, this.orderId, location?.extras?.getString("adcode") ?: "") }) {
                valuationText.set(getApplication().getString(R.string.order_valuation, it?.valuationName ?: ""))
            }
        }
    }

    fun setIsPool(isPool: Boolean) {
        this.isPool = isPool
    }

    fun setIsAppointment(isAppointment: Int) {
        this.isAppointment = isAppointment
    }

    fun transport() = transport

    fun setLocation(location: Location?) {
        this.location = location
    }

    /** Where the driver is, for the trip screen that online pay goes back to. */
    fun getLocation(): Location = location ?: Location("")

    fun getOrderId() = orderId

    fun getIsAppointment() = isAppointment

    /** The passenger pays in the app unless cash pay is switched on (setting offlinePay). */
    fun isOnlinePay() = PreferenceStore.get(getApplication(), "offlinePay", 0).toString() != "1"

    /** There is still something to pay: the order was not paid in advance. */
    fun isPayEnabled() = price?.prepaySate != 1

    override fun onViewClick(tag: Int): Boolean {
        when (tag) {
            1 -> uiEvent.value = 4096
            2 -> submitBill()
        }
        return super.onViewClick(tag)
    }

    /**
     * Online pay sends the bill for the passenger to pay (then 4097); cash pay records what the
     * driver collected (then 4098). Without a fare of its own the order's price is the fare.
     */
    fun submitBill() {
        val online = isOnlinePay()
        val ownFare = if (transport.get()) fare.get() ?: "" else ""
        val lat = location?.latitude ?: 0.0
        val lon = location?.longitude ?: 0.0
        request({
            val uid = it.uid
            if (online) api.confirmFee(uid, it.tokenType, it.accessToken, orderId, briFee.get() ?: "", parkingFee.get() ?: "", tollFee.get() ?: "", lat, lon, ownFare, currentServiceType())
            else api.submitFee(uid, it.tokenType, it.accessToken, orderId, briFee.get() ?: "", parkingFee.get() ?: "", tollFee.get() ?: "", lat, lon, ownFare, currentServiceType())
        }) { uiEvent.value = if (online) 4097 else 4098 }
    }
}
