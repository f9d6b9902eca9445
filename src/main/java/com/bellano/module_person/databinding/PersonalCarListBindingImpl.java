/*
 * Public subclass that exposes PersonalCarListBinding's protected constructor and adds nothing
 * else.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class PersonalCarListBindingImpl extends PersonalCarListBinding {
    public PersonalCarListBindingImpl(@Nullable Object component, View root) {
        super(component, root);
    }
}
