/*
 * Exposes the single XThemeBannerView of the xtheme_component_banner_binder layout as a typed
 * field. Every inflate overload hands R.layout.xtheme_component_banner_binder to
 * ViewDataBinding.inflateInternal, and bind goes through ViewDataBinding.bind with that id. The
 * framework decides which concrete subclass is returned. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.banner.XThemeBannerView;

/**
 * Abstract base holding the view reference. Binding logic such as dirty flags and passes belongs
 * to the concrete subclass created by the framework.
 */
public abstract class XthemeComponentBannerBinderBinding extends ViewDataBinding {
  @NonNull
  public final XThemeBannerView bannerView;

  protected XthemeComponentBannerBinderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XThemeBannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // bannerView is final and non-null for the life of the binding, so callers can hold it without
    // checks.
    this.bannerView = bannerView;
  }

  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.xtheme_component_banner_binder tells the framework which layout to inflate and
    // which binding class to create for it.
    return ViewDataBinding.<XthemeComponentBannerBinderBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_binder, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root to a view
    // tree.
    return ViewDataBinding.<XthemeComponentBannerBinderBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_binder, null, false, component);
  }

  public static XthemeComponentBannerBinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentBannerBinderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view that was inflated from this layout rather than inflating a new one.
    // The result is cast to this type.
    return (XthemeComponentBannerBinderBinding)bind(component, view, R.layout.xtheme_component_banner_binder);
  }
}
