/*
 * Gives code typed access to the four views of the game fail dialog layout: a ConstraintLayout, an
 * ImageView, a PAGView and a TextView. They are set once by the protected constructor. Static
 * inflate overloads build the tree from the layout resource, and bind overloads wrap a tree that
 * already exists. Overloads without a component argument supply DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import org.libpag.PAGView;

/**
 * Typed holder for the views of R.layout.dialog_game_fail.
 */
public abstract class DialogGameFailBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so each field keeps the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvInfo;

  /**
   * A subclass must pass the four views in this order, with the PAGView third.
   */
  protected DialogGameFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn,
      ImageView ivClose,
      PAGView pagView,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.ivClose = ivClose;
    this.pagView = pagView;
    this.tvInfo = tvInfo;
  }

  /**
   * Adds the tree to root only when attachToRoot is true; a null root returns it unattached.
   */
  @NonNull
  public static DialogGameFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameFailBinding>inflateInternal(inflater, R.layout.dialog_game_fail, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must attach the returned root view.
   */
  @NonNull
  public static DialogGameFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameFailBinding>inflateInternal(inflater, R.layout.dialog_game_fail, null, false, component);
  }

  public static DialogGameFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the lookup for this layout id returning a binding of this type.
   */
  @Deprecated
  public static DialogGameFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameFailBinding)bind(component, view, R.layout.dialog_game_fail);
  }
}
