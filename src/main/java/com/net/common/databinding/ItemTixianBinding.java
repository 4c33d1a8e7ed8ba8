/*
 * Declares the abstract view holder for item_tixian, which exposes three TextViews as final fields
 * set once by the protected constructor. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already holds it.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent(), so both
 * paths end in the deprecated overloads.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.item_tixian.
 */
public abstract class ItemTixianBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSta;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order is tvNum, tvSta, tvTime. Subclasses must pass the matching views because
   * all three share the TextView type and a mix-up would still compile.
   */
  protected ItemTixianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNum,
      TextView tvSta,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvSta = tvSta;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemTixianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the one set with DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTixianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemTixianBinding>inflateInternal(inflater, R.layout.item_tixian, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTixianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the XML root's layout_ attributes without params, so the caller must
    // size the view.
    return ViewDataBinding.<ItemTixianBinding>inflateInternal(inflater, R.layout.item_tixian, null, false, component);
  }

  public static ItemTixianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTixianBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_tixian.
    return (ItemTixianBinding)bind(component, view, R.layout.item_tixian);
  }
}
