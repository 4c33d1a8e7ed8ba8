/*
 * Gives typed access to the views of the xtheme_item_operation_text layout: a ConstraintLayout
 * root, title and content text views, a bottom LinearLayout and two CommonImageView buttons.
 * Callers get an instance from one of the static inflate methods, which build the views from the
 * layout, or from bind, which wraps views already inflated from that layout. The overloads without
 * a component argument pass DataBindingUtil's default component to their deprecated twins. Those
 * twins end in the library's inflateInternal or bind, keyed by the same layout resource, and the
 * data binding runtime then picks the concrete subclass for that layout.
 */
package com.zalrotia.xtheme.databinding;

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

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

public abstract class XthemeItemOperationTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonImageView ivLeftBtn;

  @NonNull
  public final CommonImageView ivRightBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives each view already located by the subclass, and the parameter order here decides which
   * view ends up in which field. _localFieldCount is the number of observable local fields the
   * base class tracks.
   */
  protected XthemeItemOperationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CommonImageView ivLeftBtn, CommonImageView ivRightBtn,
      LinearLayout llBottom, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationTextBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_text, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationTextBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_text, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree built from xtheme_item_operation_text, and the cast
    // assumes the runtime returns this layout's binding type.
    return (XthemeItemOperationTextBinding)bind(component, view, R.layout.xtheme_item_operation_text);
  }
}
