/*
 * Creates the binding of cert_activity_brand_item_letter by passing the component and root view
 * straight to PlainBinding's constructor, with no fields or logic of its own.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_activity_brand_item_letter: binds no variable. */
public class CertActivityBrandItemLetterBindingImpl extends PlainBinding {
    public CertActivityBrandItemLetterBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
