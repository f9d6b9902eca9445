/*
 * Asks for the order's price on each requestBill call, sets the total into priceText and replaces
 * the list with the price's detail lines.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.common.bean.BaseListItem
import cn.seldenor.order.R

/**
 * The bill's detail: its total and the lines it is made of.
 */
class OrderBillDetailViewModel : OrderBaseViewModel() {

    val priceText = ObservableField<String>()
    val items = ObservableArrayList<BaseListItem>()

    fun requestBill(orderId: String) = loadOrderPrice(orderId) { price ->
        priceText.set(getApplication().getString(R.string.order_bill_price, price.transactionPrice.toString()))
        // Cleared first so that a repeated request does not append the same lines twice.
        items.clear()
        items.addAll(price.priceDetails)
    }
}
