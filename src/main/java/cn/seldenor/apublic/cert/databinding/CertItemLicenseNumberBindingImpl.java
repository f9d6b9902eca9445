/*
 * Binding class for the cert_item_license_number layout; all its behaviour comes from
 * PlainBinding.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_item_license_number: binds no variable. */
public class CertItemLicenseNumberBindingImpl extends PlainBinding {
    /**
     * The component and the root view go to PlainBinding unchanged.
     */
    public CertItemLicenseNumberBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
