/*
 * Gives code typed access to the two views of the challenge succeed dialog layout: a FrameLayout
 * and a text view. The fields are set once in the protected constructor. Static inflate overloads
 * build the view tree from the layout resource, and bind overloads wrap an existing tree. Calls
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * versions that accept one.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.dialog_game_challenge_succeed.
 */
public abstract class DialogGameChallengeSucceedBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards, so callers can hold these references
   * for the binding's lifetime.
   */
  @NonNull
  public final FrameLayout flSucceedSure;

  @NonNull
  public final TextView tVChallenge;

  /**
   * A subclass must supply the FrameLayout first and the TextView second.
   */
  protected DialogGameChallengeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSucceedSure,
      TextView tVChallenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSucceedSure = flSucceedSure;
    this.tVChallenge = tVChallenge;
  }

  /**
   * When attachToRoot is false, or root is null, the new tree is returned without being added to a
   * parent.
   */
  @NonNull
  public static DialogGameChallengeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeSucceedBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_succeed, root, attachToRoot, component);
  }

  /**
   * Always detached, since the parent is null and attachToRoot is false; the caller must attach
   * the root view.
   */
  @NonNull
  public static DialogGameChallengeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeSucceedBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_succeed, null, false, component);
  }

  public static DialogGameChallengeSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the lookup for this layout id yields a binding of this type.
   */
  @Deprecated
  public static DialogGameChallengeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameChallengeSucceedBinding)bind(component, view, R.layout.dialog_game_challenge_succeed);
  }
}
