/*
 * Binds one nearby-order row. The constructor wires the grab button, and bind copies the
 * OrderBean's texts into views 1 to 8, hiding the time, price and seat views when their flags are
 * not 1. Some values are plain getters and others ObservableField reads; this class registers none
 * of them, and the zero field count leaves it none to register.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main_item_order: a nearby order's row (kind, time, addresses, distance,
 * price, carpool seats, passenger) and its grab button, which hands 1 to onClickView.
 */
public class SpeciallyFragmentMainItemOrderBindingImpl extends VariableBinding<SpeciallyMainViewModel.OrderBean> {

    public SpeciallyFragmentMainItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 views, 0 observable fields, and the order bean's variable id, 37.
        super(bindingComponent, root, 10, 0, BR.specially_fragment_main_item_order_bean);
        view(9).setOnClickListener(v -> {
            // A tap before a row is bound does nothing.
            if (variable != null) variable.onClickView(1);
        });
    }

    @Override
    protected void bind(@Nullable SpeciallyMainViewModel.OrderBean item) {
        // A null item leaves the row's views as they last were.
        if (item == null) return;
        setText(1, item.getAppointmentText());
        setText(2, item.getTimeText());
        // Flag 1 shows the view; 0 or any other value hides it. The price and seat flags follow
        // the same rule.
        visible(2, item.getTimeVisibility() == 1);
        setText(3, item.getStartAddressField().get());
        setText(4, item.getEndText());
        BindingAdapterKt.bindTextColor((TextView) view(4), item.getEndColor());
        setText(5, item.getDistanceText().get());
        setText(6, item.getPrice().get());
        visible(6, item.getHasPrice() == 1);
        setText(7, item.getPoolingText().get());
        visible(7, item.getPolingVisi() == 1);
        setText(8, item.getNicknameField().get());
    }
}
