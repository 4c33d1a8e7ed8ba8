/*
 * Holds typed references to the new-version dialog's views and supplies inflate and bind factories
 * tied to R.layout.dialog_new_version. The convenience overloads plug in DataBindingUtil's default
 * component and call the deprecated overloads. Those forward to ViewDataBinding's internal inflate
 * or to its bind helper. A subclass creates instances by handing the located views to the
 * protected constructor, which stores each one once.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class DialogNewVersionBinding extends ViewDataBinding {

  // views
      @NonNull
    public final android.view.View btnUpdateCancel;

      /**
       * btnUpdateCancel above is typed only as View, so callers get only View methods on it;
       * btnUpdateSure is a FrameLayout.
       */
      @NonNull
    public final android.widget.FrameLayout btnUpdateSure;

      @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

      @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUpdateRoot;

      @NonNull
    public final com.net.common.view.CusProgressBar progressBar;

      @NonNull
    public final android.widget.TextView tvUpdateContent;

      @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvUpdateTitle;

  /**
   * The view parameters follow the alphabetical order of the fields, and a subclass must pass its
   * views in that order.
   */
  protected DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View btnUpdateCancel
        , android.widget.FrameLayout btnUpdateSure
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , androidx.constraintlayout.widget.ConstraintLayout clUpdateRoot
        , com.net.common.view.CusProgressBar progressBar
        , android.widget.TextView tvUpdateContent
        , com.cyvozo.component.view.MediumBoldTextView tvUpdateTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdateCancel = btnUpdateCancel;
        this.btnUpdateSure = btnUpdateSure;
        this.clContent = clContent;
        this.clUpdateRoot = clUpdateRoot;
        this.progressBar = progressBar;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateTitle = tvUpdateTitle;
  }
    /**
     * attachToRoot only matters when root is non-null.
     */
    @NonNull
    public static com.net.common.databinding.DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The variant with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<com.net.common.databinding.DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, root, attachToRoot, component);
    }
    /**
     * Produces a detached tree, so the caller attaches getRoot() where it is needed.
     */
    @NonNull
    public static com.net.common.databinding.DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, the same detached case as the overload above.
        return ViewDataBinding.<com.net.common.databinding.DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, null, false, component);
    }
    /**
     * Wraps an existing view tree inflated from this layout.
     */
    @NonNull
    public static com.net.common.databinding.DialogNewVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only if the view belongs to dialog_new_version.
        return (com.net.common.databinding.DialogNewVersionBinding) bind(component, view, R.layout.dialog_new_version);
    }
}
