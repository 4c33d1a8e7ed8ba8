/*
 * Holds non-null references to four views of activity_pet_exception: a ConstraintLayout Group, an
 * ImageView, a RecyclerView and a plain View. It provides static factories that inflate the layout
 * or bind an existing view. The overloads without a component fill in the default component and
 * delegate to deprecated overloads. Those overloads pass R.layout.activity_pet_exception to
 * ViewDataBinding, and ActivityPetExceptionBindingImpl supplies the views through the protected
 * constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_pet_exception.
 */
public abstract class ActivityPetExceptionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, which applies its visibility to each view it references.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View vAdd;

  /**
   * Views arrive in alphabetical field order, which the subclass matches.
   */
  protected ActivityPetExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupEmpty,
      ImageView icBack,
      RecyclerView rcv,
      View vAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEmpty = groupEmpty;
    this.icBack = icBack;
    this.rcv = rcv;
    this.vAdd = vAdd;
  }

  @NonNull
  public static ActivityPetExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityPetExceptionBinding>inflateInternal(inflater, R.layout.activity_pet_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityPetExceptionBinding>inflateInternal(inflater, R.layout.activity_pet_exception, null, false, component);
  }

  public static ActivityPetExceptionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pet_exception.
    return (ActivityPetExceptionBinding)bind(component, view, R.layout.activity_pet_exception);
  }
}
