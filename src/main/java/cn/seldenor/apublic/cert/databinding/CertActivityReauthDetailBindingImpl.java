/*
 * Creates the binding of cert_activity_reauth_detail by passing the component and root view
 * straight to PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_activity_reauth_detail: binds no variable. */
public class CertActivityReauthDetailBindingImpl extends PlainBinding {
    public CertActivityReauthDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
