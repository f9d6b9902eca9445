package cn.seldenor.lpublic.data.entry.data.person

import androidx.databinding.ObservableBoolean
import app.base.common.bean.BaseListItem
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.R

/**
 * One way to be paid out (a bank card, an account) as a row: bound or not, and whether it is chosen.
 */
data class PaymentSelectEntity(
    val drawId: Int,
    val name: String,
    val bankName: String,
    val rightVisible: Int,
    val isBind: Int
) : BaseListItem() {
    val isSelect = ObservableBoolean()

    override fun getLayout() = R.layout.persona_item_payment_select

    override fun getvariableId() = BR.paymentItem
}
