/*
 * Exposes the two CommonImageView views of the xtheme_item_operation_vertical layout, ivBtn and
 * ivIcon, as final fields. Instances come from the static inflate overloads, which create the view
 * tree from that layout, or from bind, which wraps an existing tree built from it. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * The twins call the data binding runtime with the layout id, and the runtime constructs the
 * matching concrete subclass, which fills the fields through the protected constructor.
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

public abstract class XthemeItemOperationVerticalBinding extends ViewDataBinding {
  @NonNull
  public final CommonImageView ivBtn;

  @NonNull
  public final CommonImageView ivIcon;

  /**
   * Fields are set once here and never reassigned, so each keeps pointing at the view found when
   * the binding was built.
   */
  protected XthemeItemOperationVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonImageView ivBtn, CommonImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree goes under root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationVerticalBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<XthemeItemOperationVerticalBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_vertical, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeItemOperationVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping xtheme_item_operation_vertical to a subclass of this
    // type.
    return (XthemeItemOperationVerticalBinding)bind(component, view, R.layout.xtheme_item_operation_vertical);
  }
}
