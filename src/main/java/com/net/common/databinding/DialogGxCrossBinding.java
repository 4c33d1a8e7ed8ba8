/*
 * Exposes the views of the dialog_gx_cross layout as public final fields and provides static
 * inflate and bind entry points. Each inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload ends in ViewDataBinding.bind, both with R.layout.dialog_gx_cross. The runtime
 * then builds the concrete subclass, such as DialogGxCrossBindingImpl, which finds the views and
 * passes them to the constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

import org.libpag.PAGView;

public abstract class DialogGxCrossBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivWX;

  @NonNull
  public final View line;

  /**
   * Like vTitle, this view receives an animation asset in DialogGxCrossBindingImpl.executeBindings
   * on the first binding pass.
   */
  @NonNull
  public final PAGView pagTop;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FrameLayout tvSure;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final PAGView vTitle;

  /**
   * Only stores views the subclass has already found. The parameter order must match the order in
   * which the subclass casts from its bindings array, or a field gets the wrong view. The subclass
   * passes 0 as _localFieldCount.
   */
  protected DialogGxCrossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, ImageView ivBtn, ImageView ivWX,
      View line, PAGView pagTop, TextView tvBottom, TextView tvNum, FrameLayout tvSure,
      TextView tvTop, PAGView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.ivBtn = ivBtn;
    this.ivWX = ivWX;
    this.line = line;
    this.pagTop = pagTop;
    this.tvBottom = tvBottom;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
    this.tvTop = tvTop;
    this.vTitle = vTitle;
  }

  @NonNull
  public static DialogGxCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGxCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGxCrossBinding>inflateInternal(inflater, R.layout.dialog_gx_cross, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * or window itself.
   */
  @NonNull
  public static DialogGxCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGxCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGxCrossBinding>inflateInternal(inflater, R.layout.dialog_gx_cross, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_gx_cross rather than inflating a new view tree.
   */
  public static DialogGxCrossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGxCrossBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGxCrossBinding)bind(component, view, R.layout.dialog_gx_cross);
  }
}
