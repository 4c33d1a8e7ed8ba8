/*
 * Holds typed references to the views of the xtheme_view_float layout: a ConstraintLayout root and
 * seven XThemeFloatItemView children, one bottom view and six numbered ones. Callers get an
 * instance in one of two ways. inflate builds the view tree and the binding together, while bind
 * wraps a tree already inflated from this layout. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated counterpart, so every path ends in
 * ViewDataBinding's inflateInternal or bind helper. Those helpers create the concrete subclass.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.floatView.XThemeFloatItemView;

/**
 * Abstract because the concrete subclass does the view lookup; each view field is final and is
 * assigned once, in the constructor.
 */
public abstract class XthemeViewFloatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final XThemeFloatItemView floatBottomView;

  @NonNull
  public final XThemeFloatItemView floatView1;

  @NonNull
  public final XThemeFloatItemView floatView2;

  @NonNull
  public final XThemeFloatItemView floatView3;

  @NonNull
  public final XThemeFloatItemView floatView4;

  @NonNull
  public final XThemeFloatItemView floatView5;

  @NonNull
  public final XThemeFloatItemView floatView6;

  /**
   * Views arrive by position, so the argument order must match the casts in the subclass. Swapping
   * two same-typed arguments such as floatView1 and floatView2 would still compile but bind the
   * wrong views.
   */
  protected XthemeViewFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, XThemeFloatItemView floatBottomView, XThemeFloatItemView floatView1,
      XThemeFloatItemView floatView2, XThemeFloatItemView floatView3,
      XThemeFloatItemView floatView4, XThemeFloatItemView floatView5,
      XThemeFloatItemView floatView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.floatBottomView = floatBottomView;
    this.floatView1 = floatView1;
    this.floatView2 = floatView2;
    this.floatView3 = floatView3;
    this.floatView4 = floatView4;
    this.floatView5 = floatView5;
    this.floatView6 = floatView6;
  }

  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rules: with true, root must be non-null and the new
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeViewFloatBinding>inflateInternal(inflater, R.layout.xtheme_view_float, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<XthemeViewFloatBinding>inflateInternal(inflater, R.layout.xtheme_view_float, null, false, component);
  }

  @NonNull
  public static XthemeViewFloatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, so the cast holds only when view was
    // inflated from xtheme_view_float.
    return (XthemeViewFloatBinding)bind(component, view, R.layout.xtheme_view_float);
  }
}
