/*
 * Declares the typed binding for public_layout_top2: one bindable BaseViewModel and the static
 * inflate and bind entry points. The overloads without a component pass DataBindingUtil's default
 * component to the component-taking overloads. Those inflate the layout through inflateInternal,
 * or wrap an already inflated view through bind. The concrete subclass supplies setViewModel and
 * the rebind logic.
 */
package cn.seldenor.lpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.base.BaseViewModel;

public abstract class PublicLayoutTop2Binding extends ViewDataBinding {
    /**
     * Only the subclass setter writes this field; getViewModel returns it as is, so it is null
     * until a view model is set.
     */
    @Bindable
    public BaseViewModel mViewModel;

    /**
     * This layout exposes no named views, so only the root and the local field count reach the
     * base class.
     */
    public PublicLayoutTop2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PublicLayoutTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call and then passed down.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PublicLayoutTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PublicLayoutTop2Binding>inflateInternal(inflater, cn.seldenor.lpublic.R.layout.public_layout_top2, root, attachToRoot, component);
    }
    @NonNull
    public static PublicLayoutTop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PublicLayoutTop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload passes a null parent and false for attaching, so the caller must add the
        // returned root to a parent itself.
        return ViewDataBinding.<PublicLayoutTop2Binding>inflateInternal(inflater, cn.seldenor.lpublic.R.layout.public_layout_top2, null, false, component);
    }
    public static PublicLayoutTop2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PublicLayoutTop2Binding bind(@NonNull View view, @Nullable Object component) {
        // The general bind result is cast to this type using the layout id of public_layout_top2.
        return (PublicLayoutTop2Binding)bind(component, view, cn.seldenor.lpublic.R.layout.public_layout_top2);
    }
}
