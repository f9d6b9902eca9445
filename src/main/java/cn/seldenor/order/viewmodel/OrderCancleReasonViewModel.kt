/*
 * Loads the reasons for a car type level into a bound list; tapping an item stores its reason in
 * chosen and posts event 4096 for the screen to act on.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import app.base.common.bean.BaseListItem
import cn.seldenor.lpublic.data.entry.data.specially.CancelReasonBean
import cn.seldenor.order.BR
import cn.seldenor.order.R

/**
 * The reasons to cancel an order; the one tapped is the choice (4096).
 */
class OrderCancleReasonViewModel : OrderBaseViewModel() {

    val reasons = ObservableArrayList<BaseListItem>()
    var chosen: CancelReasonBean.Reason? = null

    fun loadReasons(carTypeLevel: Int) {
        request({ api.getCancelReasons(it.tokenType, it.accessToken, carTypeLevel, currentServiceType()) }) { bean ->
            reasons.clear()
            // A null answer or a null records list leaves the list empty, since it was already
            // cleared.
            bean?.records?.forEach { reasons.add(ReasonItem(it)) }
        }
    }

    inner class ReasonItem(val reason: CancelReasonBean.Reason) : BaseListItem() {
        override fun getLayout() = R.layout.order_activity_order_cancle_reason_item

        override fun getvariableId() = BR.order_activity_order_cancle_reason_item_bean

        override fun onClickView(position: Int): Boolean {
            // Set before the event is posted, so the screen already sees the reason when it
            // handles 4096.
            chosen = reason
            uiEvent.value = 4096
            return super.onClickView(position)
        }
    }
}
