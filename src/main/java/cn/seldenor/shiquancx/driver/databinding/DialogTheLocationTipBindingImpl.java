/*
 * Binding for the location tip dialog that binds no variable; LocationTipDialog wires its confirm
 * button by id instead.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

public class DialogTheLocationTipBindingImpl extends PlainBinding {
    public DialogTheLocationTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
