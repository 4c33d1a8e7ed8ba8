/*
 * Holds the six views of the game-reward dialog as public final fields and supplies static inflate
 * and bind factories for R.layout.dialog_game_reward. The six are two ConstraintLayout groups, a
 * PAGView, a TextView and two StrokeTextViews. Every inflate overload ends in inflateInternal and
 * every bind overload in the superclass bind. The overloads without a component substitute
 * DataBindingUtil's default one. Instances are built through the protected constructor by a
 * subclass, as DialogGameRewardBindingImpl does, passing in the views it located.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.view.StrokeTextView;
import org.libpag.PAGView;

/**
 * Typed holder for the views of R.layout.dialog_game_reward.
 */
public abstract class DialogGameRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final PAGView pagTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final StrokeTextView tvRed;

  @NonNull
  public final StrokeTextView tvWx;

  /**
   * This constructor only stores the views, so a slot mix-up in the subclass shows up in one of
   * two ways. It throws ClassCastException at the subclass's cast, or, for two views of the same
   * type such as tvRed and tvWx, the fields are silently swapped.
   */
  protected DialogGameRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn,
      ConstraintLayout clInfo,
      PAGView pagTitle,
      TextView tvBtn,
      StrokeTextView tvRed,
      StrokeTextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.clInfo = clInfo;
    this.pagTitle = pagTitle;
    this.tvBtn = tvBtn;
    this.tvRed = tvRed;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogGameRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only resolves
    // the inflated root's layout params.
    return ViewDataBinding.<DialogGameRewardBinding>inflateInternal(inflater, R.layout.dialog_game_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the root is returned detached from any hierarchy.
    return ViewDataBinding.<DialogGameRewardBinding>inflateInternal(inflater, R.layout.dialog_game_reward, null, false, component);
  }

  public static DialogGameRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from dialog_game_reward.
    return (DialogGameRewardBinding)bind(component, view, R.layout.dialog_game_reward);
  }
}
