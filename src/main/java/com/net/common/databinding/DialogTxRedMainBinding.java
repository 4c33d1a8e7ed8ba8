/*
 * Holds final references to the sixteen views of the dialog_tx_red_main layout that have public
 * fields. Callers obtain an instance through the static inflate and bind methods. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and delegates. The overload
 * that takes a component passes R.layout.dialog_tx_red_main to ViewDataBinding.inflateInternal or
 * bind, which return the binding for that layout with these fields set by the protected
 * constructor. The root view has no field here and stays inside the implementation.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.net.common.R;

public abstract class DialogTxRedMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout ly1;

  /**
   * Nothing in the binding sets an adapter on this list, so callers must set one.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMark;

  /**
   * The implementation gives this view setMinSimpleBold, while the other seven text views get
   * setGenSenRoundedB.
   */
  @NonNull
  public final TextView tvNum;

  /**
   * tvRule and tvList both get a touch-area expansion and a line setting of 2 in the
   * implementation's bind pass.
   */
  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvUnit;

  /**
   * vCheck, vClose, vGuideLine and vTitle are plain Views that the binding gives no setup.
   */
  @NonNull
  public final View vCheck;

  @NonNull
  public final View vClose;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final View vTitle;

  /**
   * The parameter order fixes which view lands in which field, and the subclass must pass views in
   * the same order. _localFieldCount is the number of observable fields watched, and the
   * implementation passes 0.
   */
  protected DialogTxRedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDialogMain, ConstraintLayout clTop, LinearLayout ly1, RecyclerView rcv,
      TextView tv1, TextView tv2, TextView tvAgreement, TextView tvList, TextView tvMark,
      TextView tvNum, TextView tvRule, TextView tvUnit, View vCheck, View vClose,
      View vGuideLine, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialogMain = clDialogMain;
    this.clTop = clTop;
    this.ly1 = ly1;
    this.rcv = rcv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAgreement = tvAgreement;
    this.tvList = tvList;
    this.tvMark = tvMark;
    this.tvNum = tvNum;
    this.tvRule = tvRule;
    this.tvUnit = tvUnit;
    this.vCheck = vCheck;
    this.vClose = vClose;
    this.vGuideLine = vGuideLine;
    this.vTitle = vTitle;
  }

  /**
   * Inflates with the default component. The view is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogTxRedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxRedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding type comes back.
    return ViewDataBinding.<DialogTxRedMainBinding>inflateInternal(inflater, R.layout.dialog_tx_red_main, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTxRedMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the returned tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxRedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTxRedMainBinding>inflateInternal(inflater, R.layout.dialog_tx_red_main, null, false, component);
  }

  @NonNull
  public static DialogTxRedMainBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxRedMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_tx_red_main.
    return (DialogTxRedMainBinding)bind(component, view, R.layout.dialog_tx_red_main);
  }
}
