/*
 * Bill detail screen: init hands the view model to the binding as BR.order_vm_bill_detail, then
 * initData requests the bill for the orderId extra, or an empty id when it is missing.
 */
package cn.seldenor.order.ui

import androidx.databinding.ViewDataBinding
import cn.seldenor.order.BR
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBillDetailViewModel

/**
 * The bill's detail of an order (extra orderId).
 */
class OrderBillDetailActivity : OrderBaseActivity<OrderBillDetailViewModel, ViewDataBinding>() {

    override fun getLayout() = R.layout.order_activit_bill_detail

    override fun getViewModelClass() = OrderBillDetailViewModel::class.java

    override fun init() {
        mBinding.setVariable(BR.order_vm_bill_detail, mViewModel)
    }

    override fun initData() {
        mViewModel.requestBill(intent.getStringExtra("orderId") ?: "")
    }
}
