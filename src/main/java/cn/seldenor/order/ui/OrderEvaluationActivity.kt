/*
 * Shows the evaluation screen for an order. It requests the order detail and the evaluation labels
 * for the intent's order id, lets the user toggle labels, and reacts to action codes from the base
 * class. A not-exported receiver for "payorder.action" updates the pay status text. init registers
 * it and onDestroy unregisters it. Code 4096 opens payment, 4112 opens the bill detail, and 4097
 * broadcasts an "updateStatus" intent, opens the evaluation detail screen and finishes.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.common.bean.IBean
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityEvaluationBinding
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel

class OrderEvaluationActivity : OrderBaseActivity<OrderEvaluationViewModel, OrderActivityEvaluationBinding>(),
    BindingRecycleViewAdapter.OnItemSelectedListener {

    override fun getViewModelClass(): Class<OrderEvaluationViewModel> = OrderEvaluationViewModel::class.java

    override fun getLayout(): Int {
        return R.layout.order_activity_evaluation
    }

    /**
     * The item listener is attached only if the rv_evaluation view exists and its adapter is
     * already a BindingRecycleViewAdapter. Otherwise label taps never reach onItemSelected.
     */
    override fun init() {
        payReceiver = EvaluationPayReceiver()
        val filter = IntentFilter().apply {
            addAction("payorder.action")
        }
        ContextCompat.registerReceiver(this, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        val rvEvaluation = findViewById<BindingRecycleView>(R.id.rv_evaluation)
        (rvEvaluation?.adapter as? BindingRecycleViewAdapter)?.setOnItemSelectedListener(this)
    }

    override fun initData() {
        mBinding.tvOrderName.visibility = View.VISIBLE
        mBinding.groupIntercity.visibility = View.GONE
        // A missing orderId becomes an empty string, and that value is then used for both requests
        // below.
        mViewModel.setOrderId(intent.getStringExtra("orderId") ?: "")
        mViewModel.setIsAppointment(intent.getIntExtra("isAppointment", 0))
        mViewModel.requestOrderDetail(mViewModel.getOrderId())
        mViewModel.requestEvaluationLabels()
    }

    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        when(actionCode){
           4096->{
               // Payment opens only when pay params exist. With null params the code does nothing.
               if (mViewModel.getPayParams()!=null){
                   navPayment(mViewModel.getPayParams()!!)
               }
           }
            4112->{
                openBillDetail()
            }
            4097->{
                val service = Intent("updateStatus")
                    // Status 3 is sent as it is, and any other status is sent as 7; for example, 5
                    // becomes 7. strokeStatus is always 134.
                    if (mViewModel.getOrderStatus()== 3)
                    service.putExtra("orderStatus",mViewModel.getOrderStatus())
                else
                    service.putExtra("orderStatus",7)

                service.putExtra("strokeStatus",134)
                service.putExtra("mOrderId",mViewModel.getOrderId())
                // The broadcast goes out before the detail screen opens and this one finishes.
                sendBroadcast(service)
                openEvaluationDetail()
                finish()
            }
        }
    }

    /**
     * 打开账单详情
     */
    private fun openBillDetail() {
        val intent = Intent(this, OrderBillDetailActivity::class.java).apply {
            putExtra("orderId", mViewModel.getOrderId())
            putExtra("isAppointment", mViewModel.getIsAppointment())
        }
        startActivity(intent)
    }

    //打开评价详情页面
    private fun openEvaluationDetail() {
        val intent = Intent(this, OrderEvaluationDetailActivity::class.java).apply {
            putExtra("orderId", mViewModel.getOrderId())
            putExtra("isAppointment", mViewModel.getIsAppointment())
        }
        startActivity(intent)
    }

    override fun bindViewModel(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
    }

    /**
     * Toggles the label and swaps its background to match: gray when deselected, the bgede
     * drawable when selected. Items that are not EvaluationLabel are ignored.
     */
    override fun onItemSelected(iBean: IBean) {
        val bean = iBean as? OrderEvaluationViewModel.EvaluationLabel ?: return
        if (bean.isSelect().get()) {
            bean.isSelect().set(false)
            bean.bgResource().set(R.drawable.order_btn_rectangle_gray_5)
        } else {
            bean.isSelect().set(true)
            bean.bgResource().set(R.drawable.order_radius_bgede_d5)
        }
    }

    var payReceiver: EvaluationPayReceiver? = null

    /**
     * The intent's contents are ignored. Any payorder.action broadcast sets the pay status text to
     * the two strings joined together.
     */
    inner class EvaluationPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewModel.payStatusText()
                .set(
                   getString(R.string.order_have_paid) + getString(R.string.order_travel_costs)
                )
        }
    }

    /**
     * The base cleanup runs before the receiver is unregistered. If payReceiver is null because
     * init never ran, nothing is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        payReceiver?.let {
            unregisterReceiver(it)
        }
    }



}
