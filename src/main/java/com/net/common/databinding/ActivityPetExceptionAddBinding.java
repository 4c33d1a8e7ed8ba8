/*
 * Holds non-null references to the eleven views of activity_pet_exception_add and provides static
 * factories that inflate the layout or bind an existing view. Two of the fields, tvName and
 * tvContent, are typed EditText, while the other tv fields are TextView. Overloads without a
 * component argument substitute the default component and delegate to the deprecated overloads.
 * Those overloads pass R.layout.activity_pet_exception_add to ViewDataBinding, and the views
 * arrive from ActivityPetExceptionAddBindingImpl through the protected constructor.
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
 * Typed holder for the views of R.layout.activity_pet_exception_add.
 */
public abstract class ActivityPetExceptionAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout lyDay;

  @NonNull
  public final LinearLayout lyImgs;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final EditText tvContent;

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

  @NonNull
  public final TextView tvType;

  /**
   * Parameters are in alphabetical field order, and the subclass reorders its slots to match.
   */
  protected ActivityPetExceptionAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack,
      LinearLayout lyDay,
      LinearLayout lyImgs,
      LinearLayout lyType,
      EditText tvContent,
      TextView tvDay,
      TextView tvDel,
      EditText tvName,
      TextView tvSave,
      TextView tvTitle,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.lyDay = lyDay;
    this.lyImgs = lyImgs;
    this.lyType = lyType;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityPetExceptionAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetExceptionAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated view to root only when attachToRoot is true, then returns
    // the typed binding.
    return ViewDataBinding.<ActivityPetExceptionAddBinding>inflateInternal(inflater, R.layout.activity_pet_exception_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetExceptionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetExceptionAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root attached to nothing.
    return ViewDataBinding.<ActivityPetExceptionAddBinding>inflateInternal(inflater, R.layout.activity_pet_exception_add, null, false, component);
  }

  public static ActivityPetExceptionAddBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetExceptionAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivityPetExceptionAddBinding)bind(component, view, R.layout.activity_pet_exception_add);
  }
}
