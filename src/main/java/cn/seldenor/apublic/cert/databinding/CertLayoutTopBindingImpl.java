/*
 * Binding class for the cert_layout_top layout, adding nothing to PlainBinding.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_layout_top: binds no variable. */
public class CertLayoutTopBindingImpl extends PlainBinding {
    /**
     * Hands the component and the root view on to PlainBinding.
     */
    public CertLayoutTopBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
