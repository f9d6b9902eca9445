/*
 * Builds the withdrawal-manager binding by passing the component and root view to PlainBinding,
 * adding no fields or methods.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** personal_withdrawmanager_fragment: binds no variable. */
public class PersonalWithdrawmanagerFragmentBindingImpl extends PlainBinding {
    public PersonalWithdrawmanagerFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
