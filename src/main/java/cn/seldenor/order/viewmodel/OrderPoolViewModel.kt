/*
 * refresh needs a known location: without one it only shows a toast and sends no request. With a
 * location, the near-orders request runs with the refreshing flag on until its stream ends, then
 * the list, the count text and the hint are rebuilt. A tapped item copies its orderId into the
 * view model before posting 4096, so the screen can read orderId while it handles the event.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.common.bean.BaseListItem
import app.base.common.util.TimeFormatter
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.order.BR
import cn.seldenor.order.R

/**
 * The order pool: the orders waiting near the driver; a tapped one opens as a pushed order (4096).
 */
class OrderPoolViewModel : OrderBaseViewModel() {

    var location: Location? = null
    var orderId = ""
    val firstText = ObservableField<String>()
    val secondText = ObservableField<String>()
    val refreshing = ObservableBoolean()
    val items = ObservableArrayList<BaseListItem>()

    fun refresh() {
        // Returning the toast call ends refresh early, before the title is set.
        val here = location ?: return ToastUtils.show(getApplication(), R.string.public_not_location)
        title.set(getApplication().getString(R.string.order_pool))
        request({
            // Set inside the call, so it turns on only once a signed-in driver was found;
            // doFinally turns it off on success, on error or on disposal.
            refreshing.set(true)
            api.getNearOrders(it.tokenType, it.accessToken, here.latitude, here.longitude, 1, currentServiceType(), 3, 3)
                .doFinally { refreshing.set(false) }
        }) { bean ->
            items.clear()
            bean?.records?.forEach { items.add(PoolItem(it)) }
            // The count is the number of items just added, so an empty answer shows 0.
            firstText.set(getApplication().getString(R.string.order_pool_count, items.size))
            secondText.set(getApplication().getString(R.string.order_pool_hint))
        }
    }

    /** Back (-1) closes the pool (4097). */
    override fun onViewClick(tag: Int): Boolean {
        if (tag == -1) uiEvent.value = 4097
        return super.onViewClick(tag)
    }

    inner class PoolItem(val record: NearOrderBean.Record) : BaseListItem() {
        /**
         * A missing or non-numeric start time gives an empty text; a missing distance shows 0.0.
         */
        val timeText = record.startTime?.toLongOrNull()?.let { TimeFormatter.formatDateTime(it) } ?: ""
        val distanceText = getApplication().getString(R.string.order_distance_you) + (record.reckonDistance ?: 0.0) +
                getApplication().getString(R.string.public_kilo2)

        override fun getLayout() = R.layout.order_fragment_main_item_order_pool

        override fun getvariableId() = BR.order_fragment_main_item_order_bean

        override fun onClickView(position: Int): Boolean {
            orderId = record.orderId
            uiEvent.value = 4096
            return super.onClickView(position)
        }
    }
}
