/*
 * Exposes the petbetu main layout's views as final fields: left and right tab containers, left and
 * right images, the root ConstraintLayout and a ViewPager2. The included network-error layout is
 * exposed as a nested ViewNetErrorBinding. Static factories inflate R.layout.activity_main_petbetu
 * or bind an existing view to it, all ending in ViewDataBinding.inflateInternal or bind. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_main_petbetu.
 */
public abstract class ActivityMainPetbetuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTabLeft;

  @NonNull
  public final ConstraintLayout clTabRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * This is a nested binding rather than a view, so the included layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewNetErrorBinding viewNetError;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the views a subclass has already resolved; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityMainPetbetuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTabLeft,
      ConstraintLayout clTabRight,
      ImageView imgLeft,
      ImageView imgRight,
      ConstraintLayout layoutRoot,
      ViewNetErrorBinding viewNetError,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabLeft = clTabLeft;
    this.clTabRight = clTabRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutRoot = layoutRoot;
    this.viewNetError = viewNetError;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainPetbetuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPetbetuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPetbetuBinding>inflateInternal(inflater, R.layout.activity_main_petbetu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainPetbetuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPetbetuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached.
    return ViewDataBinding.<ActivityMainPetbetuBinding>inflateInternal(inflater, R.layout.activity_main_petbetu, null, false, component);
  }

  public static ActivityMainPetbetuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPetbetuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_main_petbetu instead of inflating a new one.
    return (ActivityMainPetbetuBinding)bind(component, view, R.layout.activity_main_petbetu);
  }
}
