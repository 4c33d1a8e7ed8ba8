/*
 * Exposes a plain View and a title TextView of the dialog_improve layout as public final fields.
 * Static inflate and bind entry points pass R.layout.dialog_improve to ViewDataBinding so its
 * runtime builds the concrete subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogImproveBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so callers need a cast to use any subclass-specific method.
   */
  @NonNull
  public final View pagView;

  @NonNull
  public final TextView tvTitle;

  protected DialogImproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pagView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagView = pagView;
    this.tvTitle = tvTitle;
  }

  /**
   * Adds the inflated root to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImproveBinding>inflateInternal(inflater, R.layout.dialog_improve, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImproveBinding>inflateInternal(inflater, R.layout.dialog_improve, null, false, component);
  }

  public static DialogImproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; it casts the result of ViewDataBinding.bind.
   */
  @Deprecated
  public static DialogImproveBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImproveBinding)bind(component, view, R.layout.dialog_improve);
  }
}
