/*
 * Hands the person_activity_fragment layout's component and root straight to PlainBinding, with
 * nothing more to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_activity_fragment: binds no variable. */
public class PersonActivityFragmentBindingImpl extends PlainBinding {
    public PersonActivityFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
