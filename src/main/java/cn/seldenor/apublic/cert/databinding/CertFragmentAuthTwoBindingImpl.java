/*
 * The concrete vehicle-step binding: it only forwards the component and root view to
 * CertFragmentAuthTwoBinding's protected constructor.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class CertFragmentAuthTwoBindingImpl extends CertFragmentAuthTwoBinding {
    public CertFragmentAuthTwoBindingImpl(@Nullable Object component, View root) {
        super(component, root);
    }
}
