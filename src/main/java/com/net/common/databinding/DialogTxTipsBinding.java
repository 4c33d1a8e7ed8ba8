/*
 * Exposes the seven views of the dialog_tx_tips layout as public final fields, set once by the
 * constructor from views a subclass has located. The static inflate overloads create the tree from
 * that layout, and the bind overloads wrap a tree already inflated from it. Overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class DialogTxTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout tvSure;

  @NonNull
  public final View vClose;

  @NonNull
  public final View vTitle;

  /**
   * Parameters follow the fields in alphabetical order. vClose and vTitle are both plain View, so
   * swapping them would compile yet bind the wrong views.
   */
  protected DialogTxTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, ImageView ivBtn, TextView tvContent,
      FrameLayout tvSure, View vClose, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.ivBtn = ivBtn;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.vClose = vClose;
    this.vTitle = vTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static DialogTxTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTxTipsBinding>inflateInternal(inflater, R.layout.dialog_tx_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTxTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTxTipsBinding>inflateInternal(inflater, R.layout.dialog_tx_tips, null, false, component);
  }

  @NonNull
  public static DialogTxTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_tx_tips, since the library chooses the
   * binding class by that layout id.
   */
  @Deprecated
  public static DialogTxTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTxTipsBinding)bind(component, view, R.layout.dialog_tx_tips);
  }
}
