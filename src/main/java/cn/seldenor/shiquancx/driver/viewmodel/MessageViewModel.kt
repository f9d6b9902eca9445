/*
 * Holds the state for a message list screen and rebuilds its bound item list from that state.
 * Callers set unreadCount, price, orderTitle, subtitle, orderStatus and serviceType, then call
 * refreshItems, which clears items and, in mode 1, may put an OrderRunningItem card at the top.
 * The inner item classes read strings and colours through the enclosing view model's
 * getApplication. OrderRunningItem turns its click into a uiEvent value on that same view model.
 */
package cn.seldenor.shiquancx.driver.viewmodel

import android.text.SpannableStringBuilder
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.base.common.bean.BaseListItem
import app.base.common.config.AppConfig
import app.base.common.util.DebugConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.TimeFormatter

import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.shiquancx.driver.R
import cn.seldenor.shiquancx.driver.fragment.MessageFragment

class MessageViewModel : MainBaseViewModel() {
    /**
     * 是否选中
     */
    var isSelected = false

    /**
     * 标题
     */
    var orderTitle: String? = null

    /**
     * 子标题
     */
    var subtitle: String? = null

    /**
     * 订单类型
     */
    var orderType = PreferenceStore.get(getApplication(), AppConfig.getOrderTypeKey(), 2).toString().toInt()

    /**
     * 模式
     */
    var mode = 1

    /**
     * 项集合
     */
    val items = ObservableArrayList<BaseListItem>()

    /**
     * 运行中
     */
    val running = ObservableBoolean(false)

    /**
     * 页面状态
     */
    var pageState = 1

    /**
     * 订单状态
     */
    var orderStatus: Int? = 0

    /**
     * A null or zero count means refreshItems adds no order card.
     */
    var unreadCount: Int? = 0

    /**
     * 订单服务类型
     */
    var serviceType = 1

    /**
     * Passed to OrderRunningItem as its price, with null replaced by 0.
     */
    var price: Long? = 0L

    /**
     * Always starts from an empty list, and outside mode 1 the list stays empty. In mode 1 a card
     * goes in at index 0 only when unreadCount is neither null nor zero and serviceType is not 10.
     */
    fun refreshItems() {
        items.clear()

        if (mode == 1) {
            val msg = "---收到改变2------$unreadCount"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->" + MessageFragment::class.simpleName, msg)
            }
            val count = unreadCount
            if (count == null || count == 0) {
                if (items.size > 1 && items[0] is OrderRunningItem) {
                    items.remove(items[0])
                }
            } else {
                if (items.size > 1 && items[0] is OrderRunningItem) {
                    items.remove(items[0])
                }

                if (serviceType != 10) {
                    items.add(0, OrderRunningItem(price ?: 0L, orderTitle, subtitle, orderStatus ?: 0))
                }
            }
        }

    }

    inner class OrderRunningItem(price: Long, title: String?, subtitle: String?, val code: Int) : BaseListItem() {
        override fun getLayout() = R.layout.fragment_message_item_specially_order_running
        /**
         * The price value is formatted as a date-time string, and message highlights that same
         * text.
         */
        val priceText = ObservableField(TimeFormatter.formatDateTime(price))
        val title = ObservableField<String>(title)
        val subtitle = ObservableField<String>(subtitle)
        val message: SpannableStringBuilder = SpannableUtil.highlight(
                getApplication(),
                R.color.public_app_color,
                getApplication().getString(R.string.order_order_remind_info) + priceText.get() + getApplication().getString(R.string.order_order_remind_info2),
                arrayOf("" + priceText.get())
        )

        override fun getvariableId(): Int = 76

        /**
         * 获取乘客提示
         */
        fun getPassengerHint(): String {
            // Picks the hint by code range: 0 to 109 gives the first string, 110 to 129 the
            // second, and anything else, negatives included, the third. For example, code 120
            // gives order_the_passengers2.
            return when (code) {
                in 0..109 -> getApplication().getString(R.string.order_the_passengers)
                in 110..129 -> getApplication().getString(R.string.order_the_passengers2)
                else -> getApplication().getString(R.string.order_the_passengers3)
            }
        }

        /**
         * Returns false if the base class rejects the click. A click on view 1 posts 20480 to
         * uiEvent, and the base result is asked for again as the return value.
         */
        override fun onClickView(viewId: Int): Boolean {
            if (!super.onClickView(viewId)) return false
            when (viewId) {
                1 -> {
                    uiEvent.value = 20480
                }
            }
            return super.onClickView(viewId)
        }


    }

    inner class ImageItem(type: Int) : BaseListItem() {
        override fun getLayout(): Int = R.layout.fragment_message_item_image_bg
        val serviceType = ObservableInt(type)

        override fun getvariableId(): Int = 79
    }

}
