/*
 * Shows an order's evaluation detail. It requests the order detail and the stored evaluation for
 * the intent's order id, then reacts to action codes from the base class. When the order has
 * loaded, the complete and reset buttons are shown or hidden depending on the order status. Two
 * codes hand off to the PlatformSdk main route service before finishing. A not-exported receiver
 * for "payorder.action" refreshes the pay status text; init registers it and onDestroy unregisters
 * it.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.sdk.callback.PlatformSdk
import app.base.common.util.ActivityStack
import app.base.common.util.DebugConfig
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityEvaluationDetailBinding
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel
import io.github.prototypez.appjoint.AppJoint

class OrderEvaluationDetailActivity :
    OrderBaseActivity<OrderEvaluationDetailViewModel, OrderActivityEvaluationDetailBinding>() {

    override fun getViewModelClass(): Class<OrderEvaluationDetailViewModel> = OrderEvaluationDetailViewModel::class.java

    override fun getLayout(): Int {
        return R.layout.order_activity_evaluation_detail
    }

    /**
     * The receiver instance is kept in payReceiver so onDestroy can unregister it. Not-exported
     * registration means other apps cannot deliver broadcasts to it.
     */
    override fun init() {
        payReceiver = EvaluationDetailPayReceiver()
        val filter = IntentFilter().apply {
            addAction("payorder.action")
        }
        ContextCompat.registerReceiver(this, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun initData() {
        mBinding.tvOrderName.visibility = View.VISIBLE
        mBinding.groupIntercity.visibility = View.GONE
        // A missing orderId becomes an empty string, and both requests below then use that value.
        mViewModel.setOrderId(intent.getStringExtra("orderId") ?: "")
        mViewModel.setIsAppointment(intent.getIntExtra("isAppointment", 0))
        mViewModel.requestOrderDetail(mViewModel.getOrderId())
        mViewModel.requestEvaluationDetail(mViewModel.getOrderId())
    }

    /**
     * 4096 pays when params exist and 4099 opens the bill. 4097 and 4098 hand off to the SDK
     * client and close this screen. 4100 comes once the order has loaded.
     */
    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        when (actionCode) {
            4096 -> {
                if (mViewModel.getPayParams() != null)
                  navPayment(mViewModel.getPayParams()!!)
            }
            4099 -> {
                openBillDetail()
            }
            // The order has loaded: status 6 hides the complete and reset buttons. Any other
            // status shows both.
            4100 -> {
                if (mViewModel.getOrderStatus() == 6) {
                    mBinding.tvComplete.visibility = View.GONE
                    mBinding.tvReset.visibility = View.GONE
                } else {
                    mBinding.tvComplete.visibility = View.VISIBLE
                    mBinding.tvReset.visibility = View.VISIBLE
                }
            }
            4097 -> {
                // If getMainRouteService returns null, the hand-off is skipped but the screen
                // still finishes.
                AppJoint.service(PlatformSdk::class.java).getMainRouteService()?.openReserve()
                finish()
            }

            4098 -> {
                // The stack listing string is built on every call, but only debug builds log it.
                val s = "获当前所有 存在类----${ActivityStack.getActivities()}"
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->${OrderEvaluationDetailActivity::class.simpleName}", s)
                }

                // As with 4097, a null route service skips returnHome while finish still runs.
                AppJoint.service(PlatformSdk::class.java).getMainRouteService()?.returnHome()
                finish()

            }
        }
    }

    /**
     * 打开账单详情  OrderBillDetailActivity
     */
    private fun openBillDetail() {
        val intent = Intent(this, OrderBillDetailActivity::class.java).apply {
            putExtra("orderId", mViewModel.getOrderId())
            putExtra("isAppointment", mViewModel.getIsAppointment())
        }
        startActivity(intent)
    }

    override fun bindViewModel(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
    }

    var payReceiver: EvaluationDetailPayReceiver? = null

    /**
     * The intent's contents are ignored. Any payorder.action broadcast sets the pay status text to
     * the two strings joined together.
     */
    inner class EvaluationDetailPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewModel.payStatusText()
                .set(
                    getString(R.string.order_have_paid) + getString(R.string.order_travel_costs)
                )
        }
    }

    /**
     * The base cleanup runs first. payReceiver is null only when init never ran, and then nothing
     * is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        payReceiver?.let {
            unregisterReceiver(it)
        }
    }


}
