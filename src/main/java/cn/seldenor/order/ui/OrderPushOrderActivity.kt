/*
 * Pushed-order screen: initData hands the location and push type (1 when absent) to the view
 * model, then loads the order. The view model's events end the screen: 4097 and 258 close it, 4098
 * and 4102 show a toast first, 4099 opens the bill confirmation, and 4100 opens the order detail
 * through the ShareListener service.
 */
package cn.seldenor.order.ui

import android.content.Intent
import android.location.Location
import androidx.databinding.ViewDataBinding
import app.base.common.util.ToastUtils
import app.sdk.callback.ShareListener
import cn.seldenor.order.BR
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderPushViewModel
import io.github.prototypez.appjoint.AppJoint

/**
 * An order pushed to the driver (extras orderId, location, type = the push type): shown and
 * spoken; grabbed or taken, it opens its trip (4100), or its bill when at the destination (4099).
 */
class OrderPushOrderActivity : OrderBaseActivity<OrderPushViewModel, ViewDataBinding>() {

    override fun getLayout() = R.layout.order_fragment_order_push

    override fun getViewModelClass() = OrderPushViewModel::class.java

    override fun init() {
        mBinding.setVariable(BR.order_vm_order_push, mViewModel)
    }

    override fun initData() {
        mViewModel.setLocation(intent.getParcelableExtra("location"))
        mViewModel.setPushType(intent.getIntExtra("type", 1))
        // Loads last, after the location and push type are set.
        mViewModel.initOrderInfo(1, intent.getStringExtra("orderId") ?: "")
    }

    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        // A missing location becomes an empty Location object, so the extras below never carry
        // null.
        val location = mViewModel.getLocation() ?: Location("")
        when (actionCode) {
            4097, 258 -> finish()
            4098 -> {
                ToastUtils.show(this, R.string.order_cancelled)
                finish()
            }
            4099 -> {
                // transport is true only for car type 2.
                startActivity(Intent(this, OrderConfirmBillActivity::class.java).putExtra("orderId", mViewModel.getOrderId())
                    .putExtra("location", location).putExtra("transport", mViewModel.getCarType() == 2)
                    .putExtra("isAppointment", mViewModel.getAppointmentFlag()))
                finish()
            }
            4100 -> {
                // The event code 4100 is passed on as the last argument too.
                AppJoint.service(ShareListener::class.java).openOrderDetail(this, mViewModel.getOrderId(), location, 4100)
                finish()
            }
            4102 -> {
                ToastUtils.show(this, mViewModel.getHintMessage())
                finish()
            }
        }
    }
}
