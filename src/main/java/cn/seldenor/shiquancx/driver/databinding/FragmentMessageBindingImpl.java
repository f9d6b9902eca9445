/*
 * Binds MessageViewModel to the message tab by handing its item list to the BindingRecycleView at
 * view 1.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.lpublic.view.BindingRecycleView;
import cn.seldenor.shiquancx.driver.BR;
import cn.seldenor.shiquancx.driver.viewmodel.MessageViewModel;

/**
 * fragment_message: the message tab's rows.
 */
public class FragmentMessageBindingImpl extends VariableBinding<MessageViewModel> {
    public FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views and no observe slot; vm_message is the variable id that MessageFragment sets.
        super(bindingComponent, root, 2, 0, BR.vm_message);
    }

    @Override
    protected void bind(MessageViewModel viewModel) {
        // A null view model still calls setItems, passing a null list.
        BindingAdapterKt.setItems((BindingRecycleView) views[1], viewModel == null ? null : viewModel.getItems());
    }
}
