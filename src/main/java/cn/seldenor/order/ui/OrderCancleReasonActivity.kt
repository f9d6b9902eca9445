package cn.seldenor.order.ui

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import cn.seldenor.order.BR
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel

/**
 * Lists the reasons to cancel (for the car type level in extra carTypeLevel, 1 when none); the
 * chosen one is the result: extras orderCancleReason and isPersonal.
 */
class OrderCancleReasonActivity : OrderBaseActivity<OrderCancleReasonViewModel, ViewDataBinding>() {

    override fun getLayout() = R.layout.order_activity_order_cancle_reason

    override fun getViewModelClass() = OrderCancleReasonViewModel::class.java

    override fun init() {
        mBinding.setVariable(BR.order_vm_order_cancle_reason, mViewModel)
    }

    override fun initData() {
        mViewModel.loadReasons(intent.getIntExtra("carTypeLevel", 1))
    }

    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        val chosen = mViewModel.chosen
        if (actionCode == 4096 && chosen != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("orderCancleReason", chosen.reason).putExtra("isPersonal", chosen.isSelf))
            finish()
        }
    }
}
