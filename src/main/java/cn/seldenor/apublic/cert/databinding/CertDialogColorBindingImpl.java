/*
 * Creates the binding of cert_dialog_color by passing the component and root view straight to
 * PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_dialog_color: binds no variable. */
public class CertDialogColorBindingImpl extends PlainBinding {
    public CertDialogColorBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
