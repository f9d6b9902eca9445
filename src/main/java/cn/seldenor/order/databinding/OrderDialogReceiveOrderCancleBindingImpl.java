/*
 * Binds the passenger-cancelled dialog: origin and destination are watched into texts 1 and 2, so
 * either change rebinds, and a tap on view 3 routes tag 1 through click().
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel;

/**
 * The order that the passenger cancelled: from (1), to (2); understood (3).
 */
public class OrderDialogReceiveOrderCancleBindingImpl extends OrderBinding {

    public OrderDialogReceiveOrderCancleBindingImpl(DataBindingComponent component, View root) {
        // Two fields, one for each watch() call in bind.
        super(component, root, 4, BR.viewModel, 2);
        click(3, 1);
    }

    @Override
    protected void bind() {
        OrderReceiveOrderCancleViewModel vm = (OrderReceiveOrderCancleViewModel) variable;
        setText(1, watch(vm.getOriginAddress()).get());
        setText(2, watch(vm.getDestinationAddress()).get());
    }
}
