/*
 * Exposes the views of the login tips dialog layout as public final fields and offers static
 * factories that either inflate R.layout.dialog_login_tips or wrap an existing tree. The
 * non-deprecated overloads supply DataBindingUtil's default component and delegate. The deprecated
 * ones reach ViewDataBinding.inflateInternal or bind with the component they are given. Fields are
 * set once, in the constructor that a concrete subclass calls with the views it found.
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

/**
 * Abstract; the static factories return a concrete subclass that data binding picks for this
 * layout.
 */
public abstract class DialogLoginTipsBinding extends ViewDataBinding {

  // views
      @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDialogMain;
      @NonNull
    public final android.widget.FrameLayout flTySure;

      @NonNull
    public final android.widget.ImageView imgCloseLogin;

      @NonNull
    public final android.widget.ImageView imgLoginBg;

      @NonNull
    public final android.widget.ImageView imgTitleBg;

      @NonNull
    public final android.widget.TextView tvLoginXy;

      @NonNull
    public final android.widget.TextView tvLoginYs;

  /**
   * _localFieldCount goes to the superclass before any view is stored.
   */
  protected DialogLoginTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clDialogMain
        , android.widget.FrameLayout flTySure
        , android.widget.ImageView imgCloseLogin
        , android.widget.ImageView imgLoginBg
        , android.widget.ImageView imgTitleBg
        , android.widget.TextView tvLoginXy
        , android.widget.TextView tvLoginYs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDialogMain = clDialogMain;
        this.flTySure = flTySure;
        this.imgCloseLogin = imgCloseLogin;
        this.imgLoginBg = imgLoginBg;
        this.imgTitleBg = imgTitleBg;
        this.tvLoginXy = tvLoginXy;
        this.tvLoginYs = tvLoginYs;
  }
    /**
     * With attachToRoot true and a non-null root, the inflated tree becomes a child of root;
     * otherwise root only supplies layout params.
     */
    @NonNull
    public static com.net.common.databinding.DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller pass its own component, which may be null, instead of the default one.
     */
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<com.net.common.databinding.DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so layout params on the layout's root element are not resolved
     * against any container.
     */
    @NonNull
    public static com.net.common.databinding.DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with attachToRoot false, the same detached case as the overload
        // above.
        return ViewDataBinding.<com.net.common.databinding.DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, null, false, component);
    }
    /**
     * Binds to a view already inflated from this layout rather than creating views.
     */
    @NonNull
    public static com.net.common.databinding.DialogLoginTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogLoginTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is dialog_login_tips.
        return (com.net.common.databinding.DialogLoginTipsBinding) bind(component, view, R.layout.dialog_login_tips);
    }
}
