/*
 * Binding class for the layout that PublicCertTimePickerDialog inflates, though that dialog reads
 * its views through findViewById.
 */
package cn.seldenor.apublic.cert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/** public_cert_dialog_time_picker: binds no variable. */
public class PublicCertDialogTimePickerBindingImpl extends PlainBinding {
    /**
     * Passes the component and the root view to PlainBinding.
     */
    public PublicCertDialogTimePickerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
