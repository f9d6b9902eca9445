/*
 * Binds the car-list layout to a CarListVModel. setViewModel stores the model under BR.viewModel
 * through the base class, and getViewModel returns it. Each bind passes the model's car list to
 * view 1 with BindingAdapterKt.setItems, or null when no model is set.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import com.bellano.module_person.BR;
import com.bellano.module_person.ui.car.CarListVModel;

/**
 * personal_car_list: the driver's cars (rv_car).
 */
public class PersonalCarListBinding extends VariableBinding<CarListVModel> {
    protected PersonalCarListBinding(@Nullable Object component, View root) {
        super(component, root, 2, 0, BR.viewModel);
    }

    @Nullable
    public CarListVModel getViewModel() {
        return variable;
    }

    public void setViewModel(@Nullable CarListVModel viewModel) {
        setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected void bind(@Nullable CarListVModel viewModel) {
        BindingAdapterKt.setItems(view(1), viewModel == null ? null : viewModel.getCarList());
    }
}
