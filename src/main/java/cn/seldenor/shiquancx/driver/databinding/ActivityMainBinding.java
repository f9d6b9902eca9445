/*
 * Declares the typed face of activity_main for callers: the layout's exposed views as final fields
 * and the view model slot, plus factories that inflate or bind that layout.
 * ActivityMainBindingImpl supplies the concrete constructor arguments and setViewModel, so calling
 * code sees only these fields and methods.
 */
package cn.seldenor.shiquancx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.shiquancx.driver.R;
import cn.seldenor.shiquancx.driver.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headImage;

  @NonNull
  public final ConstraintLayout certLayout;

  @NonNull
  public final ConstraintLayout driverInfoLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView certStatusText;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view model last passed to setViewModel; getViewModel reads it directly, and it stays
   * null until one is set.
   */
  @Bindable
  public MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * arrive already found in the inflated tree, and since the fields are final, each view is fixed
   * for the binding's lifetime.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoLayout, AppCompatImageView headImage, ConstraintLayout certLayout,
      ConstraintLayout driverInfoLayout, View divider, TextView certStatusText, TextView pendingText,
      TextView subtitleText, TextView detailText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.headImage = headImage;
    this.certLayout = certLayout;
    this.driverInfoLayout = driverInfoLayout;
    this.divider = divider;
    this.certStatusText = certStatusText;
    this.pendingText = pendingText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; every inflate path ends in inflateInternal with
    // R.layout.activity_main.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_main root. When a new binding has to be made, the
    // module's mapper requires the root tag "layout/activity_main_0" and throws on a missing or
    // different tag.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
