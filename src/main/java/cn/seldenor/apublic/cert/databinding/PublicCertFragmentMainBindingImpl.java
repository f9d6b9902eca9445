/*
 * Binding class for the layout shown by PublicCertMainFragment, with no logic beyond PlainBinding.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** public_cert_fragment_main: binds no variable. */
public class PublicCertFragmentMainBindingImpl extends PlainBinding {
    /**
     * Forwards the component and the root view to PlainBinding.
     */
    public PublicCertFragmentMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
