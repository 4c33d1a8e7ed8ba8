/*
 * Abstract holder exposing the single FrameLayout of the second splash ad layout, splashContainer,
 * which the Impl subclass supplies. Static inflate methods build the view tree and the binding
 * together through ViewDataBinding.inflateInternal, with or without a parent, and bind wraps an
 * existing tree. Variants with no component argument use DataBindingUtil.getDefaultComponent.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_second_splash_ad.
 */
public abstract class ActivitySecondSplashAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Called only by the Impl subclass, which passes a local field count of 0 and the view cast from
   * slot 1.
   */
  protected ActivitySecondSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every parent-taking inflate call ends here with this layout's id.
    return ViewDataBinding.<ActivitySecondSplashAdBinding>inflateInternal(inflater, R.layout.activity_second_splash_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecondSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecondSplashAdBinding>inflateInternal(inflater, R.layout.activity_second_splash_ad, null, false, component);
  }

  public static ActivitySecondSplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecondSplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from
    // activity_second_splash_ad for the cast to hold.
    return (ActivitySecondSplashAdBinding)bind(component, view, R.layout.activity_second_splash_ad);
  }
}
