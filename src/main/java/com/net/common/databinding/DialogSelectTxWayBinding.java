/*
 * Holds final references to the views of the dialog_select_tx_way layout for direct field access.
 * Callers get an instance only through the static inflate and bind methods. Each overload without
 * a component fills in DataBindingUtil.getDefaultComponent() and delegates to the one that takes a
 * component. That overload passes R.layout.dialog_select_tx_way to ViewDataBinding.inflateInternal
 * or bind, which return the binding for that layout with these fields set by the protected
 * constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogSelectTxWayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clCenter2;

  @NonNull
  public final ConstraintLayout clDialogMain;

  /**
   * Declared as a FrameLayout despite its prefix, so callers must treat it as a container, not a
   * TextView.
   */
  @NonNull
  public final FrameLayout tvSure;

  /**
   * The only public text view here. The implementation applies setGenSenRoundedB to it in its
   * first bind pass.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Stores views that the subclass has already located. _localFieldCount is the number of
   * observable fields watched, and the implementation passes 0.
   */
  protected DialogSelectTxWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ConstraintLayout clCenter2, ConstraintLayout clDialogMain,
      FrameLayout tvSure, TextView tvTitle, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.clCenter2 = clCenter2;
    this.clDialogMain = clDialogMain;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Inflates with the default component. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogSelectTxWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectTxWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding type inflateInternal returns.
    return ViewDataBinding.<DialogSelectTxWayBinding>inflateInternal(inflater, R.layout.dialog_select_tx_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTxWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectTxWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTxWayBinding>inflateInternal(inflater, R.layout.dialog_select_tx_way, null, false, component);
  }

  @NonNull
  public static DialogSelectTxWayBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectTxWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_select_tx_way.
    return (DialogSelectTxWayBinding)bind(component, view, R.layout.dialog_select_tx_way);
  }
}
