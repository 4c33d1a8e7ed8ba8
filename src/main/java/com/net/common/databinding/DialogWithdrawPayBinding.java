/*
 * Holds nine views of the withdrawal-payment dialog as public final fields and offers static ways
 * to obtain them. inflate creates a new tree from R.layout.dialog_withdraw_pay, while bind adopts
 * one that is already inflated. Both go through the library, which creates the concrete subclass
 * and calls the protected constructor to fill the fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take it
 * explicitly.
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

/**
 * Typed holder for the views of R.layout.dialog_withdraw_pay.
 */
public abstract class DialogWithdrawPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStepInfo2;

  @NonNull
  public final TextView tvStepInfo3;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameters come in alphabetical order of field name, and the subclass passes views by
   * position. Renaming or adding a view therefore changes the order the subclass must follow.
   */
  protected DialogWithdrawPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn,
      ImageView ivAvatar,
      TextView tvFee,
      TextView tvStep1,
      TextView tvStep2,
      TextView tvStep3,
      TextView tvStepInfo2,
      TextView tvStepInfo3,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.ivAvatar = ivAvatar;
    this.tvFee = tvFee;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStepInfo2 = tvStepInfo2;
    this.tvStepInfo3 = tvStepInfo3;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static DialogWithdrawPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null when attachToRoot is false. When root is given, it also supplies layout
    // params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<DialogWithdrawPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_pay, null, false, component);
  }

  public static DialogWithdrawPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_withdraw_pay. The returned binding is cast to this type.
    return (DialogWithdrawPayBinding)bind(component, view, R.layout.dialog_withdraw_pay);
  }
}
