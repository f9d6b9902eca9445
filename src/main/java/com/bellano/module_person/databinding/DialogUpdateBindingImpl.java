/*
 * Hands the dialog_update layout's component and root straight to PlainBinding, with nothing more
 * to set up.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** dialog_update: binds no variable. */
public class DialogUpdateBindingImpl extends PlainBinding {
    public DialogUpdateBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
