/*
 * Gives code typed access to the two views of the challenge rule dialog layout: a close image and
 * a text view. The fields are set once by the protected constructor. The inflate overloads create
 * the tree from the layout resource, either attached to a parent or detached, and the bind
 * overloads wrap a tree that already exists. The forms without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated forms.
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
 * Typed holder for the views of R.layout.dialog_game_challenge_rule.
 */
public abstract class DialogGameChallengeRuleBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so each field names the same view for the life of
   * the binding.
   */
  @NonNull
  public final ImageView imgCloseRule;

  @NonNull
  public final TextView tVRule;

  /**
   * A subclass must pass the image first and the text view second, matching this parameter order.
   */
  protected DialogGameChallengeRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCloseRule,
      TextView tVRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseRule = imgCloseRule;
    this.tVRule = tVRule;
  }

  /**
   * Adds the new tree to root only when attachToRoot is true; a null root leaves it unattached.
   */
  @NonNull
  public static DialogGameChallengeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeRuleBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_rule, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller has to place the returned root view
   * into a container.
   */
  @NonNull
  public static DialogGameChallengeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeRuleBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_rule, null, false, component);
  }

  public static DialogGameChallengeRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the lookup returns for this layout id, so the view should be the root
   * of this layout.
   */
  @Deprecated
  public static DialogGameChallengeRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameChallengeRuleBinding)bind(component, view, R.layout.dialog_game_challenge_rule);
  }
}
