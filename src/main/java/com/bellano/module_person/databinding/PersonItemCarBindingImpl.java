package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.seldenor.lpublic.base.VariableBinding;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import com.bellano.module_person.BR;
import com.bellano.module_person.ui.car.CarListVModel;

/**
 * person_item_car: one of the driver's cars: plate and brand, the co-driver, the state icon, the
 * car in use, and the switch that chooses the car (click 1).
 */
public class PersonItemCarBindingImpl extends VariableBinding<CarListVModel.CarItemModel> {
    public PersonItemCarBindingImpl(@Nullable Object component, View root) {
        super(component, root, 6, 0, BR.modeCar);
        view(4).setOnClickListener(v -> {
            if (variable != null) variable.onClickView(1);
        });
    }

    @Override
    protected void bind(@Nullable CarListVModel.CarItemModel car) {
        if (car == null) return;
        setText(1, car.getLicenceLabel());
        setText(2, car.getSubDriverText());
        view(2).setVisibility(car.getCoDriverVisibility());
        BindingAdapterKt.bindImageResource(view(3), car.getStateIcon());
        BindingAdapterKt.bindImageResource(view(4), car.getSwitchIcon());
        view(5).setVisibility(car.isChosen() ? View.VISIBLE : View.GONE);
    }
}
