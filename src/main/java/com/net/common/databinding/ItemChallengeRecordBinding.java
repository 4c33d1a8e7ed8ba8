/*
 * Exposes seven text views of a challenge record item as public final fields. It also provides
 * static factories that inflate item_challenge_record or bind an existing view of it. The root
 * layout has no public field here, and ItemChallengeRecordBindingImpl keeps it privately.
 * Factories without a component forward to the overloads with DataBindingUtil's default component.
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

public abstract class ItemChallengeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvGf;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvRcPeople;

  @NonNull
  public final TextView tvRcReal;

  @NonNull
  public final TextView tvRcTotal;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Views arrive already located and cast. The parameters are in alphabetical order of field name,
   * and callers must pass views in that same order.
   */
  protected ItemChallengeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDb, TextView tvGf, TextView tvJc, TextView tvRcPeople, TextView tvRcReal,
      TextView tvRcTotal, TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDb = tvDb;
    this.tvGf = tvGf;
    this.tvJc = tvJc;
    this.tvRcPeople = tvRcPeople;
    this.tvRcReal = tvRcReal;
    this.tvRcTotal = tvRcTotal;
    this.tvRecordTitle = tvRecordTitle;
  }

  @NonNull
  public static ItemChallengeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout parameters, and attachToRoot chooses whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChallengeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChallengeRecordBinding)inflateInternal(inflater, R.layout.item_challenge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChallengeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChallengeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return (ItemChallengeRecordBinding)inflateInternal(inflater, R.layout.item_challenge_record, null, false, component);
  }

  public static ItemChallengeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChallengeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against item_challenge_record and casts the result to this type.
    return (ItemChallengeRecordBinding)bind(component, view, R.layout.item_challenge_record);
  }
}
