/*
 * Gives code typed access to the five views of the challenge record dialog layout: one image, one
 * RecyclerView and three text views. The fields are filled once through the protected constructor.
 * Static inflate overloads build the view tree from the layout resource, and bind overloads attach
 * a binding to a view tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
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

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.dialog_game_challenge_record.
 */
public abstract class DialogGameChallengeRecordBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so a binding keeps the same view
   * objects for its whole life.
   */
  @NonNull
  public final ImageView imgCloseRecord;

  @NonNull
  public final RecyclerView rvChallengeRecord;

  @NonNull
  public final TextView tvTotalComplete;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Takes the views in this parameter order, so a subclass must pass its resolved views in the
   * same order, whatever slots they came from.
   */
  protected DialogGameChallengeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCloseRecord,
      RecyclerView rvChallengeRecord,
      TextView tvTotalComplete,
      TextView tvTotalCount,
      TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseRecord = imgCloseRecord;
    this.rvChallengeRecord = rvChallengeRecord;
    this.tvTotalComplete = tvTotalComplete;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * Builds the tree and adds it to root only when attachToRoot is true. Root may be null, and then
   * nothing is attached.
   */
  @NonNull
  public static DialogGameChallengeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeRecordBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_record, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned tree is detached and the caller
   * must add its root view to a container itself.
   */
  @NonNull
  public static DialogGameChallengeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameChallengeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameChallengeRecordBinding>inflateInternal(inflater, R.layout.dialog_game_challenge_record, null, false, component);
  }

  public static DialogGameChallengeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up a binding for the view under this layout id and casts it. The cast relies on the
   * lookup returning a binding made for this layout.
   */
  @Deprecated
  public static DialogGameChallengeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameChallengeRecordBinding)bind(component, view, R.layout.dialog_game_challenge_record);
  }
}
