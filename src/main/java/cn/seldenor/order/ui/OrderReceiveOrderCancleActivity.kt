package cn.seldenor.order.ui

import android.content.Intent
import androidx.databinding.ViewDataBinding
import cn.seldenor.order.BR
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel

/**
 * Tells the driver that the passenger cancelled the order (extra orderId). Understood, the trip
 * goes on with the carpool's next order (refresh.action), or ends (cancelfinish.action) and the
 * home list lets the order go (cancelorder.action).
 */
class OrderReceiveOrderCancleActivity : OrderBaseActivity<OrderReceiveOrderCancleViewModel, ViewDataBinding>() {

    private val cancelledId get() = intent.getStringExtra("orderId") ?: ""

    override fun getLayout() = R.layout.order_dialog_receive_order_cancle

    override fun getViewModelClass() = OrderReceiveOrderCancleViewModel::class.java

    override fun init() {
        mBinding.setVariable(BR.viewModel, mViewModel)
    }

    override fun initData() {
        mViewModel.initOrderInfo(cancelledId)
    }

    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        when (actionCode) {
            0x1000 -> mViewModel.launchCarPoolTotal()
            0x1001 -> {
                sendBroadcast(Intent("cancelfinish.action").setPackage(packageName))
                sendBroadcast(Intent("cancelorder.action").setPackage(packageName).putExtra("orderId", cancelledId))
                finish()
            }
            0x1002 -> {
                sendBroadcast(Intent("refresh.action").setPackage(packageName).putExtra("orderId", mViewModel.orderId))
                finish()
            }
        }
    }
}
