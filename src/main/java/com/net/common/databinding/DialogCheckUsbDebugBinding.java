/*
 * Gives typed access to the four views of the dialog_check_usb_debug layout. It also offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * and bind overload ends in a ViewDataBinding call keyed by R.layout.dialog_check_usb_debug. The
 * subclass chosen for that id fills the final fields once, through the protected constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogCheckUsbDebugBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnAgree;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Views arrive in the order btnAgree, clTips, tvContent, tvTitle. btnAgree and tvTitle share a
   * type, so a subclass that swaps them still compiles but exposes each view under the other's
   * name.
   */
  protected DialogCheckUsbDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnAgree, ConstraintLayout clTips, TextView tvContent,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.clTips = clTips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCheckUsbDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result matches the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckUsbDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends its layout parameters, and the caller must
    // still add getRoot() to a container.
    return ViewDataBinding.<DialogCheckUsbDebugBinding>inflateInternal(inflater, R.layout.dialog_check_usb_debug, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckUsbDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckUsbDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DialogCheckUsbDebugBinding>inflateInternal(inflater, R.layout.dialog_check_usb_debug, null, false, component);
  }

  public static DialogCheckUsbDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckUsbDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogCheckUsbDebugBinding)bind(component, view, R.layout.dialog_check_usb_debug);
  }
}
