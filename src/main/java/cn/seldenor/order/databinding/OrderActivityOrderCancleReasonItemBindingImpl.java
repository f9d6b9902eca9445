/*
 * Binds one cancel-reason row: view 1 shows the text of the item's reason, and a tap on that view
 * routes tag 1 through click().
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel;

/**
 * A reason to cancel; a tap chooses it.
 */
public class OrderActivityOrderCancleReasonItemBindingImpl extends OrderBinding {

    public OrderActivityOrderCancleReasonItemBindingImpl(DataBindingComponent component, View root) {
        // No fields: the text is read once per bind and is not watched.
        super(component, root, 2, BR.order_activity_order_cancle_reason_item_bean, 0);
        click(1, 1);
    }

    @Override
    protected void bind() {
        setText(1, ((OrderCancleReasonViewModel.ReasonItem) variable).getReason().getReason());
    }
}
