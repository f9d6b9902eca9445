package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderPushViewModel;

/**
 * A pushed order: title (1), time (2), from (3), to (4, hidden for a one-button order without
 * one), distance to the pick-up (5), price (6) and trip distance (7); grab (8) and close (9).
 */
public class OrderFragmentOrderPushBindingImpl extends OrderBinding {

    public OrderFragmentOrderPushBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 10, BR.order_vm_order_push, 8);
        click(8, 1);
        click(9, 2);
    }

    @Override
    protected void bind() {
        OrderPushViewModel vm = (OrderPushViewModel) variable;
        setText(1, watch(vm.getTitleText()).get());
        setText(2, watch(vm.getTimeText()).get());
        setText(3, watch(vm.getOriginText()).get());
        setText(4, watch(vm.getDestinationText()).get());
        visible(4, watch(vm.getDestinationVisibility()).get() == 1);
        setText(5, watch(vm.getDistanceSpan()).get());
        setText(6, watch(vm.getPriceSpan()).get());
        setText(7, watch(vm.getDistanceDetailSpan()).get());
    }
}
