/*
 * Builds the city-selection binding by passing the component and root view to PlainBinding, with
 * nothing added.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** personal_fragment_city_new: binds no variable. */
public class PersonalFragmentCityNewBindingImpl extends PlainBinding {
    public PersonalFragmentCityNewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
