/*
 * Exposes the two buttons of the permission-explain dialog as public final fields and provides
 * static inflate and bind factories for R.layout.dialog_permission_explain. btnAgree is a
 * MediumBoldTextView and btnRefuse a TextView. Each inflate path ends in inflateInternal and each
 * bind path in the superclass bind. The overloads without a component pass DataBindingUtil's
 * default one. DialogPermissionExplainBindingImpl fills the fields through the protected
 * constructor.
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

import com.cyvozo.component.view.MediumBoldTextView;
import com.net.common.R;

/**
 * Typed holder for the views of R.layout.dialog_permission_explain.
 */
public abstract class DialogPermissionExplainBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  /**
   * Subclasses pass the two buttons already cast. The local field count is 0 in the shown
   * subclass, meaning no observable fields are watched.
   */
  protected DialogPermissionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnAgree,
      TextView btnRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only resolves layout
    // params.
    return ViewDataBinding.<DialogPermissionExplainBinding>inflateInternal(inflater, R.layout.dialog_permission_explain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the root is returned detached.
    return ViewDataBinding.<DialogPermissionExplainBinding>inflateInternal(inflater, R.layout.dialog_permission_explain, null, false, component);
  }

  public static DialogPermissionExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_permission_explain.
    return (DialogPermissionExplainBinding)bind(component, view, R.layout.dialog_permission_explain);
  }
}
