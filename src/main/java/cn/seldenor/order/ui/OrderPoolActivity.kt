/*
 * Order-pool screen: the location extra goes into the view model before the first refresh. Event
 * 4096 opens the view model's current order as a pushed order of type 5 with the same location;
 * 4097 closes.
 */
package cn.seldenor.order.ui

import android.content.Intent
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityOrderPoolBinding
import cn.seldenor.order.viewmodel.OrderPoolViewModel

/**
 * The order pool near the driver (extra location); a tapped order opens as a nearby pushed order.
 */
class OrderPoolActivity : OrderBaseActivity<OrderPoolViewModel, OrderActivityOrderPoolBinding>() {

    override fun getLayout() = R.layout.order_activity_order_pool

    override fun getViewModelClass() = OrderPoolViewModel::class.java

    override fun init() {
        mBinding.setViewModel(mViewModel)
    }

    override fun initData() {
        // Stored first so it is in place when refresh runs and when 4096 forwards it.
        mViewModel.location = intent.getParcelableExtra("location")
        mViewModel.refresh()
    }

    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        when (actionCode) {
            4096 -> startActivity(Intent(this, OrderPushOrderActivity::class.java).putExtra("orderId", mViewModel.orderId)
                .putExtra("location", mViewModel.location).putExtra("type", 5))
            4097 -> finish()
        }
    }
}
