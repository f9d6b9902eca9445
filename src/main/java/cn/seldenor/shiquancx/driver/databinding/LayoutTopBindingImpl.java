/*
 * Binding for the top layout; it binds no variable and only passes the component and root to
 * PlainBinding.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

public class LayoutTopBindingImpl extends PlainBinding {
    public LayoutTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
