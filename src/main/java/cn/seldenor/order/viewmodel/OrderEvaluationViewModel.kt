package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.common.bean.BaseListItem
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.order.BR
import cn.seldenor.order.R

/**
 * The driver's evaluation of the passenger after the bill: the order and what is still to pay,
 * the labels to choose from, the stars and a text.
 */
open class OrderEvaluationViewModel : OrderBaseViewModel() {

    private var orderId = ""
    private var isAppointment = 0
    private var orderStatus = 0
    private var payParams: DriverBalancePay? = null
    private var price: OrderPrice? = null
    private val payStatusText = ObservableField<String>()

    val orderName = ObservableField<String>()
    val priceText = ObservableField<String>()
    val unpaid = ObservableBoolean()
    val rank = ObservableInt(5)
    val content = ObservableField("")
    val labels = ObservableArrayList<BaseListItem>()

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun getOrderId() = orderId

    fun setIsAppointment(isAppointment: Int) {
        this.isAppointment = isAppointment
    }

    fun getIsAppointment() = isAppointment

    fun getOrderStatus() = orderStatus

    fun getPayParams() = payParams

    fun payStatusText() = payStatusText

    /** The order (then 4100) and its price, paid or still to pay. */
    fun requestOrderDetail(orderId: String) {
        request({ api.getOrderInfo(it.tokenType, it.accessToken, orderId, currentServiceType()) }) {
            orderName.set(it?.userName)
            orderStatus = it?.orderStatus ?: 0
            uiEvent.value = 4100
        }
        loadOrderPrice(orderId) { price ->
            this.price = price
            priceText.set(getApplication().getString(R.string.order_bill_price, price.transactionPrice.toString()))
            unpaid.set(price.payStatus != 1)
            payStatusText.set(if (price.payStatus == 1) getApplication().getString(R.string.order_have_paid) + getApplication().getString(R.string.order_travel_costs)
            else getApplication().getString(R.string.order_unpaid, price.transactionPrice.toString()))
        }
    }

    /** The labels that the driver may give the passenger. */
    fun requestEvaluationLabels() {
        request({ api.getComments(it.tokenType, it.accessToken, orderId, currentServiceType()) }) { comments ->
            labels.clear()
            comments?.labels?.forEach { labels.add(EvaluationLabel(it)) }
        }
    }

    override fun onViewClick(tag: Int): Boolean {
        when (tag) {
            1 -> submitEvaluation()
            2 -> uiEvent.value = 4112
            3 -> payOrder()
        }
        return super.onViewClick(tag)
    }

    /** Sends the stars, the chosen labels and the text (then 4097). */
    private fun submitEvaluation() {
        val chosen = labels.filterIsInstance<EvaluationLabel>().filter { it.isSelect().get() }.joinToString(",") { it.text }
        request({ api.submitComment(it.tokenType, it.accessToken, content.get() ?: "", chosen, orderId, rank.get(), currentServiceType()) }) {
            uiEvent.value = 4097
        }
    }

    /**
     * The driver pays what the passenger still owes (the bill's total; its fees are in it): the
     * answer is the pay request (then 4096).
     */
    private fun payOrder() {
        val fare = price?.transactionPrice?.toString() ?: return
        request({ api.payWithBalance(it.tokenType, it.accessToken, orderId, "0", "0", "0", 0.0, 0.0, fare) }) {
            payParams = it
            uiEvent.value = 4096
        }
    }

    /** A label: tapped on the evaluation screen it is chosen or not; elsewhere it is shown chosen. */
    class EvaluationLabel(
        val text: String,
        private val layout: Int = R.layout.order_activity_evaluation_item,
        private val variableId: Int = BR.order_activity_evaluation_item_bean
    ) : BaseListItem() {
        private val select = ObservableBoolean(layout != R.layout.order_activity_evaluation_item)
        private val bgResource = ObservableInt(if (select.get()) R.drawable.order_radius_bgede_d5 else R.drawable.order_btn_rectangle_gray_5)

        fun isSelect() = select

        fun bgResource() = bgResource

        override fun getLayout() = layout

        override fun getvariableId() = variableId
    }
}
