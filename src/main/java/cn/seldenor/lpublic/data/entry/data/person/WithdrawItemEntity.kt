/*
 * A list-row model for one withdrawal record. It subclasses BaseListItem to supply the row layout
 * and the data-binding variable id, and adds getter-style methods that the bound layout can call.
 * These methods turn the raw numeric codes and the amount into display text and a color resource.
 * Strings are fetched from the application context on every call.
 */
package cn.seldenor.lpublic.data.entry.data.person

import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication

import cn.seldenor.lpublic.BR
import app.base.common.bean.BaseListItem
import app.base.common.util.NumberFormatUtil

/**
 * A type of 0 picks the first title string and any other value picks the second; a checkStatus of
 * 0, 1 or anything else picks one of three statuses and a matching color.
 */
data class WithdrawItemEntity(val id: String,
                              val cashPrice: Double,
                              val type: Int,
                              val checkStatus: Int,
                              val createdAt: String?) : BaseListItem() {
    override fun getLayout(): Int = R.layout.person_item_withdraw
    /**
     * Data binding sets this item through BR.item, so the row layout must declare a variable
     * with that name.
     */
    override fun getvariableId(): Int = BR.item
    /**
     * 中部标题字段
     */
    fun getMTitle(): String = if (type == 0) BaseApplication.get().getContext().getString(R.string.public_withdraw_status_1)
    else BaseApplication.get().getContext().getString(R.string.public_withdraw_status_2)

    /**
     * 金额字段
     */
    fun getMPrice(): String = "￥" + NumberFormatUtil.format(cashPrice, 2)

    /**
     * 提现申请状态字段
     */
    fun getMStatus(): String = when (checkStatus) {
        // The status codes here match the color branches below, so change both together.
        0 -> BaseApplication.get().getContext().getString(R.string.public_withdraw_status_3)
        1 -> BaseApplication.get().getContext().getString(R.string.public_withdraw_status_4)
        else  -> BaseApplication.get().getContext().getString(R.string.public_withdraw_status_5)
    }
    /**
     * 文字颜色
     */
    fun getMTextColor() = when (checkStatus) {
        // Returns a color resource id, not a resolved color, so the caller must resolve it.
        0-> R.color.public_btn_blue_pressed
        1 -> R.color.public_app_color
        else-> R.color.public_gray_ff1
    }
}
