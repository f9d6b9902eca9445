/*
 * Creates the binding of cert_dialog_license_number by passing the component and root view
 * straight to PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_dialog_license_number: binds no variable. */
public class CertDialogLicenseNumberBindingImpl extends PlainBinding {
    public CertDialogLicenseNumberBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
