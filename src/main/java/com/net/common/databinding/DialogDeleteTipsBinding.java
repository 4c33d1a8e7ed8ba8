/*
 * Holds the six views of dialog_delete_tips as final fields and offers inflate and bind entry
 * points keyed by that layout id. Four fields are typed as layouts or plain View, not text views.
 * The inflate overloads differ only in whether a parent is given and whether the view is attached
 * to it. The bind overloads wrap a view that already exists.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogDeleteTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  /**
   * Typed as FrameLayout, not TextView; callers can attach click listeners but cannot set text on
   * it.
   */
  @NonNull
  public final FrameLayout tvCancel;

  @NonNull
  public final FrameLayout tvSure;

  /**
   * vClose and vTitle are plain View references, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final View vTitle;

  /**
   * The argument order is clCenter, clDialogMain, tvCancel, tvSure, vClose, vTitle. Pairs of the
   * same type can be swapped without a compile error.
   */
  protected DialogDeleteTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, FrameLayout tvCancel,
      FrameLayout tvSure, View vClose, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.vClose = vClose;
    this.vTitle = vTitle;
  }

  @NonNull
  public static DialogDeleteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, equal to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters and, when attachToRoot is true, as the container
    // the root is added to.
    return ViewDataBinding.<DialogDeleteTipsBinding>inflateInternal(inflater, R.layout.dialog_delete_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller decides where the root goes.
    return ViewDataBinding.<DialogDeleteTipsBinding>inflateInternal(inflater, R.layout.dialog_delete_tips, null, false, component);
  }

  public static DialogDeleteTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the subclass for a view inflated earlier from dialog_delete_tips.
    return (DialogDeleteTipsBinding)bind(component, view, R.layout.dialog_delete_tips);
  }
}
