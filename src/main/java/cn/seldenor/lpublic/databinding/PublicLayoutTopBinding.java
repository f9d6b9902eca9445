/*
 * Declares the typed binding for public_layout_top. It exposes the leftImage and rootLayout views
 * and one bindable BaseViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate public_layout_top
 * through inflateInternal or wrap an existing view. setViewModel is left to a subclass.
 */
package cn.seldenor.lpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.base.BaseViewModel;

public abstract class PublicLayoutTopBinding extends ViewDataBinding {
    /**
     * The subclass passes both views in from the mapped layout; they are final and set once in the
     * constructor.
     */
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Only a subclass setter writes this field; getViewModel returns null until one is set.
     */
    @Bindable
    public BaseViewModel mViewModel;

    /**
     * A subclass must pass leftImage before rootLayout, matching this parameter order.
     */
    public PublicLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PublicLayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call and then passed down.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PublicLayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PublicLayoutTopBinding>inflateInternal(inflater, cn.seldenor.lpublic.R.layout.public_layout_top, root, attachToRoot, component);
    }
    @NonNull
    public static PublicLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PublicLayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload passes a null parent and false for attaching, so the caller must add the
        // returned root to a parent itself.
        return ViewDataBinding.<PublicLayoutTopBinding>inflateInternal(inflater, cn.seldenor.lpublic.R.layout.public_layout_top, null, false, component);
    }
    public static PublicLayoutTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PublicLayoutTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The general bind result is cast to this type using the layout id of public_layout_top.
        return (PublicLayoutTopBinding)bind(component, view, cn.seldenor.lpublic.R.layout.public_layout_top);
    }
}
