/*
 * Exposes the single open button of the permission-tip dialog as a public final field and provides
 * static inflate and bind factories for R.layout.dialog_permission_tip. Inflate paths end in
 * inflateInternal and bind paths in the superclass bind. The overloads without a component use
 * DataBindingUtil's default one. DialogPermissionTipBindingImpl supplies the button through the
 * protected constructor after finding it in the tree.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;
import com.net.common.R;

/**
 * Typed holder for the views of R.layout.dialog_permission_tip.
 */
public abstract class DialogPermissionTipBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnOpen;

  /**
   * The subclass passes btnOpen already cast to MediumBoldTextView. _localFieldCount is 0 there,
   * since nothing observable is watched.
   */
  protected DialogPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only provides layout
    // params.
    return ViewDataBinding.<DialogPermissionTipBinding>inflateInternal(inflater, R.layout.dialog_permission_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the root comes back detached from any hierarchy.
    return ViewDataBinding.<DialogPermissionTipBinding>inflateInternal(inflater, R.layout.dialog_permission_tip, null, false, component);
  }

  public static DialogPermissionTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_permission_tip.
    return (DialogPermissionTipBinding)bind(component, view, R.layout.dialog_permission_tip);
  }
}
