package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.order.BR;
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel;

/**
 * Base for order_activity_evaluation (and its detail): the order's name, the intercity group and
 * the bound view model (vm). The order (1), price (3), pay state (4) with its pay click (5), stars
 * (6), labels (7), text (8) and bill detail click (9) are bound alike on both screens.
 */
public abstract class OrderActivityEvaluationBinding extends OrderBinding {
    public final TextView tvOrderName;
    public final Group groupIntercity;

    protected OrderActivityEvaluationBinding(DataBindingComponent component, View root, int viewCount, int variableId) {
        super(component, root, viewCount, variableId, 7);
        tvOrderName = (TextView) views[1];
        groupIntercity = (Group) views[2];
        click(5, 3);
        click(9, 2);
    }

    protected OrderActivityEvaluationBinding(DataBindingComponent component, View root) {
        this(component, root, 11, BR.order_vm_evaluation);
    }

    public OrderEvaluationViewModel getVm() {
        return (OrderEvaluationViewModel) variable;
    }

    public void setVm(OrderEvaluationViewModel vm) {
        setVariable(BR.order_vm_evaluation, vm);
    }

    @Override
    protected void bind() {
        OrderEvaluationViewModel vm = getVm();
        setText(1, watch(vm.getOrderName()).get());
        setText(3, watch(vm.getPriceText()).get());
        setText(4, watch(vm.payStatusText()).get());
        visible(5, watch(vm.getUnpaid()).get());
        ((RatingBar) views[6]).setRating(watch(vm.getRank()).get());
        items(7, watch(vm.getLabels()));
        setText(8, watch(vm.getContent()).get());
    }
}
