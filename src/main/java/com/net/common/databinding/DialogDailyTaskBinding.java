/*
 * Exposes the dialog_daily_task layout's container, close image, list and tip text as final
 * fields, set once by the subclass constructor. The static inflate overloads either attach to a
 * given parent or return a detached view tree. The bind overloads reuse a view already inflated
 * from the same layout. All of these go through ViewDataBinding with R.layout.dialog_daily_task.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.net.common.R;

/**
 * Callers reach the views only through these fields; the list's adapter and any click handling
 * live outside this class.
 */
public abstract class DialogDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDailyTask;

  @NonNull
  public final ImageView imgCloseDaily;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final TextView tvDailyTips;

  /**
   * The argument order is clDailyTask, imgCloseDaily, rvDailyTask, tvDailyTips, and the subclass
   * constructor must follow it.
   */
  protected DialogDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDailyTask, ImageView imgCloseDaily, RecyclerView rvDailyTask,
      TextView tvDailyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDailyTask = clDailyTask;
    this.imgCloseDaily = imgCloseDaily;
    this.rvDailyTask = rvDailyTask;
    this.tvDailyTips = tvDailyTips;
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it.
    return ViewDataBinding.<DialogDailyTaskBinding>inflateInternal(inflater, R.layout.dialog_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that place the root themselves,
    // such as a dialog's content view.
    return ViewDataBinding.<DialogDailyTaskBinding>inflateInternal(inflater, R.layout.dialog_daily_task, null, false, component);
  }

  public static DialogDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the one the view was inflated from for the cast to
    // yield this type.
    return (DialogDailyTaskBinding)bind(component, view, R.layout.dialog_daily_task);
  }
}
