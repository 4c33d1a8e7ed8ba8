/*
 * Exposes three parts of the xtheme_component_banner_item layout as typed fields: the
 * ConstraintLayout root, a CommonImageView and the nested binding of an included count-down
 * layout. The inflate overloads send R.layout.xtheme_component_banner_item to
 * ViewDataBinding.inflateInternal, and bind uses ViewDataBinding.bind with that id. The framework
 * picks the concrete subclass from the layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;

/**
 * Abstract base. The subclass fills these fields and keeps the nested count-down binding in step
 * with this one.
 */
public abstract class XthemeComponentBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonImageView image;

  /**
   * This is a binding, not a view. Its own views are reached through its fields, and its root is
   * part of this layout's tree.
   */
  @NonNull
  public final XthemeViewCountDownBinding viewCountDown;

  protected XthemeComponentBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, CommonImageView image,
      XthemeViewCountDownBinding viewCountDown) {
    // localFieldCount is passed through from the subclass, which reserves one field to watch
    // viewCountDown.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.image = image;
    this.viewCountDown = viewCountDown;
  }

  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. When attachToRoot is true, root must be non-null to receive the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout, including its count-down include, and builds the whole binding
    // tree in one call.
    return ViewDataBinding.<XthemeComponentBannerItemBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach. The caller adds the root view later.
    return ViewDataBinding.<XthemeComponentBannerItemBinding>inflateInternal(inflater, R.layout.xtheme_component_banner_item, null, false, component);
  }

  public static XthemeComponentBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout. The included count-down binding is mapped
    // at the same time.
    return (XthemeComponentBannerItemBinding)bind(component, view, R.layout.xtheme_component_banner_item);
  }
}
