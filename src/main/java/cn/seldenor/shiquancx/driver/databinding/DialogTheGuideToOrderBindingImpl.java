/*
 * Binds GuideToOrderViewModel to the guide dialog by sending taps on views 1 and 2 to its
 * onViewClick as 1 and 2. GuideToOrderDialog sets this variable and reacts to the view model's
 * uiEvent.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.shiquancx.driver.BR;
import cn.seldenor.shiquancx.driver.viewmodel.dialog.GuideToOrderViewModel;

/**
 * dialog_the_guide_to_order: "got it" (click 1) and "not now" (click 2).
 */
public class DialogTheGuideToOrderBindingImpl extends VariableBinding<GuideToOrderViewModel> {
    public DialogTheGuideToOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views, indexes 0 to 2, and no observe slot, since nothing from the view model is
        // displayed.
        super(bindingComponent, root, 3, 0, BR.vm_guide_to_order);
    }

    @Override
    protected void bind(GuideToOrderViewModel viewModel) {
        ((View) views[1]).setOnClickListener(v -> viewModel.onViewClick(1));
        ((View) views[2]).setOnClickListener(v -> viewModel.onViewClick(2));
    }
}
