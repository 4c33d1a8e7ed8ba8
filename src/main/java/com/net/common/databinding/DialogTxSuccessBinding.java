/*
 * Exposes the fourteen views of the dialog_tx_success layout as public final fields and provides
 * the static inflate and bind factories for it. inflate creates the tree from the layout, and bind
 * wraps a tree already inflated from it. Both end in ViewDataBinding entry points, using
 * DataBindingUtil's default component when none is given. The fields are set once in the
 * constructor from views a subclass has located.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

import org.libpag.PAGView;

public abstract class DialogTxSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final PAGView pagBg;

  @NonNull
  public final PAGView pagTop;

  @NonNull
  public final TextView tvImgTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FrameLayout tvSure;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvdkzh;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final ImageView vHead;

  @NonNull
  public final TextView vtt;

  @NonNull
  public final View vwx;

  /**
   * Parameters follow the fields in ASCII order of their names. Several share the TextView or View
   * type, so a subclass passing them out of order would still compile but wire the wrong views.
   */
  protected DialogTxSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, PAGView pagBg, PAGView pagTop,
      TextView tvImgTips, TextView tvName, TextView tvNum, FrameLayout tvSure, TextView tvUnit,
      TextView tvdkzh, View vBgTop, ImageView vHead, TextView vtt, View vwx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.pagBg = pagBg;
    this.pagTop = pagTop;
    this.tvImgTips = tvImgTips;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
    this.tvUnit = tvUnit;
    this.tvdkzh = tvdkzh;
    this.vBgTop = vBgTop;
    this.vHead = vHead;
    this.vtt = vtt;
    this.vwx = vwx;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view must
   * be added to a parent by the caller.
   */
  @NonNull
  public static DialogTxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTxSuccessBinding>inflateInternal(inflater, R.layout.dialog_tx_success, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false to the three-argument overload.
   */
  @NonNull
  public static DialogTxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTxSuccessBinding>inflateInternal(inflater, R.layout.dialog_tx_success, null, false, component);
  }

  @NonNull
  public static DialogTxSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_tx_success, since the library chooses the
   * binding class by that layout id.
   */
  @Deprecated
  public static DialogTxSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTxSuccessBinding)bind(component, view, R.layout.dialog_tx_success);
  }
}
