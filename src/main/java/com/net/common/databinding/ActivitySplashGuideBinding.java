/*
 * Abstract holder for the six views of the splash guide layout, among them a BannerViewPager, two
 * ImageViews and a MediumBoldTextView, set through the protected constructor. Static inflate
 * overloads create the tree and the binding together through ViewDataBinding.inflateInternal,
 * under a given parent or detached, and bind wraps a tree inflated elsewhere. Overloads with no
 * component argument fill in DataBindingUtil.getDefaultComponent before delegating to the
 * deprecated ones.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;
import com.net.common.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Typed holder for the views of R.layout.activity_splash_guide.
 */
public abstract class ActivitySplashGuideBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerGuide;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView imgGuideLeft;

  @NonNull
  public final ImageView imgGuideRight;

  @NonNull
  public final LinearLayoutCompat llGuideIndicator;

  @NonNull
  public final MediumBoldTextView tvJumpMain;

  /**
   * Protected, so instances come only from a subclass; each view is stored as given in a final
   * field set only here.
   */
  protected ActivitySplashGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerGuide,
      ConstraintLayout clView,
      ImageView imgGuideLeft,
      ImageView imgGuideRight,
      LinearLayoutCompat llGuideIndicator,
      MediumBoldTextView tvJumpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuide = bannerGuide;
    this.clView = clView;
    this.imgGuideLeft = imgGuideLeft;
    this.imgGuideRight = imgGuideRight;
    this.llGuideIndicator = llGuideIndicator;
    this.tvJumpMain = tvJumpMain;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the root itself.
   */
  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashGuideBinding>inflateInternal(inflater, R.layout.activity_splash_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the root view gets no parent.
    return ViewDataBinding.<ActivitySplashGuideBinding>inflateInternal(inflater, R.layout.activity_splash_guide, null, false, component);
  }

  public static ActivitySplashGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the cast relies on the view having been
   * inflated from activity_splash_guide.
   */
  @Deprecated
  public static ActivitySplashGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashGuideBinding)bind(component, view, R.layout.activity_splash_guide);
  }
}
