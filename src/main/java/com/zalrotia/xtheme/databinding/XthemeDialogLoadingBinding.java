/*
 * Declares the view fields of the xtheme_dialog_loading layout, a message TextView, root
 * ConstraintLayout and PAGView, and the static factories that produce the binding.
 * XthemeDialogLoadingBindingImpl in the same package extends this type and fills the fields from
 * the inflated tree. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.xtheme_dialog_loading, and bind wraps an existing tree. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

public abstract class XthemeDialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseLoadingTvMessage;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PAGView pagView;

  /**
   * The views are handed in already cast by the subclass in this parameter order and stay fixed
   * afterwards.
   */
  protected XthemeDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseLoadingTvMessage, ConstraintLayout clRoot, PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingTvMessage = baseLoadingTvMessage;
    this.clRoot = clRoot;
    this.pagView = pagView;
  }

  @NonNull
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root contributes layout parameters; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<XthemeDialogLoadingBinding>inflateInternal(inflater, R.layout.xtheme_dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent and no container layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<XthemeDialogLoadingBinding>inflateInternal(inflater, R.layout.xtheme_dialog_loading, null, false, component);
  }

  @NonNull
  public static XthemeDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of xtheme_dialog_loading, since the lookup uses that id and the result
    // is cast to this type.
    return (XthemeDialogLoadingBinding)bind(component, view, R.layout.xtheme_dialog_loading);
  }
}
