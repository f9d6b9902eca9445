/*
 * Builds the main-title binding by passing the component and root view to PlainBinding, adding no
 * fields or methods.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_layout_main_title: binds no variable. */
public class PersonLayoutMainTitleBindingImpl extends PlainBinding {
    public PersonLayoutMainTitleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
