/*
 * Binds one evaluation label into the root view, 0: its text is read once, and its background
 * resource passes through watch.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/**
 * An evaluation label: its text on its background, chosen or not.
 */
public class OrderActivityEvaluationItemBindingImpl extends OrderBinding {

    public OrderActivityEvaluationItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, BR.order_activity_evaluation_item_bean);
    }

    protected OrderActivityEvaluationItemBindingImpl(DataBindingComponent component, View root, int variableId) {
        // One view, the root at 0, and one observable, the background.
        super(component, root, 1, variableId, 1);
    }

    @Override
    protected void bind() {
        // Throws ClassCastException if something other than an EvaluationLabel is set under the
        // id.
        OrderEvaluationViewModel.EvaluationLabel label = (OrderEvaluationViewModel.EvaluationLabel) variable;
        setText(0, label.getText());
        ((View) views[0]).setBackgroundResource(watch(label.bgResource()).get());
    }
}
