/*
 * Subclass of PersonFragmentInfoBinding with a public constructor, while the base keeps its own
 * constructor protected.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class PersonFragmentInfoBindingImpl extends PersonFragmentInfoBinding {
    public PersonFragmentInfoBindingImpl(@Nullable Object component, View root) {
        super(component, root);
    }
}
