/*
 * Holds the six view references of the showcase item layout, together with the static factories
 * that produce them. The inflate overloads build R.layout.xtheme_component_showcase_item, with or
 * without a parent, and the bind overloads wrap an existing view of that layout. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one. The fields are final and assigned once in the protected constructor, in parameter
 * order.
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
import com.cyvozo.component.view.XThemeCornerMarkView;

public abstract class XthemeComponentShowcaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as plain View, so only the View API is available through this field.
   */
  @NonNull
  public final View guideCornerMark;

  @NonNull
  public final CommonImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final XThemeCornerMarkView vCornerMark;

  /**
   * A subclass must pass the views already looked up and cast, in exactly this parameter order,
   * since the same-typed positions are not checked.
   */
  protected XthemeComponentShowcaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FrameLayout flContainer,
      View guideCornerMark, CommonImageView ivIcon, ImageView ivTag, XThemeCornerMarkView vCornerMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.guideCornerMark = guideCornerMark;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.vCornerMark = vCornerMark;
  }

  /**
   * root may be null; with a non-null root the inflated layout takes its layout parameters from
   * it, and attachToRoot decides whether the layout is also added as a child.
   */
  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeComponentShowcaseItemBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_item, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeComponentShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<XthemeComponentShowcaseItemBinding>inflateInternal(inflater, R.layout.xtheme_component_showcase_item, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below does the cast to this type.
   */
  public static XthemeComponentShowcaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeComponentShowcaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (XthemeComponentShowcaseItemBinding)bind(component, view, R.layout.xtheme_component_showcase_item);
  }
}
