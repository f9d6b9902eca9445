/*
 * Typed handle on the cert_activity_auth layout: it holds the included top-bar binding and the
 * bound CertAuthViewModel, while concrete subclasses supply setViewModel. The inflate and bind
 * factories all reach ViewDataBinding with R.layout.cert_activity_auth, and the overloads without
 * a component pass DataBindingUtil's default component.
 */
package cn.seldenor.speciallycert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.databinding.PublicLayoutTopBinding;
import cn.seldenor.speciallycert.R;
import cn.seldenor.speciallycert.viewmodel.CertAuthViewModel;

public abstract class CertActivityAuthBinding extends ViewDataBinding {
  /**
   * Binding of the included top layout; the constructor registers it with setContainedBinding as a
   * child binding of this one.
   */
  @NonNull
  public final PublicLayoutTopBinding topBinding;

  /**
   * Stays null unless a subclass assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  public CertAuthViewModel mViewModel;

  public CertActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublicLayoutTopBinding topBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBinding = topBinding;
    setContainedBinding(this.topBinding);
  }

  public abstract void setViewModel(@Nullable CertAuthViewModel viewModel);

  @Nullable
  public CertAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CertActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps the LayoutInflater meaning: when it is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CertActivityAuthBinding>inflateInternal(inflater, R.layout.cert_activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static CertActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached from any container.
    return ViewDataBinding.<CertActivityAuthBinding>inflateInternal(inflater, R.layout.cert_activity_auth, null, false, component);
  }

  public static CertActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up through the registered mappers with
    // R.layout.cert_activity_auth, and the result is cast to this type.
    return (CertActivityAuthBinding)bind(component, view, R.layout.cert_activity_auth);
  }
}
