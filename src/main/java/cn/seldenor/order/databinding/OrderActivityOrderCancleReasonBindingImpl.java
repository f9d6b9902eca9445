/*
 * Binds the cancel-reason screen: bind reads the view model's reason list through watch(), so a
 * change of that list rebinds, and hands the list to the list view at slot 1.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel;

/**
 * The reasons to cancel (1).
 */
public class OrderActivityOrderCancleReasonBindingImpl extends OrderBinding {

    public OrderActivityOrderCancleReasonBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 2, BR.order_vm_order_cancle_reason, 1);
    }

    @Override
    protected void bind() {
        items(1, watch(((OrderCancleReasonViewModel) variable).getReasons()));
    }
}
