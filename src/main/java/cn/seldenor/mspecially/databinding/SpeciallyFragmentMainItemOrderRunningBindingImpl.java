/*
 * Binds the running-trip reminder. View 1 hands taps to the item's onClickView(1), and bind copies
 * the spannable time, the title, the status and the passenger into views 2 to 5. Each is read once
 * per bind, and no observable is registered.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * specially_fragment_main_item_order_running: the reminder of the trip under way (its time, its
 * addresses and what the passenger is doing); tapping it hands 1 to onClickView.
 */
public class SpeciallyFragmentMainItemOrderRunningBindingImpl extends VariableBinding<SpeciallyMainViewModel.RunningOrderItem> {

    public SpeciallyFragmentMainItemOrderRunningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views, no observable fields, and the running-order variable id, 36.
        super(bindingComponent, root, 6, 0, BR.specially_fragment_main_item_order_running_bean);
        view(1).setOnClickListener(v -> {
            // Taps are ignored until an item is bound.
            if (variable != null) variable.onClickView(1);
        });
    }

    @Override
    protected void bind(@Nullable SpeciallyMainViewModel.RunningOrderItem item) {
        // A null item leaves the views unchanged.
        if (item == null) return;
        setText(2, item.getSpannableText());
        setText(3, item.getTitleField().get());
        setText(4, item.getStatusField().get());
        setText(5, item.getPassenger());
    }
}
