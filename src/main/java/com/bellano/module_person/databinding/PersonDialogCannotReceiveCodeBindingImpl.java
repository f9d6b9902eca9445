/*
 * Hands the person_dialog_cannot_receive_code layout's component and root straight to
 * PlainBinding, with nothing more to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** person_dialog_cannot_receive_code: binds no variable. */
public class PersonDialogCannotReceiveCodeBindingImpl extends PlainBinding {
    public PersonDialogCannotReceiveCodeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
