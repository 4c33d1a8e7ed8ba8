/*
 * Exposes the FrameLayout of the xtheme_component_banner_view layout as the typed field
 * flContainer. The inflate overloads pass R.layout.xtheme_component_banner_view to
 * ViewDataBinding.inflateInternal, and bind calls ViewDataBinding.bind with that id. The framework
 * returns the matching concrete subclass. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Abstract holder for the container view. Dirty tracking and binding passes belong to the subclass
 * that the framework creates.
 */
public abstract class XthemeComponentBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected XthemeComponentBannerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and non-null once constructed, so it can be used directly as a parent for child views.
    this.flContainer = flContainer;
  }

  @NonNull
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both which XML is inflated and which binding class is returned.
    return ViewDataBinding.<XthemeComponentBannerViewBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the container gets no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<XthemeComponentBannerViewBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_view, null, false, component);
  }

  public static XthemeComponentBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentBannerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from xtheme_component_banner_view, cast to this type.
    return (XthemeComponentBannerViewBinding)bind(component, view, R.layout.xtheme_component_banner_view);
  }
}
