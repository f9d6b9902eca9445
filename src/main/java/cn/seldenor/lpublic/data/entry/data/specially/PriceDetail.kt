/*
 * Describes one row of a bill breakdown list: it supplies the row layout and the data-binding
 * variable id, and derives each row's title, price text, colour and text size from its own fields.
 * A row whose remark equals the localized string public_order_price_status gets the app colour and
 * a minus-prefixed price.
 */
package cn.seldenor.lpublic.data.entry.data.specially

import android.text.TextUtils

import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication

import cn.seldenor.lpublic.BR
import app.base.common.bean.BaseListItem

/**
 * isTotal is compared with the string "1", so any other value, empty included, styles the row as a
 * non-total line.
 */
data class PriceDetail(var isTotal: String,//是否合计 0否1是
                       var remark: String,//计费条件
                       var mete: String,//公里数
                       var price: String
) : BaseListItem() {
    override fun getLayout(): Int {
        return R.layout.specially_billdetail_item
    }

    override fun getvariableId(): Int {
        return BR.item
    }

    fun getPriceTextColor(): Int {
        // This remark match is checked first and wins over isTotal.
        if (remark == BaseApplication.get().getContext().getString(R.string.public_order_price_status)) {
            return R.color.public_app_color
        }
        return if (isTotal == "1") R.color.public_black_3 else R.color.public_black_9
    }

    fun getTextSize(): Float {
        return if (isTotal == "1") 12f else 10f

    }

    fun getTextColor(): Int {
        if (remark == BaseApplication.get().getContext().getString(R.string.public_order_price_status)) {
            return R.color.public_app_color
        }
        return if (isTotal == "1") R.color.public_black_3 else R.color.public_black_9
    }

    fun getTextTitle(): String {
        // For example, remark "X" with mete "3" gives "X（3）" in full-width brackets, while a null
        // or empty mete gives just the remark.
        return if (!TextUtils.isEmpty(mete)) {
            "$remark（$mete）"
        } else {
            remark
        }
    }

    fun getTextPrice(): String {
        if (remark == BaseApplication.get().getContext().getString(R.string.public_order_price_status)) {
            // For example, price "5" becomes "-5" plus the yuan string; price is used as given and
            // never parsed as a number.
            return "-$price" + BaseApplication.get().getContext().getString(R.string.public_yuan)
        }
        return price + BaseApplication.get().getContext().getString(R.string.public_yuan)

    }
}
