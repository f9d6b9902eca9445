/*
 * Builds the order-guide binding by passing the component and root view to PlainBinding, with
 * nothing added.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_order_guide: binds no variable. */
public class PersonOrderGuideBindingImpl extends PlainBinding {
    public PersonOrderGuideBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
