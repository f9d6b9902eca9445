/*
 * Finished-order screen: initData loads the order named by the orderId extra. The view model's
 * events then decide what happens: 4096 dials the passenger, 4097 opens the bill detail with this
 * order's id and passes on the isAppointment extra (0 when absent), and 4098 closes the screen.
 */
package cn.seldenor.order.ui

import android.content.Intent
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityOrderOverBinding
import cn.seldenor.order.viewmodel.OrderOverVModel

/**
 * A finished order (extras orderId, isAppointment): call the passenger, open its bill.
 */
class OrderOverActivity : OrderBaseActivity<OrderOverVModel, OrderActivityOrderOverBinding>() {

    override fun getLayout() = R.layout.order_activity_order_over

    override fun getViewModelClass() = OrderOverVModel::class.java

    override fun init() {
        mBinding.setViewModel(mViewModel)
    }

    override fun initData() {
        mViewModel.loadOrder(intent.getStringExtra("orderId") ?: "")
    }

    override fun onActionCode(actionCode: Int) {
        // Base handling, the 259 event, runs first.
        super.onActionCode(actionCode)
        when (actionCode) {
            4096 -> dial(mViewModel.passengerPhone)
            4097 -> startActivity(Intent(this, OrderBillDetailActivity::class.java).putExtra("orderId", mViewModel.orderId)
                .putExtra("isAppointment", intent.getIntExtra("isAppointment", 0)))
            4098 -> finish()
        }
    }
}
