/*
 * Concrete subclass of PersonFragmentOrderListBinding that makes its protected constructor public
 * and adds no behaviour.
 */
package com.bellano.module_person.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class PersonFragmentOrderListBindingImpl extends PersonFragmentOrderListBinding {
    public PersonFragmentOrderListBindingImpl(@Nullable Object component, View root) {
        super(component, root);
    }
}
