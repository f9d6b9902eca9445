/*
 * Binding class for the city dialog's layout, relying entirely on PlainBinding.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** public_cert_dialog_city: binds no variable. */
public class PublicCertDialogCityBindingImpl extends PlainBinding {
    /**
     * The component and the root view pass unchanged to PlainBinding's constructor.
     */
    public PublicCertDialogCityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
