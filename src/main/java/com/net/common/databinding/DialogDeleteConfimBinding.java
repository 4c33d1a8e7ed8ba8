/*
 * Holds final references to the six views of dialog_delete_confim and provides inflate and bind
 * factories keyed by that layout id. The factories return the subclass the binding library maps to
 * R.layout.dialog_delete_confim, which supplies the views through the protected constructor. Note
 * that tvSure is a FrameLayout, not a TextView.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Binding for R.layout.dialog_delete_confim. The public views are taken from the inflated
 * layout by id and never reassigned.
 */
public abstract class DialogDeleteConfimBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRight;

  /**
   * Despite its prefix this is a FrameLayout, so callers cannot set text on it and must not cast
   * it to TextView.
   */
  @NonNull
  public final FrameLayout tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in the order clCenter, clDialogMain, tvContent, tvRight, tvSure, tvTitle. Three
   * parameters are TextView, so the compiler does not catch a misordering among them.
   */
  protected DialogDeleteConfimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, TextView tvContent, TextView tvRight,
      FrameLayout tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.tvContent = tvContent;
    this.tvRight = tvRight;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, matching the deprecated overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once. With false, root only
    // provides layout parameters.
    return ViewDataBinding.<DialogDeleteConfimBinding>inflateInternal(inflater, R.layout.dialog_delete_confim, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached until the caller places it, for example
    // with Dialog.setContentView.
    return ViewDataBinding.<DialogDeleteConfimBinding>inflateInternal(inflater, R.layout.dialog_delete_confim, null, false, component);
  }

  public static DialogDeleteConfimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteConfimBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the returned binding is cast to this
    // abstract type.
    return (DialogDeleteConfimBinding)bind(component, view, R.layout.dialog_delete_confim);
  }
}
