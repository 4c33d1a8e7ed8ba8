/*
 * Data-binding base class for the xtheme_item_operation_h5 layout, whose only exposed view is the
 * FrameLayout fragmentContainer. Each inflate overload without a component argument supplies
 * DataBindingUtil's default component and delegates to the deprecated one. The deprecated overload
 * calls ViewDataBinding.inflateInternal with this layout id, and bind works the same way for an
 * already inflated view.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class XthemeItemOperationH5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * _localFieldCount is passed through to ViewDataBinding; XthemeItemOperationH5BindingImpl passes
   * 0 because its layout observes no fields.
   */
  protected XthemeItemOperationH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationH5Binding>inflateInternal(inflater, R.layout.xtheme_item_operation_h5, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the view unattached and without parent-derived
    // layout params.
    return ViewDataBinding.<XthemeItemOperationH5Binding>inflateInternal(inflater, R.layout.xtheme_item_operation_h5, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationH5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to belong to this layout, so that the binding found for it is a
    // subclass of this type.
    return (XthemeItemOperationH5Binding)bind(component, view, R.layout.xtheme_item_operation_h5);
  }
}
