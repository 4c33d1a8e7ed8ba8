/*
 * Holds the seven views of item_withdraw_rmb as final fields, set once by the constructor that
 * subclasses call with views already cast. The inflate overloads without a component pass the
 * default component to the deprecated overloads. Those inflate R.layout.item_withdraw_rmb through
 * inflateInternal. bind works the same way for a view that has already been inflated.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.item_withdraw_rmb.
 */
public abstract class ItemWithdrawRmbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass chooses which array slot feeds each parameter, so the parameter order here and
   * the argument order there must stay in step.
   */
  protected ItemWithdrawRmbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow,
      ImageView ivBtn,
      ImageView ivStatus,
      TextView tvContent,
      TextView tvInfo,
      TextView tvMoney,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivBtn = ivBtn;
    this.ivStatus = ivStatus;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so each inflate returns a binding for item_withdraw_rmb only.
    return ViewDataBinding.<ItemWithdrawRmbBinding>inflateInternal(inflater, R.layout.item_withdraw_rmb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return ViewDataBinding.<ItemWithdrawRmbBinding>inflateInternal(inflater, R.layout.item_withdraw_rmb, null, false, component);
  }

  public static ItemWithdrawRmbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawRmbBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by this layout id, which is what makes the cast hold.
    return (ItemWithdrawRmbBinding)bind(component, view, R.layout.item_withdraw_rmb);
  }
}
