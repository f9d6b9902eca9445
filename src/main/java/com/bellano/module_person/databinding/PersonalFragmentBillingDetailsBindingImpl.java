/*
 * Builds the billing-details binding by passing the component and root view to PlainBinding,
 * adding no fields or methods.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** personal_fragment_billing_details: binds no variable. */
public class PersonalFragmentBillingDetailsBindingImpl extends PlainBinding {
    public PersonalFragmentBillingDetailsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
