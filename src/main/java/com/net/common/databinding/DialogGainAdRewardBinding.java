/*
 * Declares the typed view holder for the ad reward dialog and the factory methods that create it.
 * The inflate overloads load R.layout.dialog_gain_ad_reward through
 * ViewDataBinding.inflateInternal, with or without a parent. bind wraps a view tree that is
 * already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.view.CusProgressBar;

/**
 * Typed holder for the views of R.layout.dialog_gain_ad_reward.
 */
public abstract class DialogGainAdRewardBinding extends ViewDataBinding {
  /**
   * The layout's root view itself; the implementing class fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout adRewardRoot;

  @NonNull
  public final CusProgressBar cusProbar;

  protected DialogGainAdRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adRewardRoot,
      CusProgressBar cusProbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRewardRoot = adRewardRoot;
    this.cusProbar = cusProbar;
  }

  @NonNull
  public static DialogGainAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGainAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGainAdRewardBinding>inflateInternal(inflater, R.layout.dialog_gain_ad_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGainAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGainAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and no layout
    // params from a parent are applied.
    return ViewDataBinding.<DialogGainAdRewardBinding>inflateInternal(inflater, R.layout.dialog_gain_ad_reward, null, false, component);
  }

  public static DialogGainAdRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGainAdRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, hence the cast to
    // this type.
    return (DialogGainAdRewardBinding)bind(component, view, R.layout.dialog_gain_ad_reward);
  }
}
