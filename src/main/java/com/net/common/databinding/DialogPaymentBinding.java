/*
 * Holds the six views of the payment dialog as public final fields, with static factories that
 * inflate or bind R.layout.dialog_payment. The six are a button group, an avatar ImageView and
 * four TextViews. Each inflate overload ends in inflateInternal and each bind overload in the
 * superclass bind. Overloads without a component use DataBindingUtil's default one. The fields are
 * filled only through the protected constructor, which DialogPaymentBindingImpl calls with the
 * views it found in the tree.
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
 * Typed holder for the views of R.layout.dialog_payment.
 */
public abstract class DialogPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the views it is given without checking them. Four of them are TextViews, so a slot
   * mix-up in the subclass would put the wrong text field here without any error.
   */
  protected DialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn,
      ImageView ivAvatar,
      TextView tvInfo,
      TextView tvMoney,
      TextView tvTip,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.ivAvatar = ivAvatar;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root is returned detached and its XML layout params are not
    // resolved against a parent.
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, null, false, component);
  }

  public static DialogPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_payment.
    return (DialogPaymentBinding)bind(component, view, R.layout.dialog_payment);
  }
}
