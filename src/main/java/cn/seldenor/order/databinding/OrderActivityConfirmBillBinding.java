/*
 * Exposes the four fee inputs of order_activity_confirm_bill as fields taken from views 3 to 6,
 * and gets or sets the view model through the order_vm_confirm_bill id.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel;

/**
 * Base for order_activity_confirm_bill: the four amount inputs and the bound view model (vm).
 */
public abstract class OrderActivityConfirmBillBinding extends OrderBinding {
    public final EditText etCarFare;
    public final EditText etBrifee;
    public final EditText etParkingfee;
    public final EditText etTollfee;

    protected OrderActivityConfirmBillBinding(DataBindingComponent component, View root) {
        // 9 views, the confirm-bill id (20), and 7 observables, one for each watch in the
        // subclass's bind.
        super(component, root, 9, BR.order_vm_confirm_bill, 7);
        etCarFare = (EditText) views[3];
        etBrifee = (EditText) views[4];
        etParkingfee = (EditText) views[5];
        etTollfee = (EditText) views[6];
    }

    public OrderConfirmBillViewModel getVm() {
        // Throws ClassCastException if a value of another type was set under the id.
        return (OrderConfirmBillViewModel) variable;
    }

    public void setVm(OrderConfirmBillViewModel vm) {
        setVariable(BR.order_vm_confirm_bill, vm);
    }
}
