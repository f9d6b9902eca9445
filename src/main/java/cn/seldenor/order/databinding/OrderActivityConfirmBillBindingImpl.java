package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel;

/**
 * The bill: price (1) and pricing model (2); the fare (3, shown for a transport) and the fees
 * (4-6) typed back into the view model; bill detail (7) and confirm (8) clicks.
 */
public class OrderActivityConfirmBillBindingImpl extends OrderActivityConfirmBillBinding {

    public OrderActivityConfirmBillBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        input(3, () -> getVm().getFare());
        input(4, () -> getVm().getBriFee());
        input(5, () -> getVm().getParkingFee());
        input(6, () -> getVm().getTollFee());
        click(7, 1);
        click(8, 2);
    }

    @Override
    protected void bind() {
        OrderConfirmBillViewModel vm = getVm();
        setText(1, watch(vm.getPriceText()).get());
        setText(2, watch(vm.getValuationText()).get());
        visible(3, watch(vm.transport()).get());
        setText(3, watch(vm.getFare()).get());
        setText(4, watch(vm.getBriFee()).get());
        setText(5, watch(vm.getParkingFee()).get());
        setText(6, watch(vm.getTollFee()).get());
    }
}
