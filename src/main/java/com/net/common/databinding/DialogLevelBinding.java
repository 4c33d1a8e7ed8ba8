/*
 * Exposes the views of the dialog_level layout, including image views, text views, a RecyclerView
 * and a plain guide view, as public final fields, with static inflate and bind entry points. Each
 * overload passes R.layout.dialog_level to ViewDataBinding so its runtime builds the concrete
 * subclass, which finds the views and calls the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.net.common.R;

public abstract class DialogLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivWX;

  /**
   * No adapter is set in this class; the code using the binding must provide one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vGuideLine;

  /**
   * Stores the eleven views in parameter order; a subclass must pass them in that order or fields
   * get mismatched views.
   */
  protected DialogLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBack, ImageView ivLevel, ImageView ivWX,
      RecyclerView recyclerView, TextView tvMoney, TextView tvMoneyUnit, TextView tvRemark,
      TextView tvRule, TextView tvUserName, View vGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivWX = ivWX;
    this.recyclerView = recyclerView;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvRemark = tvRemark;
    this.tvRule = tvRule;
    this.tvUserName = tvUserName;
    this.vGuideLine = vGuideLine;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLevelBinding>inflateInternal(inflater, R.layout.dialog_level, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLevelBinding>inflateInternal(inflater, R.layout.dialog_level, null, false, component);
  }

  public static DialogLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; bind(view) calls it with the default
   * component.
   */
  @Deprecated
  public static DialogLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLevelBinding)bind(component, view, R.layout.dialog_level);
  }
}
