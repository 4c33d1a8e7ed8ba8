/*
 * Exposes three text views of the dialog_image_pick_select layout as public final fields and
 * offers static inflate and bind entry points. Each overload passes
 * R.layout.dialog_image_pick_select to ViewDataBinding, whose runtime creates the concrete
 * subclass that finds the views and hands them to the constructor. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogImagePickSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  /**
   * Fields only store what the subclass passes in; nothing here sets text or listeners.
   */
  protected DialogImagePickSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlbum, TextView tvCamera, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogImagePickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImagePickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImagePickSelectBinding>inflateInternal(inflater, R.layout.dialog_image_pick_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogImagePickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImagePickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImagePickSelectBinding>inflateInternal(inflater, R.layout.dialog_image_pick_select, null, false, component);
  }

  /**
   * Wraps an existing dialog_image_pick_select root instead of inflating a new view tree.
   */
  public static DialogImagePickSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImagePickSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImagePickSelectBinding)bind(component, view, R.layout.dialog_image_pick_select);
  }
}
