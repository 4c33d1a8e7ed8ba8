/*
 * Declares the typed view holder for the game challenge guide dialog, with three public views and
 * static factories. inflate loads R.layout.dialog_game_challenge_guide through
 * ViewDataBinding.inflateInternal, optionally into a parent, while bind wraps an already inflated
 * tree. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import org.libpag.PAGView;

/**
 * Typed holder for the views of R.layout.dialog_game_challenge_guide.
 */
public abstract class DialogGameChallengeGuideBinding extends ViewDataBinding {
  /**
   * Not the layout root: the implementing class keeps the root separately and fills this field
   * from slot 2.
   */
  @NonNull
  public final ConstraintLayout clChallengeGuide;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final PAGView pagGuide;

  /**
   * Subclasses supply views they have already located; this constructor only stores them.
   */
  protected DialogGameChallengeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChallengeGuide,
      FrameLayout flGuide,
      PAGView pagGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChallengeGuide = clChallengeGuide;
    this.flGuide = flGuide;
    this.pagGuide = pagGuide;
  }

  @NonNull
  public static DialogGameChallengeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills the component with DataBindingUtil.getDefaultComponent() and defers to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeGuideBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameChallengeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeGuideBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_guide, null, false, component);
  }

  public static DialogGameChallengeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameChallengeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view by this layout id; the base call returns ViewDataBinding,
    // so the cast narrows it.
    return (DialogGameChallengeGuideBinding)bind(component, view, R.layout.dialog_game_challenge_guide);
  }
}
