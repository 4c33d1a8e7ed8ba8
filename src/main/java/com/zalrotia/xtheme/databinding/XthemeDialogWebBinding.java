/*
 * Binds the xtheme_dialog_web layout, whose only exposed view is a FrameLayout container, and
 * provides static factories to inflate or bind it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.xtheme_dialog_web, and bind wraps a tree that
 * already exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class XthemeDialogWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The container is set once here; the subclass passes the root view itself as this FrameLayout.
   */
  protected XthemeDialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; otherwise root supplies layout
    // parameters only.
    return ViewDataBinding.<XthemeDialogWebBinding>inflateInternal(inflater, R.layout.xtheme_dialog_web, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent, so the caller attaches it.
    return ViewDataBinding.<XthemeDialogWebBinding>inflateInternal(inflater, R.layout.xtheme_dialog_web, null, false, component);
  }

  @NonNull
  public static XthemeDialogWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogWebBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of xtheme_dialog_web for the id-keyed lookup and the cast to this type
    // to hold.
    return (XthemeDialogWebBinding)bind(component, view, R.layout.xtheme_dialog_web);
  }
}
