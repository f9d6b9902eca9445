/*
 * Creates the binding of cert_dialog_seats by passing the component and root view straight to
 * PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_dialog_seats: binds no variable. */
public class CertDialogSeatsBindingImpl extends PlainBinding {
    public CertDialogSeatsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
