/*
 * Declares the PromptItem variable of specially_item_push_prompt_bg and leaves setViewModel to a
 * subclass that binds the layout.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * Typed access to specially_item_push_prompt_bg and its variable.
 */
public abstract class SpeciallyItemPushPromptBgBinding extends ViewDataBinding {
    @Bindable
    protected SpeciallyMainViewModel.PromptItem mViewModel;

    protected SpeciallyItemPushPromptBgBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount sets how many observables a subclass can register.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable SpeciallyMainViewModel.PromptItem viewModel);
}
