/*
 * Gives specially_fragment_main a typed view model on top of VariableBinding, which holds it under
 * BR.viewModel.
 */
package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.mspecially.BR;
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel;

/**
 * Typed access to specially_fragment_main and its view model.
 */
public abstract class SpeciallyFragmentMainBinding extends VariableBinding<SpeciallyMainViewModel> {

    protected SpeciallyFragmentMainBinding(Object bindingComponent, View root, int viewCount, int localFieldCount) {
        // BR.viewModel (1) is the id under which setViewModel stores the view model.
        super(bindingComponent, root, viewCount, localFieldCount, BR.viewModel);
    }

    public void setViewModel(@Nullable SpeciallyMainViewModel viewModel) {
        setVariable(BR.viewModel, viewModel);
    }

    @Nullable
    public SpeciallyMainViewModel getViewModel() {
        // Reads the base class's variable field; this class keeps no field of its own.
        return variable;
    }
}
