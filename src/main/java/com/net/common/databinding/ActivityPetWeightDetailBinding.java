/*
 * Abstract view holder for the weight detail layout: it keeps the seven views the Impl subclass
 * finds, and its static factories are how callers obtain an instance. Each inflate overload either
 * passes through the given parent and attach flag or inflates with no parent. All of them end in
 * ViewDataBinding.inflateInternal with the same layout id, while bind wraps a view that is already
 * inflated. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_pet_weight_detail.
 */
public abstract class ActivityPetWeightDetailBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the Impl subclass calls this, passing views cast from its mapped slots; each field is
   * final and set only here.
   */
  protected ActivityPetWeightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart1,
      ImageView icBack,
      RecyclerView rcv,
      TextView tvG,
      TextView tvJi,
      TextView tvKg,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.icBack = icBack;
    this.rcv = rcv;
    this.tvG = tvG;
    this.tvJi = tvJi;
    this.tvKg = tvKg;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the root view itself.
   */
  @NonNull
  public static ActivityPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetWeightDetailBinding>inflateInternal(inflater, R.layout.activity_pet_weight_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag give a detached root view.
    return ViewDataBinding.<ActivityPetWeightDetailBinding>inflateInternal(inflater, R.layout.activity_pet_weight_detail, null, false, component);
  }

  /**
   * Use this on a root inflated from activity_pet_weight_detail; the cast depends on that layout
   * id.
   */
  public static ActivityPetWeightDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetWeightDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPetWeightDetailBinding)bind(component, view, R.layout.activity_pet_weight_detail);
  }
}
