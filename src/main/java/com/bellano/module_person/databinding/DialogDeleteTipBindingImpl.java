/*
 * Hands the dialog_delete_tip layout's component and root straight to PlainBinding, with nothing
 * more to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** dialog_delete_tip: binds no variable. */
public class DialogDeleteTipBindingImpl extends PlainBinding {
    public DialogDeleteTipBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
