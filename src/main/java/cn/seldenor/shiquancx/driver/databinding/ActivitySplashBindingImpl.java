/*
 * Binding for the splash layout that binds no variable; it only hands the component and root view
 * to PlainBinding.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

public class ActivitySplashBindingImpl extends PlainBinding {
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
