/*
 * Declares the views of the order_activity_order_pool layout that a concrete subclass binds to an
 * OrderPoolViewModel, along with the included top-bar binding. Callers get an instance either by
 * inflating that layout or by binding a view that is already inflated. The overloads without a
 * component fall back to DataBindingUtil's default component. The subclass supplies setViewModel,
 * and getViewModel returns whatever that method last stored in mViewModel.
 */
package cn.seldenor.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.seldenor.lpublic.base.RecycleNestedScrollView;
import cn.seldenor.lpublic.databinding.PublicLayoutTopBinding;
import cn.seldenor.lpublic.view.BindingRecycleView;
import cn.seldenor.order.R;
import cn.seldenor.order.viewmodel.OrderPoolViewModel;

public abstract class OrderActivityOrderPoolBinding extends ViewDataBinding {
  @NonNull
  public final BindingRecycleView recycleView;

  @NonNull
  public final PublicLayoutTopBinding layoutTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecycleNestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @Bindable
  public OrderPoolViewModel mViewModel;

  public OrderActivityOrderPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingRecycleView recycleView, PublicLayoutTopBinding layoutTop, LinearLayout linearLayout,
      RecycleNestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefresh, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.layoutTop = layoutTop;
    // Registers the include as a child binding so it is bound along with this one.
    setContainedBinding(this.layoutTop);
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefresh = swipeRefresh;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setViewModel(@Nullable OrderPoolViewModel viewModel);

  @Nullable
  public OrderPoolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params and becomes the parent only if attachToRoot is
    // true.
    return ViewDataBinding.<OrderActivityOrderPoolBinding>inflateInternal(inflater, R.layout.order_activity_order_pool, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityOrderPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view stays detached and receives no layout params from a
    // parent.
    return ViewDataBinding.<OrderActivityOrderPoolBinding>inflateInternal(inflater, R.layout.order_activity_order_pool, null, false, component);
  }

  public static OrderActivityOrderPoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityOrderPoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from order_activity_order_pool, using that layout id.
    return (OrderActivityOrderPoolBinding)bind(component, view, R.layout.order_activity_order_pool);
  }
}
