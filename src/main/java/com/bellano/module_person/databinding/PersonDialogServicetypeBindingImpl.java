/*
 * Hands the person_dialog_servicetype layout's component and root straight to PlainBinding, with
 * nothing more to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_dialog_servicetype: binds no variable. */
public class PersonDialogServicetypeBindingImpl extends PlainBinding {
    public PersonDialogServicetypeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
