package cn.seldenor.mspecially.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.seldenor.lpublic.base.PlainBinding;

/**
 * The binding of a layout that binds no variable (see PlainBinding).
 */
public class SpeciallyItemPushImageBgBindingImpl extends PlainBinding {
    public SpeciallyItemPushImageBgBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
