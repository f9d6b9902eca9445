/*
 * Abstract binding for the specially_activity_order_detailed_new layout. It holds final references
 * to thirteen views, handed in through the constructor, and a bindable order-detail view model
 * whose setter is left to a subclass. The static inflate and bind methods all pass this layout's
 * resource id to ViewDataBinding. On that path the module mapper's getDataBinder checks the root
 * tag and creates SpeciallyActivityOrderDetailedNewBindingImpl. The overloads without a component
 * use DataBindingUtil's default component.
 */
package cn.seldenor.mspecially.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.view.seekbar.VerificationSeekBar;
import cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel;

public abstract class SpeciallyActivityOrderDetailedNewBinding extends ViewDataBinding {
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final VerificationSeekBar seekbarBtn;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  @Bindable
  public SpeciallyOrderDetailViewModel mViewModel;

  public SpeciallyActivityOrderDetailedNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupAddress, AppCompatImageView iconView, TextView textView,
      AppCompatImageView arrowView, VerificationSeekBar seekbarBtn, TextView priceText,
      TextView timeText, TextView addressText, TextView distanceText, TextView statusText,
      ConstraintLayout container, View divider, View spacer) {
    // The superclass receives the binding component, the root view and the number of observed
    // local fields. The view fields are then copied in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAddress = groupAddress;
    this.iconView = iconView;
    this.textView = textView;
    this.arrowView = arrowView;
    this.seekbarBtn = seekbarBtn;
    this.priceText = priceText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.statusText = statusText;
    this.container = container;
    this.divider = divider;
    this.spacer = spacer;
  }

  /**
   * The abstract setter lets each concrete binding store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SpeciallyOrderDetailViewModel viewModel);

  @Nullable
  public SpeciallyOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpeciallyActivityOrderDetailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeciallyActivityOrderDetailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeciallyActivityOrderDetailedNewBinding>inflateInternal(inflater, cn.seldenor.mspecially.R.layout.specially_activity_order_detailed_new, root, attachToRoot, component);
  }

  @NonNull
  public static SpeciallyActivityOrderDetailedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeciallyActivityOrderDetailedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view gets no layout parameters from a container.
    return ViewDataBinding.<SpeciallyActivityOrderDetailedNewBinding>inflateInternal(inflater, cn.seldenor.mspecially.R.layout.specially_activity_order_detailed_new, null, false, component);
  }

  public static SpeciallyActivityOrderDetailedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeciallyActivityOrderDetailedNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding. A view whose tag is not
    // "layout/specially_activity_order_detailed_new_0" makes getDataBinder throw
    // IllegalArgumentException before the cast is reached.
    return (SpeciallyActivityOrderDetailedNewBinding)ViewDataBinding.bind(component, view, cn.seldenor.mspecially.R.layout.specially_activity_order_detailed_new);
  }
}
