/*
 * Gives typed access to the views of the dialog_tx_reward layout through public final fields, one
 * per view the layout exposes. Callers get an instance from an inflate overload, which creates the
 * view tree from that layout, or from bind, which wraps a tree already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component, so every route ends in
 * ViewDataBinding's own inflate or bind entry points.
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

public abstract class DialogTxRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final PAGView pagTop;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FrameLayout tvSure;

  @NonNull
  public final View vRed;

  @NonNull
  public final PAGView vTitle;

  /**
   * Only stores the views a subclass has already located; each field is final, so the references
   * stay fixed for the binding's lifetime.
   */
  protected DialogTxRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, PAGView pagTop, PAGView pagView,
      TextView tvNum, FrameLayout tvSure, View vRed, PAGView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.pagTop = pagTop;
    this.pagView = pagView;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
    this.vRed = vRed;
    this.vTitle = vTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static DialogTxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTxRewardBinding>inflateInternal(inflater, R.layout.dialog_tx_reward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same as the two-argument overload below with a
   * null root and false.
   */
  @NonNull
  public static DialogTxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTxRewardBinding>inflateInternal(inflater, R.layout.dialog_tx_reward, null, false, component);
  }

  @NonNull
  public static DialogTxRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from dialog_tx_reward, because the library
   * picks the binding class from the layout id.
   */
  @Deprecated
  public static DialogTxRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTxRewardBinding)bind(component, view, R.layout.dialog_tx_reward);
  }
}
