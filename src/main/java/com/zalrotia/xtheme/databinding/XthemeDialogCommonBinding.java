/*
 * Exposes the 23 views of the common dialog layout as public final fields and offers inflate and
 * bind factories for R.layout.xtheme_dialog_common. The protected constructor copies its 23 view
 * arguments into the fields in order, so a subclass must look the views up first and pass them in
 * exactly that order; after that, no field changes. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog layout id. The outermost
 * view is reached through getRoot(), not through a field here.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class XthemeDialogCommonBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, not by position in the layout; the subclass's slot numbers give the
   * layout order.
   */
  @NonNull
  public final ConstraintLayout clIncludeTitle;

  @NonNull
  public final ConstraintLayout clNoTitle;

  @NonNull
  public final ConstraintLayout clRootDialog;

  @NonNull
  public final ConstraintLayout clStyleUpDown;

  @NonNull
  public final ImageView imgCloseBottom;

  @NonNull
  public final ImageView imgCloseTop;

  @NonNull
  public final LinearLayout lyNoTitleBtns;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView scrollViewN;

  @NonNull
  public final NestedScrollView scrollViewUp;

  /**
   * Ten fields, including this one, are MediumBoldTextView, while textSecond, tvContent and
   * tvContentUp are plain TextView; changing a field's type means changing the constructor
   * parameter and the subclass cast with it.
   */
  @NonNull
  public final MediumBoldTextView textBtnDown;

  @NonNull
  public final MediumBoldTextView textBtnLeft;

  @NonNull
  public final MediumBoldTextView textBtnLeftN;

  @NonNull
  public final MediumBoldTextView textBtnRight;

  @NonNull
  public final MediumBoldTextView textBtnRightN;

  @NonNull
  public final MediumBoldTextView textBtnUp;

  @NonNull
  public final MediumBoldTextView textBtnUpSingle;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvContentN;

  @NonNull
  public final TextView tvContentUp;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTitleUp;

  /**
   * Parameters follow the field order exactly; swapping two arguments of the same type, such as
   * textBtnLeft and textBtnLeftN, would still compile but store each view in the other's field.
   */
  protected XthemeDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIncludeTitle, ConstraintLayout clNoTitle, ConstraintLayout clRootDialog,
      ConstraintLayout clStyleUpDown, ImageView imgCloseBottom, ImageView imgCloseTop,
      LinearLayout lyNoTitleBtns, NestedScrollView scrollView, NestedScrollView scrollViewN,
      NestedScrollView scrollViewUp, MediumBoldTextView textBtnDown, MediumBoldTextView textBtnLeft,
      MediumBoldTextView textBtnLeftN, MediumBoldTextView textBtnRight,
      MediumBoldTextView textBtnRightN, MediumBoldTextView textBtnUp,
      MediumBoldTextView textBtnUpSingle, TextView textSecond, TextView tvContent,
      MediumBoldTextView tvContentN, TextView tvContentUp, MediumBoldTextView tvTitle,
      MediumBoldTextView tvTitleUp) {
    // Passes the observed-field count to the base class before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clIncludeTitle = clIncludeTitle;
    this.clNoTitle = clNoTitle;
    this.clRootDialog = clRootDialog;
    this.clStyleUpDown = clStyleUpDown;
    this.imgCloseBottom = imgCloseBottom;
    this.imgCloseTop = imgCloseTop;
    this.lyNoTitleBtns = lyNoTitleBtns;
    this.scrollView = scrollView;
    this.scrollViewN = scrollViewN;
    this.scrollViewUp = scrollViewUp;
    this.textBtnDown = textBtnDown;
    this.textBtnLeft = textBtnLeft;
    this.textBtnLeftN = textBtnLeftN;
    this.textBtnRight = textBtnRight;
    this.textBtnRightN = textBtnRightN;
    this.textBtnUp = textBtnUp;
    this.textBtnUpSingle = textBtnUpSingle;
    this.textSecond = textSecond;
    this.tvContent = tvContent;
    this.tvContentN = tvContentN;
    this.tvContentUp = tvContentUp;
    this.tvTitle = tvTitle;
    this.tvTitleUp = tvTitleUp;
  }

  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the inflation to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogCommonBinding>inflateInternal(inflater, R.layout.xtheme_dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XthemeDialogCommonBinding>inflateInternal(inflater, R.layout.xtheme_dialog_common, null, false, component);
  }

  public static XthemeDialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to the base bind must stay R.layout.xtheme_dialog_common for the cast to
   * this type to hold.
   */
  @Deprecated
  public static XthemeDialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (XthemeDialogCommonBinding)bind(component, view, R.layout.xtheme_dialog_common);
  }
}
