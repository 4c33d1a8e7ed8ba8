/*
 * Data-binding base class for xtheme_item_operation_across, holding two CommonImageView
 * references, ivBtn and ivIcon. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones. Those hand this layout
 * id to ViewDataBinding, which returns the concrete subclass registered for the layout.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationAcrossBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView ivBtn;

  @NonNull
  public final CommonImageView ivIcon;

  protected XthemeItemOperationAcrossBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonImageView ivBtn, CommonImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated layout's root view; attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<XthemeItemOperationAcrossBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_across, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationAcrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater creates no layout params for the root view, so its layout_
    // attributes take effect only if params are set when it is added to a container.
    return ViewDataBinding.<XthemeItemOperationAcrossBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_across, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationAcrossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationAcrossBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (XthemeItemOperationAcrossBinding)bind(component, view, R.layout.xtheme_item_operation_across);
  }
}
