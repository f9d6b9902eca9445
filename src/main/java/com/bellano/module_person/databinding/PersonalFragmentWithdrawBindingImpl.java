/*
 * Builds the withdrawal binding by passing the component and root view to PlainBinding, adding no
 * fields or methods.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** personal_fragment_withdraw: binds no variable. */
public class PersonalFragmentWithdrawBindingImpl extends PlainBinding {
    public PersonalFragmentWithdrawBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
