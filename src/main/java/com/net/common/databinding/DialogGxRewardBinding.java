/*
 * Exposes the views of the dialog_gx_reward layout as public final fields and provides static
 * inflate and bind entry points. All inflate and bind overloads resolve R.layout.dialog_gx_reward
 * through ViewDataBinding. The runtime then creates the concrete subclass, such as
 * DialogGxRewardBindingImpl, which supplies the views to the constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

import org.libpag.PAGView;

public abstract class DialogGxRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn2;

  @NonNull
  public final ConstraintLayout clDialogMain;

  /**
   * pagMain and pagTop both receive animation assets in DialogGxRewardBindingImpl.executeBindings.
   */
  @NonNull
  public final PAGView pagMain;

  @NonNull
  public final PAGView pagTop;

  @NonNull
  public final FrameLayout tvSure;

  /**
   * Stores views in the order the subclass casts them from its bindings array; a mismatch would
   * put the wrong view in a field.
   */
  protected DialogGxRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn2, ConstraintLayout clDialogMain, PAGView pagMain, PAGView pagTop,
      FrameLayout tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn2 = btn2;
    this.clDialogMain = clDialogMain;
    this.pagMain = pagMain;
    this.pagTop = pagTop;
    this.tvSure = tvSure;
  }

  /**
   * Inflates against the given parent, adding the root to it only when attachToRoot is true.
   */
  @NonNull
  public static DialogGxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGxRewardBinding>inflateInternal(inflater, R.layout.dialog_gx_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGxRewardBinding>inflateInternal(inflater, R.layout.dialog_gx_reward, null, false, component);
  }

  /**
   * Binds to a root view that was already inflated from dialog_gx_reward.
   */
  public static DialogGxRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGxRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGxRewardBinding)bind(component, view, R.layout.dialog_gx_reward);
  }
}
