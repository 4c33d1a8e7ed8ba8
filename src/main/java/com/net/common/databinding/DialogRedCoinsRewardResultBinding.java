/*
 * Holds final references to the views of the dialog_red_coins_reward_result layout, so callers
 * reach them as fields instead of looking them up by id. The static inflate and bind methods are
 * the entry points. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates. The overloads that take a component pass
 * the layout id to ViewDataBinding.inflateInternal or bind, which return the binding for that
 * layout with these fields already filled through the protected constructor.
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
import com.net.common.view.StrokeTextView;

import org.libpag.PAGView;

public abstract class DialogRedCoinsRewardResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogMain;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  /**
   * PAG animation view. The implementation class loads the same background asset into this view
   * and into pagRight on the first bind.
   */
  @NonNull
  public final PAGView pagLeft;

  @NonNull
  public final PAGView pagRight;

  /**
   * Both StrokeTextViews, tvRed and tvWx, get the setGenSenRoundedB adapter in the
   * implementation's first bind pass.
   */
  @NonNull
  public final StrokeTextView tvRed;

  @NonNull
  public final StrokeTextView tvWx;

  @NonNull
  public final View vIcon;

  @NonNull
  public final View vIconWx;

  /**
   * The title is a PAGView rather than a text view, so its content comes from an animation asset
   * loaded during binding.
   */
  @NonNull
  public final PAGView vTitle;

  /**
   * Stores views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding watches, and the implementation in this package passes 0.
   */
  protected DialogRedCoinsRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogMain, ConstraintLayout dialogRoot, FrameLayout flLeft,
      FrameLayout flRight, PAGView pagLeft, PAGView pagRight, StrokeTextView tvRed,
      StrokeTextView tvWx, View vIcon, View vIconWx, PAGView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMain = dialogMain;
    this.dialogRoot = dialogRoot;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.pagLeft = pagLeft;
    this.pagRight = pagRight;
    this.tvRed = tvRed;
    this.tvWx = tvWx;
    this.vIcon = vIcon;
    this.vIconWx = vIconWx;
    this.vTitle = vTitle;
  }

  /**
   * Inflates with the default component. attachToRoot follows LayoutInflater rules, so the new
   * view is added to root only when it is true.
   */
  @NonNull
  public static DialogRedCoinsRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinsRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for R.layout.dialog_red_coins_reward_result. The layout id here
    // decides which binding type comes back.
    return ViewDataBinding.<DialogRedCoinsRewardResultBinding>inflateInternal(inflater, R.layout.dialog_red_coins_reward_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedCoinsRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached and its
    // root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinsRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinsRewardResultBinding>inflateInternal(inflater, R.layout.dialog_red_coins_reward_result, null, false, component);
  }

  @NonNull
  public static DialogRedCoinsRewardResultBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinsRewardResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind picks a ViewDataBinding by layout id. The cast holds only when view was inflated from
    // dialog_red_coins_reward_result.
    return (DialogRedCoinsRewardResultBinding)bind(component, view, R.layout.dialog_red_coins_reward_result);
  }
}
