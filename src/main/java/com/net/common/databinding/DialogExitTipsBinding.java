/*
 * Provides final references to the four views of dialog_exit_tips and factories that inflate that
 * layout or wrap a view already inflated from it. The factories all route through ViewDataBinding
 * with R.layout.dialog_exit_tips. The resulting subclass fills the fields through the protected
 * constructor. Both action fields are FrameLayouts.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogExitTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  /**
   * A FrameLayout despite its prefix; callers work with it as a container or click target, not as
   * text.
   */
  @NonNull
  public final FrameLayout tvCancel;

  @NonNull
  public final FrameLayout tvSure;

  /**
   * The order is clCenter, clDialogMain, tvCancel, tvSure. Each pair shares a type, so a swapped
   * argument compiles and silently exchanges the views.
   */
  protected DialogExitTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, FrameLayout tvCancel,
      FrameLayout tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters and is also the container when attachToRoot is true.
    return ViewDataBinding.<DialogExitTipsBinding>inflateInternal(inflater, R.layout.dialog_exit_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller places the returned root.
    return ViewDataBinding.<DialogExitTipsBinding>inflateInternal(inflater, R.layout.dialog_exit_tips, null, false, component);
  }

  public static DialogExitTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from dialog_exit_tips; the layout id selects the subclass before the
    // cast.
    return (DialogExitTipsBinding)bind(component, view, R.layout.dialog_exit_tips);
  }
}
