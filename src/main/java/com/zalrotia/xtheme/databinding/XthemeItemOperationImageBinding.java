/*
 * Data-binding base class for the xtheme_item_operation_image layout, exposing the main
 * CommonImageView, a bottom LinearLayout, and left and right CommonImageView buttons; the root
 * view itself is not a field here. All inflate and bind overloads pass this layout id to
 * ViewDataBinding. They use DataBindingUtil's default component unless one is given to the
 * deprecated overloads.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationImageBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView image;

  @NonNull
  public final CommonImageView ivLeftBtn;

  @NonNull
  public final CommonImageView ivRightBtn;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Fields are filled in signature order (image, ivLeftBtn, ivRightBtn, llBottom), which
   * XthemeItemOperationImageBindingImpl takes from bindings slots 1, 3, 4 and 2.
   */
  protected XthemeItemOperationImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonImageView image, CommonImageView ivLeftBtn,
      CommonImageView ivRightBtn, LinearLayout llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.llBottom = llBottom;
  }

  @NonNull
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; attachToRoot true also adds the view to
    // root.
    return ViewDataBinding.<XthemeItemOperationImageBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_image, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationImageBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_image, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used for a view already inflated from this layout; the returned binding is looked up by the
    // layout id, so the cast holds only for such views.
    return (XthemeItemOperationImageBinding)bind(component, view, R.layout.xtheme_item_operation_image);
  }
}
