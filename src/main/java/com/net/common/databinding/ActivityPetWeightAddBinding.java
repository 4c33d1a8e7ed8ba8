/*
 * Holds non-null references to the eight views of activity_pet_weight_add and provides static
 * factories that inflate the layout or bind an existing view. Two fields, edWeight and tvName, are
 * typed EditText. Overloads without a component argument use the default component and delegate to
 * the deprecated overloads, which pass R.layout.activity_pet_weight_add to ViewDataBinding.
 * ActivityPetWeightAddBindingImpl supplies the views through the protected constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_pet_weight_add.
 */
public abstract class ActivityPetWeightAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText edWeight;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout lyDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its slots in this
   * order.
   */
  protected ActivityPetWeightAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edWeight,
      ImageView icBack,
      LinearLayout lyDay,
      TextView tvDay,
      TextView tvDel,
      EditText tvName,
      TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edWeight = edWeight;
    this.icBack = icBack;
    this.lyDay = lyDay;
    this.tvDay = tvDay;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPetWeightAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetWeightAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPetWeightAddBinding>inflateInternal(inflater, R.layout.activity_pet_weight_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetWeightAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached.
    return ViewDataBinding.<ActivityPetWeightAddBinding>inflateInternal(inflater, R.layout.activity_pet_weight_add, null, false, component);
  }

  public static ActivityPetWeightAddBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetWeightAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pet_weight_add.
    return (ActivityPetWeightAddBinding)bind(component, view, R.layout.activity_pet_weight_add);
  }
}
