/*
 * Hands the person_fragment_car_audit layout's component and root straight to PlainBinding, with
 * nothing more to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_fragment_car_audit: binds no variable. */
public class PersonFragmentCarAuditBindingImpl extends PlainBinding {
    public PersonFragmentCarAuditBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
