/*
 * Declares the four view references of the vertical showcase layout and the static ways to obtain
 * them. The inflate overloads build the tree from
 * R.layout.xtheme_component_showcase_binder_vertical, and the bind overloads wrap a view that
 * already exists. Every overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the deprecated form that takes one, so each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The fields are final and set only in the protected
 * constructor, so a subclass must look the views up before calling it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrotia.xtheme.R;

public abstract class XthemeComponentShowcaseBinderVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvLeftShowCase;

  @NonNull
  public final RecyclerView rvRightShowCase;

  @NonNull
  public final FlexboxLayout verticalShowCase;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields the
   * subclass tracks; the views are stored in the same order as the parameters.
   */
  protected XthemeComponentShowcaseBinderVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RecyclerView rvLeftShowCase,
      RecyclerView rvRightShowCase, FlexboxLayout verticalShowCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvLeftShowCase = rvLeftShowCase;
    this.rvRightShowCase = rvRightShowCase;
    this.verticalShowCase = verticalShowCase;
  }

  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderVerticalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, root, attachToRoot, component);
  }

  /**
   * root is passed as null with attachToRoot false, so the returned root view belongs to no
   * ViewGroup and the caller must add it.
   */
  @NonNull
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XthemeComponentShowcaseBinderVerticalBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, null, false, component);
  }

  public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which binding to build for view, and the result is cast
   * back to this type.
   */
  @Deprecated
  public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (XthemeComponentShowcaseBinderVerticalBinding)bind(component, view, R.layout.xtheme_component_showcase_binder_vertical);
  }
}
