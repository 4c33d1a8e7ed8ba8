/*
 * Exposes the twenty-five views of the dialog_user_center layout as public final fields, set once
 * by the constructor from views a subclass has located. The static inflate overloads create the
 * tree from that layout, and the bind overloads wrap a tree already inflated from it. Overloads
 * without a component argument use DataBindingUtil's default one. Callers then reach the buttons,
 * the text views and the vFeedback group directly through these fields.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final View cb1;

  @NonNull
  public final View cb2;

  @NonNull
  public final View cb3;

  @NonNull
  public final View cb4;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View ivHeadBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvActiveLevel;

  @NonNull
  public final TextView tvInvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPro1;

  @NonNull
  public final TextView tvPro2;

  @NonNull
  public final TextView tvPro3;

  @NonNull
  public final View vArrow;

  @NonNull
  public final View vClose;

  /**
   * vFeedback is a ConstraintLayout Group, so visibility set on it applies to every view the
   * layout lists in its referenced ids rather than to a single view.
   */
  @NonNull
  public final Group vFeedback;

  @NonNull
  public final View vPersonCenter;

  @NonNull
  public final View vTitle;

  /**
   * Parameters follow the fields in ASCII order of their names, so tv4 precedes tvActiveLevel.
   * Many share the View or TextView type, so a subclass passing them out of order would compile
   * yet wire the wrong views.
   */
  protected DialogUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnLeft, FrameLayout btnRight, View cb1, View cb2, View cb3, View cb4,
      ConstraintLayout clCenter, ConstraintLayout clDialogMain, ImageView ivHead, View ivHeadBg,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvActiveLevel,
      TextView tvInvCode, TextView tvName, TextView tvPro1, TextView tvPro2, TextView tvPro3,
      View vArrow, View vClose, Group vFeedback, View vPersonCenter, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.clCenter = clCenter;
    this.clDialogMain = clDialogMain;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvActiveLevel = tvActiveLevel;
    this.tvInvCode = tvInvCode;
    this.tvName = tvName;
    this.tvPro1 = tvPro1;
    this.tvPro2 = tvPro2;
    this.tvPro3 = tvPro3;
    this.vArrow = vArrow;
    this.vClose = vClose;
    this.vFeedback = vFeedback;
    this.vPersonCenter = vPersonCenter;
    this.vTitle = vTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent.
   */
  @NonNull
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserCenterBinding>inflateInternal(inflater, R.layout.dialog_user_center, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false to the three-argument overload.
   */
  @NonNull
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserCenterBinding>inflateInternal(inflater, R.layout.dialog_user_center, null, false, component);
  }

  @NonNull
  public static DialogUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_user_center, since the library picks the
   * binding class by that layout id.
   */
  @Deprecated
  public static DialogUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserCenterBinding)bind(component, view, R.layout.dialog_user_center);
  }
}
