/*
 * Reuses the evaluation screen's binding under the detail id and adds the complete and reset
 * buttons, views 10 and 11. Because the base's getVm reads the same variable, only setVm needs to
 * change its id.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/**
 * Base for order_activity_evaluation_detail: the evaluation's views and the complete and reset
 * buttons; its variable (vm) is order_vm_evaluation_detail.
 */
public abstract class OrderActivityEvaluationDetailBinding extends OrderActivityEvaluationBinding {
    public final TextView tvComplete;
    public final TextView tvReset;

    protected OrderActivityEvaluationDetailBinding(DataBindingComponent component, View root) {
        // 12 views, one more than the evaluation screen's 11, to make room for view 11.
        super(component, root, 12, BR.order_vm_evaluation_detail);
        tvComplete = (TextView) views[10];
        tvReset = (TextView) views[11];
    }

    @Override
    public void setVm(OrderEvaluationViewModel vm) {
        // The base would pass order_vm_evaluation (16); this binding was built with
        // order_vm_evaluation_detail (22).
        setVariable(BR.order_vm_evaluation_detail, vm);
    }
}
