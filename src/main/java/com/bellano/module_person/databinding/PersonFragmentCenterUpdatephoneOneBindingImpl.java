/*
 * Hands the person_fragment_center_updatephone_one layout's component and root straight to
 * PlainBinding, with nothing more to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_fragment_center_updatephone_one: binds no variable. */
public class PersonFragmentCenterUpdatephoneOneBindingImpl extends PlainBinding {
    public PersonFragmentCenterUpdatephoneOneBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
