/*
 * Holds the BannerViewPager of the xtheme_view_banner layout and its FrameLayout root. Callers
 * build it with a static inflate overload or wrap an already inflated tree with bind. The
 * overloads without a component supply DataBindingUtil's default one and forward to deprecated
 * variants, which call the binding runtime with the layout id. The runtime then constructs the
 * concrete subclass, whose constructor passes the two views to the protected constructor here.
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
import com.zhpan.bannerview.BannerViewPager;

public abstract class XthemeViewBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FrameLayout clRoot;

  protected XthemeViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, FrameLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clRoot = clRoot;
  }

  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree goes under root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeViewBannerBinding>inflateInternal(inflater, R.layout.xtheme_view_banner, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<XthemeViewBannerBinding>inflateInternal(inflater, R.layout.xtheme_view_banner, null, false, component);
  }

  @NonNull
  public static XthemeViewBannerBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from xtheme_view_banner for the runtime to
    // produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeViewBannerBinding)bind(component, view, R.layout.xtheme_view_banner);
  }
}
