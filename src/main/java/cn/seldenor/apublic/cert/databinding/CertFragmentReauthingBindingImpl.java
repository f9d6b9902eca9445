/*
 * Binding class for the in-review certification screen's layout, built wholly on PlainBinding.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_fragment_reauthing: binds no variable. */
public class CertFragmentReauthingBindingImpl extends PlainBinding {
    /**
     * Passes the component and the root view straight to PlainBinding.
     */
    public CertFragmentReauthingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
