/*
 * Gives code typed access to the four views of the challenge welfare dialog layout: a FrameLayout,
 * an ImageView and two TextViews. They are set once by the protected constructor. Static inflate
 * overloads build the tree from the layout resource, and bind overloads wrap an existing tree.
 * Forms without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated forms that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.dialog_game_challenge_welfare.
 */
public abstract class DialogGameChallengeWelfareBinding extends ViewDataBinding {
  /**
   * Final fields set only in the constructor, so the view references never change after
   * construction.
   */
  @NonNull
  public final FrameLayout flGetWelfare;

  @NonNull
  public final ImageView imgCloseWelfare;

  @NonNull
  public final TextView tVChallengeWelfare;

  @NonNull
  public final TextView tvWelfareNum;

  /**
   * A subclass must pass the views in exactly this order, FrameLayout first and the two TextViews
   * last.
   */
  protected DialogGameChallengeWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGetWelfare,
      ImageView imgCloseWelfare,
      TextView tVChallengeWelfare,
      TextView tvWelfareNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGetWelfare = flGetWelfare;
    this.imgCloseWelfare = imgCloseWelfare;
    this.tVChallengeWelfare = tVChallengeWelfare;
    this.tvWelfareNum = tvWelfareNum;
  }

  /**
   * Attaches the new tree to root only when attachToRoot is true; a null root leaves it detached.
   */
  @NonNull
  public static DialogGameChallengeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeWelfareBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_welfare, root, attachToRoot, component);
  }

  /**
   * The result is detached because the parent is null and attachToRoot is false, so the caller
   * must add it to a container.
   */
  @NonNull
  public static DialogGameChallengeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeWelfareBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_welfare, null, false, component);
  }

  public static DialogGameChallengeWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding the lookup returns for this layout id, assuming the view belongs to this
   * layout.
   */
  @Deprecated
  public static DialogGameChallengeWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameChallengeWelfareBinding)bind(component, view, R.layout.dialog_game_challenge_welfare);
  }
}
