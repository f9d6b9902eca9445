package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * Typed access to specially_fragment_main and its view model.
 */
public abstract class SpeciallyFragmentMainBinding extends ViewDataBinding {
    @Bindable
    protected SpeciallyMainViewModel mViewModel;

    protected SpeciallyFragmentMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable SpeciallyMainViewModel viewModel);

    @Nullable
    public SpeciallyMainViewModel getViewModel() {
        return mViewModel;
    }
}
