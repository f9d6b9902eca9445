/*
 * Builds the settings-screen binding by passing the component and root view to PlainBinding, with
 * no fields or methods of its own.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_fragment_setting: binds no variable. */
public class PersonFragmentSettingBindingImpl extends PlainBinding {
    public PersonFragmentSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
