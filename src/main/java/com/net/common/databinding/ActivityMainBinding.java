/*
 * Exposes the main layout's views as final fields: a ViewPager2, a themed bottom tab view inside
 * its FrameLayout parent, a plain View, and the root ConstraintLayout. The included network-error
 * layout is exposed as its own ViewNetErrorBinding. Static factories inflate
 * R.layout.activity_main or bind an existing view to it, each ending in
 * ViewDataBinding.inflateInternal or bind. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvozo.component.maintab.XThemeMainTabView;
import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final XThemeMainTabView bottomView;

  @NonNull
  public final FrameLayout bottomViewParent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View vFont;

  /**
   * Unlike the other fields, this is a nested binding, so views of the included layout are reached
   * through it rather than directly.
   */
  @NonNull
  public final ViewNetErrorBinding viewNetError;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the subclass after it has resolved every view; it only stores the references.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XThemeMainTabView bottomView,
      FrameLayout bottomViewParent,
      ConstraintLayout layoutRoot,
      View vFont,
      ViewNetErrorBinding viewNetError,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.bottomViewParent = bottomViewParent;
    this.layoutRoot = layoutRoot;
    this.vFont = vFont;
    this.viewNetError = viewNetError;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a root that is not attached to any ViewGroup.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds an already inflated activity_main view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
