/*
 * Gives typed access to the eleven id-bearing views of the dialog_prop layout: an ad container
 * frame, a main constraint layout, three images, a stroked number text, a tip text, two button
 * containers, a close view and a title view. Instances come from inflate, which builds the tree
 * from the layout, or from bind, which wraps an existing tree. Each non-deprecated overload only
 * adds DataBindingUtil's default component and forwards to its deprecated twin, and that twin
 * passes R.layout.dialog_prop to ViewDataBinding. The fields are final, so a dialog reads them
 * directly after creation; they are never reassigned.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.view.StrokeTextView;

/**
 * Abstract; a subclass must resolve the views and run the binding passes that set the text views'
 * properties.
 */
public abstract class DialogPropBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The number text uses the StrokeTextView type from the common view package, so callers can
   * reach that type's own API.
   */
  @NonNull
  public final StrokeTextView tvNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final FrameLayout vBtn1;

  @NonNull
  public final LinearLayout vBtn2;

  /**
   * Declared only as View, so callers get just the base View API, such as click listeners, from
   * vClose and vTitle.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final View vTitle;

  /**
   * Argument order matters: a subclass must pass views in this exact sequence, because several
   * share a type and a swap would still compile.
   */
  protected DialogPropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ConstraintLayout clDialogMain, ImageView ivImg,
      ImageView ivRedPack, ImageView ivTitle, StrokeTextView tvNum, TextView tvTip,
      FrameLayout vBtn1, LinearLayout vBtn2, View vClose, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clDialogMain = clDialogMain;
    this.ivImg = ivImg;
    this.ivRedPack = ivRedPack;
    this.ivTitle = ivTitle;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.vBtn1 = vBtn1;
    this.vBtn2 = vBtn2;
    this.vClose = vClose;
    this.vTitle = vTitle;
  }

  @NonNull
  public static DialogPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_prop, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the returned view is left
    // detached.
    return ViewDataBinding.<DialogPropBinding>inflateInternal(inflater, R.layout.dialog_prop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_prop, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view receives no parent-derived layout parameters.
    return ViewDataBinding.<DialogPropBinding>inflateInternal(inflater, R.layout.dialog_prop, null, false, component);
  }

  public static DialogPropBinding bind(@NonNull View view) {
    // For a view tree already inflated from dialog_prop elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from dialog_prop, whose layout id is passed
    // alongside it.
    return (DialogPropBinding)bind(component, view, R.layout.dialog_prop);
  }
}
