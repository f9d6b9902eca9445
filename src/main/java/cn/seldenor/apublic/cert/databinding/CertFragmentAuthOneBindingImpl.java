/*
 * Creates the binding of cert_fragment_auth_one by passing the component and root view straight to
 * PlainBinding's constructor and adding nothing more.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** cert_fragment_auth_one: binds no variable. */
public class CertFragmentAuthOneBindingImpl extends PlainBinding {
    public CertFragmentAuthOneBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
