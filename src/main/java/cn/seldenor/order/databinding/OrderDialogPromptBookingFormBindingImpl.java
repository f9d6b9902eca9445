/*
 * Binding of the booking-prompt dialog layout; no variable is bound, only component and root go to
 * PlainBinding.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

public class OrderDialogPromptBookingFormBindingImpl extends PlainBinding {
    public OrderDialogPromptBookingFormBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
