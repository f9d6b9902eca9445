/*
 * Builds the withdrawal-list binding by passing the component and root view to PlainBinding,
 * adding no fields or methods.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_fragment_withdraw_list: binds no variable. */
public class PersonFragmentWithdrawListBindingImpl extends PlainBinding {
    public PersonFragmentWithdrawListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
