/*
 * Builds the password-change binding by passing the component and root view straight to
 * PlainBinding, adding no fields or methods.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_fragment_setting_updatepassword: binds no variable. */
public class PersonFragmentSettingUpdatepasswordBindingImpl extends PlainBinding {
    public PersonFragmentSettingUpdatepasswordBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
