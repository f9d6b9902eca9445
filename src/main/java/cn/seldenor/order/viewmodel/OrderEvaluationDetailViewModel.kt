package cn.seldenor.order.viewmodel

import cn.seldenor.order.BR
import cn.seldenor.order.R

/**
 * The evaluation once made: the stars, labels and text that the driver gave, with the order and
 * what is still to pay.
 */
class OrderEvaluationDetailViewModel : OrderEvaluationViewModel() {

    fun requestEvaluationDetail(orderId: String) {
        request({ api.getComments(it.tokenType, it.accessToken, orderId, currentServiceType()) }) { comments ->
            rank.set(comments?.rank ?: 0)
            content.set(comments?.content)
            labels.clear()
            comments?.label?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                labels.add(EvaluationLabel(it, R.layout.order_activity_evaluation_detail_item, BR.order_activity_evaluation_detail_item))
            }
        }
    }

    /** Bill detail (4099), take reservations (4097), back home (4098); paying as on the evaluation. */
    override fun onViewClick(tag: Int): Boolean {
        when (tag) {
            2 -> uiEvent.value = 4099
            4 -> uiEvent.value = 4097
            5 -> uiEvent.value = 4098
            else -> return super.onViewClick(tag)
        }
        return true
    }
}
