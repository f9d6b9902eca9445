/*
 * Binding of the GPS-tip dialog layout; it binds no variable and passes component and root to
 * PlainBinding.
 */
package cn.seldenor.order.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

public class OrderDialogGpsTipBindingImpl extends PlainBinding {
    public OrderDialogGpsTipBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
