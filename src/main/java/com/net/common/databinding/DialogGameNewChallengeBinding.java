/*
 * Exposes the three views of the new-challenge dialog layout as public final fields and offers
 * static factories that produce a binding for R.layout.dialog_game_new_challenge. Every inflate
 * overload ends in inflateInternal and every bind overload in the superclass bind. The overloads
 * that take no component fill in DataBindingUtil's default one. The views reach the fields through
 * the protected constructor, which the subclass DialogGameNewChallengeBindingImpl calls after
 * locating them in the inflated tree.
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
 * Typed holder for the views of R.layout.dialog_game_new_challenge.
 */
public abstract class DialogGameNewChallengeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNewBack;

  @NonNull
  public final ImageView imgNewContinue;

  @NonNull
  public final TextView tVChallenge;

  /**
   * Only subclasses call this, passing views they have already found and cast. _localFieldCount is
   * the number of observable fields the binding watches, and the shown subclass passes 0.
   */
  protected DialogGameNewChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNewBack,
      ImageView imgNewContinue,
      TextView tVChallenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewBack = imgNewBack;
    this.imgNewContinue = imgNewContinue;
    this.tVChallenge = tVChallenge;
  }

  @NonNull
  public static DialogGameNewChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component, for callers that have no
    // custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameNewChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // the layout params for the inflated root.
    return ViewDataBinding.<DialogGameNewChallengeBinding>inflateInternal(inflater, R.layout.dialog_game_new_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameNewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameNewChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the root comes back detached and its XML layout
    // params have no parent to be resolved against.
    return ViewDataBinding.<DialogGameNewChallengeBinding>inflateInternal(inflater, R.layout.dialog_game_new_challenge, null, false, component);
  }

  public static DialogGameNewChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameNewChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a dialog_game_new_challenge inflation.
    return (DialogGameNewChallengeBinding)bind(component, view, R.layout.dialog_game_new_challenge);
  }
}
