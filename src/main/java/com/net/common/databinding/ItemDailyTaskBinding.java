/*
 * Exposes the five views of a daily task item as public final fields: a CusProgressBar, an image,
 * a StrokeTextView and two text views. It provides static factories that inflate item_daily_task
 * or bind an existing view of it. Factories without a component argument use DataBindingUtil's
 * default component and delegate to the overload that takes one.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.view.CusProgressBar;
import com.net.common.view.StrokeTextView;

public abstract class ItemDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final CusProgressBar dailyTaskBar;

  @NonNull
  public final ImageView imgDailyBtn;

  @NonNull
  public final StrokeTextView tvDailyProgress;

  @NonNull
  public final TextView tvRedMax;

  @NonNull
  public final TextView tvTitle;

  /**
   * ItemDailyTaskBindingImpl hands over views already cast to these types, and they must arrive in
   * this parameter order, since assignment is positional.
   */
  protected ItemDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CusProgressBar dailyTaskBar, ImageView imgDailyBtn, StrokeTextView tvDailyProgress,
      TextView tvRedMax, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyTaskBar = dailyTaskBar;
    this.imgDailyBtn = imgDailyBtn;
    this.tvDailyProgress = tvDailyProgress;
    this.tvRedMax = tvRedMax;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. With attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDailyTaskBinding)inflateInternal(inflater, R.layout.item_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return (ItemDailyTaskBinding)inflateInternal(inflater, R.layout.item_daily_task, null, false, component);
  }

  public static ItemDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against item_daily_task and casts the result to this type.
    return (ItemDailyTaskBinding)bind(component, view, R.layout.item_daily_task);
  }
}
