/*
 * Holds final references to the eight views of the xtheme_dialog_operation layout, namely two
 * ConstraintLayouts, a FrameLayout container, three ImageViews and two CommonImageViews, and
 * provides static factories for the binding. XthemeDialogOperationBindingImpl supplies the views
 * through the constructor. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.xtheme_dialog_operation, differing only in parent, attach flag and component, and the
 * ones without a component use DataBindingUtil.getDefaultComponent(). bind looks up the binding
 * for a tree that is already inflated.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeDialogOperationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommonImageView ivBg;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ImageView ivCloseTopIn;

  @NonNull
  public final CommonImageView ivDynamic;

  /**
   * Parameter order is alphabetical by field name, and the subclass must pass its cast views in
   * exactly this order or fields would receive the wrong views of the same type.
   */
  protected XthemeDialogOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clRoot,
      FrameLayout fragmentContainer, CommonImageView ivBg, ImageView ivCloseBottom,
      ImageView ivCloseTop, ImageView ivCloseTopIn, CommonImageView ivDynamic) {
    // The local field count is forwarded unchanged; the subclass passes 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.fragmentContainer = fragmentContainer;
    this.ivBg = ivBg;
    this.ivCloseBottom = ivCloseBottom;
    this.ivCloseTop = ivCloseTop;
    this.ivCloseTopIn = ivCloseTopIn;
    this.ivDynamic = ivDynamic;
  }

  @NonNull
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a source of layout parameters unless attachToRoot is true.
    return ViewDataBinding.<XthemeDialogOperationBinding>inflateInternal(inflater, R.layout.xtheme_dialog_operation, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned tree detached, so the caller must add it to a
    // window or container.
    return ViewDataBinding.<XthemeDialogOperationBinding>inflateInternal(inflater, R.layout.xtheme_dialog_operation, null, false, component);
  }

  @NonNull
  public static XthemeDialogOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of xtheme_dialog_operation, because the lookup uses that id and the
    // result is cast to this type.
    return (XthemeDialogOperationBinding)bind(component, view, R.layout.xtheme_dialog_operation);
  }
}
