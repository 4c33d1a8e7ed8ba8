/*
 * Declares the typed view holder for the game challenge failed dialog, exposing thirteen views as
 * public final fields, along with the static factories that create it. Callers use an inflate
 * overload to load R.layout.dialog_game_challenge_failed, or bind for a view that is already
 * inflated. Since the class is abstract, each path yields a subclass instance whose constructor
 * passes the views to the constructor here. The fields are set once and never reassigned, so they
 * refer to the same views for the life of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.view.CusProgressBar;
import com.net.common.view.StrokeTextView;
import org.libpag.PAGView;

/**
 * Typed holder for the views of R.layout.dialog_game_challenge_failed.
 */
public abstract class DialogGameChallengeFailedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChallengeAgain;

  @NonNull
  public final ConstraintLayout clCurrentScore;

  /**
   * The layout's root view; the implementing class fills it from slot 0 rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clFailedRoot;

  @NonNull
  public final ImageView clickFinger;

  @NonNull
  public final CusProgressBar failProgress;

  @NonNull
  public final FrameLayout flChallengeBack;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references together.
   */
  @NonNull
  public final Group groupPro;

  @NonNull
  public final ImageView imgRewardAd;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final StrokeTextView stRemainTimes;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvTargetScore;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementing
   * class passes 0.
   */
  protected DialogGameChallengeFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChallengeAgain,
      ConstraintLayout clCurrentScore,
      ConstraintLayout clFailedRoot,
      ImageView clickFinger,
      CusProgressBar failProgress,
      FrameLayout flChallengeBack,
      Group groupPro,
      ImageView imgRewardAd,
      ImageView ivBtn,
      PAGView pagView,
      StrokeTextView stRemainTimes,
      TextView tvCurrentScore,
      TextView tvTargetScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChallengeAgain = clChallengeAgain;
    this.clCurrentScore = clCurrentScore;
    this.clFailedRoot = clFailedRoot;
    this.clickFinger = clickFinger;
    this.failProgress = failProgress;
    this.flChallengeBack = flChallengeBack;
    this.groupPro = groupPro;
    this.imgRewardAd = imgRewardAd;
    this.ivBtn = ivBtn;
    this.pagView = pagView;
    this.stRemainTimes = stRemainTimes;
    this.tvCurrentScore = tvCurrentScore;
    this.tvTargetScore = tvTargetScore;
  }

  /**
   * Delegates to the component overload with DataBindingUtil.getDefaultComponent(), which is null
   * unless a default has been set.
   */
  @NonNull
  public static DialogGameChallengeFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeFailedBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameChallengeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // generated from any parent.
    return ViewDataBinding.<DialogGameChallengeFailedBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_failed, null, false, component);
  }

  public static DialogGameChallengeFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameChallengeFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id from the view; the base method returns
    // ViewDataBinding, hence the cast.
    return (DialogGameChallengeFailedBinding)bind(component, view, R.layout.dialog_game_challenge_failed);
  }
}
