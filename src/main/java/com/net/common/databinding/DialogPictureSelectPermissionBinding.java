/*
 * Exposes the three views of the permission-prompt dialog layout as public final fields and offers
 * static factories to obtain an instance. The inflate overloads build a new view tree from
 * R.layout.dialog_picture_select_permission, while bind wraps a tree that was inflated elsewhere.
 * In both cases the library creates the concrete subclass, which calls the protected constructor
 * once to store the views. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so those two do
 * all the work.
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
 * Typed holder for the views of R.layout.dialog_picture_select_permission.
 */
public abstract class DialogPictureSelectPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnSure;

  @NonNull
  public final TextView tvPerContent;

  @NonNull
  public final TextView tvPerTitle;

  /**
   * The subclass calls this with views it has already found in the tree. _localFieldCount tells
   * the base class how many observable fields to watch.
   */
  protected DialogPictureSelectPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnSure,
      TextView tvPerContent,
      TextView tvPerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.tvPerContent = tvPerContent;
    this.tvPerTitle = tvPerTitle;
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When root is given,
    // LayoutInflater also takes layout params for the top view from it, even if attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureSelectPermissionBinding>inflateInternal(inflater, R.layout.dialog_picture_select_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureSelectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params
    // until the caller adds it to a container.
    return ViewDataBinding.<DialogPictureSelectPermissionBinding>inflateInternal(inflater, R.layout.dialog_picture_select_permission, null, false, component);
  }

  public static DialogPictureSelectPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureSelectPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The result is cast to this class because the
    // library returns the binding registered for this layout id.
    return (DialogPictureSelectPermissionBinding)bind(component, view, R.layout.dialog_picture_select_permission);
  }
}
