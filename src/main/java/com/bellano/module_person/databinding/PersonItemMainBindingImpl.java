/*
 * Builds the main-item binding by passing the component and root view to PlainBinding, with
 * nothing added.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_item_main: binds no variable. */
public class PersonItemMainBindingImpl extends PlainBinding {
    public PersonItemMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
