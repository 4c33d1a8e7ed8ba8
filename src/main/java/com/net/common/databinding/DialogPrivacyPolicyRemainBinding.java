/*
 * Gives typed access to the five views of the dialog_privacy_policy_remain layout: an agree
 * button, a refuse button, a close image, a content text and a title. An instance comes either
 * from one of the inflate overloads, which build the view tree from the layout, or from bind,
 * which wraps a tree that is already inflated. The non-deprecated overloads only supply
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding. The view references are final and are assigned once by the constructor, from
 * a subclass that has already found and cast each view.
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
import com.cyvozo.component.view.MediumBoldTextView;

/**
 * Abstract because a subclass must locate the views and drive binding passes; callers only read
 * the public fields.
 */
public abstract class DialogPrivacyPolicyRemainBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final ImageView imgCloseC;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The subclass passes each view already cast to the declared type, plus the number of observable
   * fields it watches as _localFieldCount.
   */
  protected DialogPrivacyPolicyRemainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView btnAgree, TextView btnRefuse, ImageView imgCloseC,
      TextView tvContent, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.imgCloseC = imgCloseC;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_policy_remain, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned without being added to it.
    return ViewDataBinding.<DialogPrivacyPolicyRemainBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy_remain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add the
    // returned root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_policy_remain, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<DialogPrivacyPolicyRemainBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy_remain, null, false, component);
  }

  public static DialogPrivacyPolicyRemainBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere and only the typed view fields are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPrivacyPolicyRemainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_privacy_policy_remain, because the layout
    // id is passed along with it.
    return (DialogPrivacyPolicyRemainBinding)bind(component, view, R.layout.dialog_privacy_policy_remain);
  }
}
