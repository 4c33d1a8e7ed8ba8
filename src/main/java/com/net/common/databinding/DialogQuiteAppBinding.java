/*
 * Gives typed access to the five id-bearing views of the dialog_quite_app layout: an ad container
 * frame, left and right buttons, a main constraint layout and a title. An instance is produced
 * either by inflate, which builds the tree from the layout, or by bind, which wraps a tree
 * inflated elsewhere. The non-deprecated overloads only insert DataBindingUtil's default component
 * and forward to the deprecated ones, which pass R.layout.dialog_quite_app to ViewDataBinding. The
 * view fields are final and are assigned once by the constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

/**
 * Abstract; a subclass locates the views in the inflated tree and runs the binding passes.
 */
public abstract class DialogQuiteAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * btnLeft and btnRight have the same type, so only their names tell them apart in calling code.
   */
  @NonNull
  public final MediumBoldTextView btnLeft;

  @NonNull
  public final MediumBoldTextView btnRight;

  @NonNull
  public final ConstraintLayout clDialogMain;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * A subclass must pass the views in exactly this order; btnLeft, btnRight and tvTitle share a
   * type, so a swap would still compile.
   */
  protected DialogQuiteAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, MediumBoldTextView btnLeft, MediumBoldTextView btnRight,
      ConstraintLayout clDialogMain, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clDialogMain = clDialogMain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogQuiteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_quite_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogQuiteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<DialogQuiteAppBinding>inflateInternal(inflater, R.layout.dialog_quite_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuiteAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_quite_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogQuiteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<DialogQuiteAppBinding>inflateInternal(inflater, R.layout.dialog_quite_app, null, false, component);
  }

  public static DialogQuiteAppBinding bind(@NonNull View view) {
    // For a tree already inflated from dialog_quite_app.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogQuiteAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from dialog_quite_app, whose layout id is passed
    // together with it.
    return (DialogQuiteAppBinding)bind(component, view, R.layout.dialog_quite_app);
  }
}
