/*
 * Creates the binding of cert_activity_model_item by passing the component and root view straight
 * to PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_activity_model_item: binds no variable. */
public class CertActivityModelItemBindingImpl extends PlainBinding {
    public CertActivityModelItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
