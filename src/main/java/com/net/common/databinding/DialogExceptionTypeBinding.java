/*
 * Exposes the single image view of dialog_exception_type and the static inflate and bind factories
 * for that layout. Every factory path passes R.layout.dialog_exception_type to ViewDataBinding,
 * which returns the matching subclass. That subclass sets imgCloseC once in the constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogExceptionTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCloseC;

  /**
   * Only one view is passed on. Other views in the layout are reached through getRoot(), if at
   * all.
   */
  protected DialogExceptionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCloseC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseC = imgCloseC;
  }

  @NonNull
  public static DialogExceptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, matching the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExceptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the root to the given parent. With false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<DialogExceptionTypeBinding>inflateInternal(inflater, R.layout.dialog_exception_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExceptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExceptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<DialogExceptionTypeBinding>inflateInternal(inflater, R.layout.dialog_exception_type, null, false, component);
  }

  public static DialogExceptionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExceptionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated earlier from this layout rather than inflating a new one.
    return (DialogExceptionTypeBinding)bind(component, view, R.layout.dialog_exception_type);
  }
}
