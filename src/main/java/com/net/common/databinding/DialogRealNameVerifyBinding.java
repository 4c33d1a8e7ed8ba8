/*
 * Gives typed access to the seven id-bearing views of the dialog_real_name_verify layout: two text
 * inputs, an input container, a root container, a close image, a tips text and a confirm button.
 * An instance comes from inflate, which builds the tree from the layout, or from bind, which wraps
 * a tree inflated elsewhere. The non-deprecated overloads only add DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass R.layout.dialog_real_name_verify to
 * ViewDataBinding. The fields are final and are set once by the constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

/**
 * Abstract; a subclass finds the views in the inflated tree and runs the binding passes.
 */
public abstract class DialogRealNameVerifyBinding extends ViewDataBinding {
  /**
   * Field names keep the layout ids' capitalisation, so EdRealName and EdRealNum start with an
   * upper-case letter, unlike the others.
   */
  @NonNull
  public final EditText EdRealName;

  /**
   * An EditText, so callers read the entered value with getText and can attach watchers or input
   * filters.
   */
  @NonNull
  public final EditText EdRealNum;

  @NonNull
  public final ConstraintLayout clRealNameInput;

  /**
   * Two ConstraintLayouts: clRealNameRoot and clRealNameInput are separate views and must not be
   * confused when changing visibility or constraints.
   */
  @NonNull
  public final ConstraintLayout clRealNameRoot;

  @NonNull
  public final ImageView imgCloseVerify;

  @NonNull
  public final TextView tvRealTips;

  @NonNull
  public final MediumBoldTextView tvVerifySure;

  /**
   * Views must be passed in exactly this order; the two EditTexts and the two ConstraintLayouts
   * share types, so a swap would compile without error.
   */
  protected DialogRealNameVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText EdRealName, EditText EdRealNum, ConstraintLayout clRealNameInput,
      ConstraintLayout clRealNameRoot, ImageView imgCloseVerify, TextView tvRealTips,
      MediumBoldTextView tvVerifySure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EdRealName = EdRealName;
    this.EdRealNum = EdRealNum;
    this.clRealNameInput = clRealNameInput;
    this.clRealNameRoot = clRealNameRoot;
    this.imgCloseVerify = imgCloseVerify;
    this.tvRealTips = tvRealTips;
    this.tvVerifySure = tvVerifySure;
  }

  @NonNull
  public static DialogRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_real_name_verify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is returned
    // without a parent.
    return ViewDataBinding.<DialogRealNameVerifyBinding>inflateInternal(inflater, R.layout.dialog_real_name_verify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_real_name_verify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are derived from a container.
    return ViewDataBinding.<DialogRealNameVerifyBinding>inflateInternal(inflater, R.layout.dialog_real_name_verify, null, false, component);
  }

  public static DialogRealNameVerifyBinding bind(@NonNull View view) {
    // For a view tree already inflated from dialog_real_name_verify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogRealNameVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_real_name_verify, whose layout id is passed
    // along with it.
    return (DialogRealNameVerifyBinding)bind(component, view, R.layout.dialog_real_name_verify);
  }
}
