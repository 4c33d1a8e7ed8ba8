/*
 * Typed view holder for the dialog_withdraw_tag layout. It exposes ten of the layout's views as
 * final fields. The inflate overloads inflate that layout, and bind wraps a view that is already
 * inflated. Every path ends in the ViewDataBinding helpers inflateInternal or bind, which build
 * the concrete binding for R.layout.dialog_withdraw_tag. The non-deprecated overloads only fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

import org.libpag.PAGView;

public abstract class DialogWithdrawTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWX;

  /**
   * PAGView from libpag is the only non-platform view here. DialogWithdrawTagBindingImpl loads an
   * asset into it during its first binding pass.
   */
  @NonNull
  public final PAGView pagTop;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores views that are already resolved; nothing is looked up or checked here. The caller must
   * pass each view in the declared slot. _localFieldCount is the number of observable fields the
   * base class tracks, and it is 0 for this layout.
   */
  protected DialogWithdrawTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn, ConstraintLayout clMoney, ConstraintLayout clTitle, ImageView ivBtn,
      ImageView ivTitle, ImageView ivWX, PAGView pagTop, TextView tvCurrent, TextView tvMoney,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.clMoney = clMoney;
    this.clTitle = clTitle;
    this.ivBtn = ivBtn;
    this.ivTitle = ivTitle;
    this.ivWX = ivWX;
    this.pagTop = pagTop;
    this.tvCurrent = tvCurrent;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
  }

  /**
   * With attachToRoot false, root still supplies layout params to the inflated view but does not
   * receive it as a child. With true, the view is also added to root.
   */
  @NonNull
  public static DialogWithdrawTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static DialogWithdrawTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.dialog_withdraw_tag.
    return (DialogWithdrawTagBinding)inflateInternal(inflater, R.layout.dialog_withdraw_tag, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent, so the root view gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogWithdrawTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static DialogWithdrawTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogWithdrawTagBinding)inflateInternal(inflater, R.layout.dialog_withdraw_tag, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was inflated from dialog_withdraw_tag, using the default component.
   */
  public static DialogWithdrawTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @Deprecated
  public static DialogWithdrawTagBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind takes the component first, then the view and the layout id. The view is
    // expected to be this layout's root.
    return (DialogWithdrawTagBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_tag);
  }
}
