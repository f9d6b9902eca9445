/*
 * Binds the bill detail: the price text goes into view 1 and the list of lines into view 2, and
 * both pass through watch.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderBillDetailViewModel;

/**
 * The bill's detail: the total (1) and its lines (2).
 */
public class OrderActivitBillDetailBindingImpl extends OrderBinding {

    public OrderActivitBillDetailBindingImpl(DataBindingComponent component, View root) {
        // 3 views, the bill-detail id (24), and 2 observables, one for each watch in bind.
        super(component, root, 3, BR.order_vm_bill_detail, 2);
    }

    @Override
    protected void bind() {
        // The cast fails if another type is set under this id.
        OrderBillDetailViewModel vm = (OrderBillDetailViewModel) variable;
        setText(1, watch(vm.getPriceText()).get());
        items(2, watch(vm.getItems()));
    }
}
