/*
 * Exposes the five views of the xtheme_empty_view layout, an ImageView and four TextViews, as
 * final fields, and provides static factories that create the binding. The inflate overloads
 * differ in whether a parent, attach flag and component are passed, and all of them reach
 * ViewDataBinding.inflateInternal with R.layout.xtheme_empty_view. bind wraps a tree inflated
 * elsewhere. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class XthemeEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four parameters share the TextView type, so a caller that swaps their order would still
   * compile but fill the wrong fields.
   */
  protected XthemeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvContent, TextView tvLeft, TextView tvRight, TextView tvTitle) {
    // The root and observed field count go to the superclass before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and it also receives the tree when attachToRoot is true.
    return ViewDataBinding.<XthemeEmptyViewBinding>inflateInternal(inflater, R.layout.xtheme_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and lacks container layout parameters.
    return ViewDataBinding.<XthemeEmptyViewBinding>inflateInternal(inflater, R.layout.xtheme_empty_view, null, false, component);
  }

  @NonNull
  public static XthemeEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.xtheme_empty_view, so view must be that layout's root for
    // the cast to fit.
    return (XthemeEmptyViewBinding)bind(component, view, R.layout.xtheme_empty_view);
  }
}
