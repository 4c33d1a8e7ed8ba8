/*
 * Gives code typed access to the seven views of the challenge tips dialog layout: a
 * ConstraintLayout, a FrameLayout, four ImageViews and a TextView. All are set once through the
 * protected constructor. Static inflate overloads create the tree from the layout resource, and
 * bind overloads wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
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

/**
 * Typed holder for the views of R.layout.dialog_game_challenge_tips.
 */
public abstract class DialogGameChallengeTipsBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so it refers to the same view for as long
   * as the binding exists.
   */
  @NonNull
  public final ConstraintLayout clTipsDouble;

  @NonNull
  public final FrameLayout flTyTipSingle;

  @NonNull
  public final ImageView imgCloseTips;

  @NonNull
  public final ImageView imgTipsBack;

  @NonNull
  public final ImageView imgTipsContinue;

  @NonNull
  public final ImageView imgTipsText;

  @NonNull
  public final TextView tVChallengeTips;

  /**
   * The seven views must arrive in this order; a subclass maps its slots onto it, so changing the
   * order here means changing every caller.
   */
  protected DialogGameChallengeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTipsDouble,
      FrameLayout flTyTipSingle,
      ImageView imgCloseTips,
      ImageView imgTipsBack,
      ImageView imgTipsContinue,
      ImageView imgTipsText,
      TextView tVChallengeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTipsDouble = clTipsDouble;
    this.flTyTipSingle = flTyTipSingle;
    this.imgCloseTips = imgCloseTips;
    this.imgTipsBack = imgTipsBack;
    this.imgTipsContinue = imgTipsContinue;
    this.imgTipsText = imgTipsText;
    this.tVChallengeTips = tVChallengeTips;
  }

  /**
   * Adds the tree to root only when attachToRoot is true; with a null root it stays detached.
   */
  @NonNull
  public static DialogGameChallengeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeTipsBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_tips, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static DialogGameChallengeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeTipsBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_tips, null, false, component);
  }

  public static DialogGameChallengeTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for this layout id, which assumes the view was inflated from this
   * layout.
   */
  @Deprecated
  public static DialogGameChallengeTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameChallengeTipsBinding)bind(component, view, R.layout.dialog_game_challenge_tips);
  }
}
