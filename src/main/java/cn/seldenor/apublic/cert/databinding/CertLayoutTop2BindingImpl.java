/*
 * Binding class for the cert_layout_top2 layout, adding nothing to PlainBinding.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_layout_top2: binds no variable. */
public class CertLayoutTop2BindingImpl extends PlainBinding {
    /**
     * Hands the component and the root view to PlainBinding.
     */
    public CertLayoutTop2BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
