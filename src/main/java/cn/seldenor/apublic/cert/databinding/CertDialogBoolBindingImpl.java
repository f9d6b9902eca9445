/*
 * Creates the binding of cert_dialog_bool by passing the component and root view straight to
 * PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_dialog_bool: binds no variable. */
public class CertDialogBoolBindingImpl extends PlainBinding {
    public CertDialogBoolBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
