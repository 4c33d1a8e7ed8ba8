/*
 * Exposes the message TextView, root ConstraintLayout and PAGView animation view of the
 * xtheme_dialog_loading2 layout as final fields, together with static inflate and bind factories.
 * The four inflate overloads differ only in whether a parent and a component are given; every path
 * reaches ViewDataBinding.inflateInternal with R.layout.xtheme_dialog_loading2. bind attaches this
 * type to a tree inflated elsewhere. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

import org.libpag.PAGView;

public abstract class XthemeDialogLoading2Binding extends ViewDataBinding {
  @NonNull
  public final TextView baseLoadingTvMessage;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PAGView pagView;

  /**
   * The subclass that maps the inflated tree supplies the three views in this order; they are
   * stored once and never reassigned.
   */
  protected XthemeDialogLoading2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseLoadingTvMessage, ConstraintLayout clRoot, PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingTvMessage = baseLoadingTvMessage;
    this.clRoot = clRoot;
    this.pagView = pagView;
  }

  @NonNull
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to compute layout parameters for the inflated
    // root view.
    return ViewDataBinding.<XthemeDialogLoading2Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading2, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned tree is detached and has no container
    // layout parameters.
    return ViewDataBinding.<XthemeDialogLoading2Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading2, null, false, component);
  }

  @NonNull
  public static XthemeDialogLoading2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoading2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of xtheme_dialog_loading2 rather
    // than of another layout.
    return (XthemeDialogLoading2Binding)bind(component, view, R.layout.xtheme_dialog_loading2);
  }
}
