/*
 * Binds the order-list layout to a PersonalOrderVModel. setViewModel stores the model through the
 * base class under BR.viewModel, and getViewModel reads it back. Each bind passes the model's data
 * list to view 1 through BindingAdapterKt.setItems.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import com.bellano.module_person.BR;
import com.bellano.module_person.ui.order.PersonalOrderVModel;

/**
 * person_fragment_order_list: the driver's orders (brv_load), page by page.
 */
public class PersonFragmentOrderListBinding extends VariableBinding<PersonalOrderVModel> {
    protected PersonFragmentOrderListBinding(@Nullable Object component, View root) {
        super(component, root, 2, 0, BR.viewModel);
    }

    @Nullable
    public PersonalOrderVModel getViewModel() {
        return variable;
    }

    public void setViewModel(@Nullable PersonalOrderVModel viewModel) {
        setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected void bind(@Nullable PersonalOrderVModel viewModel) {
        // A null model still calls setItems, with null items, so the list is updated on every
        // bind.
        BindingAdapterKt.setItems(view(1), viewModel == null ? null : viewModel.getDataList());
    }
}
