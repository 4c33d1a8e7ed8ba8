/*
 * Gives typed access to the seven id-bearing views of the dialog_rate_up layout: a main constraint
 * layout, a PAG animation view, two stroked rate texts, a confirm container and two plain views on
 * the left and right. Instances come from inflate, which builds the tree from the layout, or from
 * bind, which wraps an existing tree. Each non-deprecated overload only adds DataBindingUtil's
 * default component before delegating to its deprecated twin. That twin passes
 * R.layout.dialog_rate_up to ViewDataBinding. The fields are final and are assigned once by the
 * constructor.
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
import com.net.common.view.StrokeTextView;

import org.libpag.PAGView;

/**
 * Abstract; a subclass resolves the views and runs the binding passes that load the animation and
 * style the two rate texts.
 */
public abstract class DialogRateUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialogMain;

  /**
   * A PAGView from the libpag library, so callers can control playback through that library's API.
   */
  @NonNull
  public final PAGView pagTop;

  @NonNull
  public final StrokeTextView tvRate;

  @NonNull
  public final StrokeTextView tvRate2;

  /**
   * tvSure is a FrameLayout rather than a text view, so text and click handling go through its
   * children or listeners.
   */
  @NonNull
  public final FrameLayout tvSure;

  @NonNull
  public final View vHbLeft;

  @NonNull
  public final View vHbRight;

  /**
   * Views must arrive in this order; tvRate and tvRate2, and vHbLeft and vHbRight, share types, so
   * swapping either pair would compile unnoticed.
   */
  protected DialogRateUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDialogMain, PAGView pagTop, StrokeTextView tvRate, StrokeTextView tvRate2,
      FrameLayout tvSure, View vHbLeft, View vHbRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialogMain = clDialogMain;
    this.pagTop = pagTop;
    this.tvRate = tvRate;
    this.tvRate2 = tvRate2;
    this.tvSure = tvSure;
    this.vHbLeft = vHbLeft;
    this.vHbRight = vHbRight;
  }

  @NonNull
  public static DialogRateUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_rate_up, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogRateUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<DialogRateUpBinding>inflateInternal(inflater, R.layout.dialog_rate_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_rate_up, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogRateUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view receives no container-derived layout parameters.
    return ViewDataBinding.<DialogRateUpBinding>inflateInternal(inflater, R.layout.dialog_rate_up, null, false, component);
  }

  public static DialogRateUpBinding bind(@NonNull View view) {
    // For a tree already inflated from dialog_rate_up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogRateUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_rate_up, whose layout id is passed along with it.
    return (DialogRateUpBinding)bind(component, view, R.layout.dialog_rate_up);
  }
}
