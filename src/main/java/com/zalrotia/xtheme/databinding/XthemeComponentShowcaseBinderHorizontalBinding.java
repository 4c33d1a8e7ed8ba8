/*
 * Exposes eight views of the xtheme_component_showcase_binder_horizontal layout as typed fields:
 * the ConstraintLayout root, a BannerViewPager with its IndicatorView, a HorizontalScrollView with
 * a HorizontalScrollBar, and three LinearLayoutCompat containers. The inflate overloads pass that
 * layout id to ViewDataBinding.inflateInternal, and bind uses ViewDataBinding.bind with it. The
 * framework chooses the concrete binding from the id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.HorizontalScrollBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Abstract holder of view references. Dirty tracking, if any, belongs to the concrete subclass.
 */
public abstract class XthemeComponentShowcaseBinderHorizontalBinding extends ViewDataBinding {
  /**
   * The banner pager. Configuring it and supplying its data is left to the caller.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * Indicator view kept next to the banner pager in this binding. Wiring the two together is up to
   * the caller.
   */
  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Scroll bar view paired by name with horizonScrollView. Any link between them has to be made by
   * the caller.
   */
  @NonNull
  public final HorizontalScrollBar horizonScrollBar;

  /**
   * The horizontally scrolling view of this layout.
   */
  @NonNull
  public final HorizontalScrollView horizonScrollView;

  /**
   * LinearLayoutCompat container, one of three fields of this type.
   */
  @NonNull
  public final LinearLayoutCompat scrollContainer;

  /**
   * LinearLayoutCompat container, separate from scrollContainer and viewScroll.
   */
  @NonNull
  public final LinearLayoutCompat viewBanner;

  /**
   * LinearLayoutCompat container, separate from scrollContainer and viewBanner.
   */
  @NonNull
  public final LinearLayoutCompat viewScroll;

  /**
   * Arguments are positional. Swapping two of the same type, such as the three LinearLayoutCompat
   * views, would still compile but put views in the wrong fields.
   */
  protected XthemeComponentShowcaseBinderHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager banner, IndicatorView bannerIndicator,
      ConstraintLayout clRoot, HorizontalScrollBar horizonScrollBar,
      HorizontalScrollView horizonScrollView, LinearLayoutCompat scrollContainer,
      LinearLayoutCompat viewBanner, LinearLayoutCompat viewScroll) {
    // Must run before the fields are assigned. It records the component, the root and the count of
    // watched local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.clRoot = clRoot;
    this.horizonScrollBar = horizonScrollBar;
    this.horizonScrollView = horizonScrollView;
    this.scrollContainer = scrollContainer;
    this.viewBanner = viewBanner;
    this.viewScroll = viewScroll;
  }

  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root must be non-null when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects the XML and the binding class that inflateInternal returns.
    return ViewDataBinding.<XthemeComponentShowcaseBinderHorizontalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, so the root's layout_* attributes get no parent params until it is added
    // to a container.
    return ViewDataBinding.<XthemeComponentShowcaseBinderHorizontalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, null, false, component);
  }

  public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for R.layout.xtheme_component_showcase_binder_horizontal on the view
    // and casts it to this type.
    return (XthemeComponentShowcaseBinderHorizontalBinding)bind(component, view, R.layout.xtheme_component_showcase_binder_horizontal);
  }
}
