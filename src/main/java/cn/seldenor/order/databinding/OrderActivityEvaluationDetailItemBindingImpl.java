/*
 * Binds a label the same way OrderActivityEvaluationItemBindingImpl does, but under the
 * order_activity_evaluation_detail_item id (26).
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;

/**
 * A label that the driver gave, shown chosen.
 */
public class OrderActivityEvaluationDetailItemBindingImpl extends OrderActivityEvaluationItemBindingImpl {
    public OrderActivityEvaluationDetailItemBindingImpl(DataBindingComponent component, View root) {
        // Only the variable id differs; the view and field counts come from the parent's protected
        // constructor.
        super(component, root, BR.order_activity_evaluation_detail_item);
    }
}
