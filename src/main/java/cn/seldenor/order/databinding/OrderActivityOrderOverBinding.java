/*
 * Base type of the order-over binding: the constructor receives the mapped call image, subclasses
 * implement setViewModel, and getViewModel returns the @Bindable mViewModel field.
 */
package cn.seldenor.order.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.viewmodel.OrderOverVModel;

/**
 * Base for the order-over screen's binding: the call image and the bound view model.
 */
public abstract class OrderActivityOrderOverBinding extends ViewDataBinding {
    public final ImageView imageView;

    @Bindable
    public OrderOverVModel mViewModel;

    public OrderActivityOrderOverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * OrderOverActivity calls this from init, right after the base activity creates the view
     * model.
     */
    public abstract void setViewModel(@Nullable OrderOverVModel viewModel);

    @Nullable
    public OrderOverVModel getViewModel() {
        return mViewModel;
    }
}
