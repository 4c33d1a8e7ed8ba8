/*
 * Gives final, typed access to the message TextView, root ConstraintLayout and PAGView of the
 * xtheme_dialog_loading3 layout, plus static factories to produce the binding. Callers either
 * inflate a new tree, through four overloads that all end in ViewDataBinding.inflateInternal with
 * R.layout.xtheme_dialog_loading3, or bind a tree that already exists. Whenever no component is
 * passed, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class XthemeDialogLoading3Binding extends ViewDataBinding {
  @NonNull
  public final TextView baseLoadingTvMessage;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PAGView pagView;

  /**
   * The three views arrive already resolved from the inflated tree and are held for the life of
   * the binding.
   */
  protected XthemeDialogLoading3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseLoadingTvMessage, ConstraintLayout clRoot, PAGView pagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingTvMessage = baseLoadingTvMessage;
    this.clRoot = clRoot;
    this.pagView = pagView;
  }

  @NonNull
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<XthemeDialogLoading3Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading3, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogLoading3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<XthemeDialogLoading3Binding>inflateInternal(inflater, R.layout.xtheme_dialog_loading3, null, false, component);
  }

  @NonNull
  public static XthemeDialogLoading3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogLoading3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the lookup must match the view's layout for the cast to this type to
    // hold.
    return (XthemeDialogLoading3Binding)bind(component, view, R.layout.xtheme_dialog_loading3);
  }
}
