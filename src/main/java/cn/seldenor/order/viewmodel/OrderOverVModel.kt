/*
 * loadOrder stores the id and starts three independent requests for the order's info, its price
 * and the driver's comments; each fills only its own fields, so they may arrive in any order. The
 * comments' labels come as one comma-separated string and become label items that are shown as
 * chosen. Taps on back, the call image and the bill become events 4098, 4096 and 4097 for the
 * screen.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.common.bean.BaseListItem
import app.base.common.util.TimeFormatter
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.BR
import cn.seldenor.order.R

/**
 * A finished order: when (third), from (first) and to (second), the passenger, the price (fifth),
 * the way to its bill (fourth), and the stars and labels that the driver gave.
 */
class OrderOverVModel : OrderBaseViewModel() {

    var orderId = ""
    var passengerPhone = ""
    val firstText = ObservableField<String>()
    val secondText = ObservableField<String>()
    val thirdText = ObservableField<String>()
    val fourthText = ObservableField<String>()
    val fifthText = ObservableField<CharSequence>()
    val passengerScore = ObservableInt()
    val passengerName = ObservableField<String>()
    val items = ObservableArrayList<BaseListItem>()

    fun loadOrder(orderId: String) {
        this.orderId = orderId
        title.set(getApplication().getString(R.string.order_detail))
        request({ api.getOrderInfo(it.tokenType, it.accessToken, orderId, currentServiceType()) }) { info ->
            thirdText.set(info?.startTime?.toLongOrNull()?.let { TimeFormatter.formatDateTime(it) })
            firstText.set(info?.origin?.address)
            secondText.set(info?.destination?.address)
            passengerName.set(info?.userName)
            passengerPhone = info?.clientMobile ?: ""
        }
        loadOrderPrice(orderId) { price ->
            val amount = price.transactionPrice.toString()
            // The amount is highlighted at size 26 in the app colour within the amount-plus-unit
            // text; for a price of 12.5 the text is 12.5 followed by the unit string, with 12.5
            // highlighted.
            fifthText.set(SpannableUtil.highlightWithSize(getApplication(), R.color.public_app_color, 26, amount + getApplication().getString(R.string.order_yuan), amount))
            fourthText.set(getApplication().getString(R.string.order_bill_detail))
        }
        request({ api.getComments(it.tokenType, it.accessToken, orderId, currentServiceType()) }) { comments ->
            passengerScore.set(comments?.rank ?: 0)
            items.clear()
            // Empty parts are dropped, so "a,,b," gives two labels, a and b; a null label string
            // leaves the list empty.
            comments?.label?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                items.add(OrderEvaluationViewModel.EvaluationLabel(it, R.layout.order_item_activity_order_over, BR.order_activity_evaluation_detail_item))
            }
        }
    }

    /** Back (-1) is 4098, the call image (6) 4096 and the bill (8) 4097. */
    override fun onViewClick(tag: Int): Boolean {
        when (tag) {
            -1 -> uiEvent.value = 4098
            6 -> uiEvent.value = 4096
            8 -> uiEvent.value = 4097
        }
        return super.onViewClick(tag)
    }
}
