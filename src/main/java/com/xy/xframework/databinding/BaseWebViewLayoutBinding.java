/*
 * Binding for the base_web_view_layout layout, exposing its FrameLayout as webContain. The static
 * bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with that layout
 * id and cast the result, so the cast holds only if the layout is bound to this class. Overloads
 * without a component argument pass DataBindingUtil's default component; the deprecated ones
 * accept an explicit component.
 */
package com.xy.xframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.R;

public abstract class BaseWebViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout webContain;

    /**
     * Receives the already-found container view from a subclass; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    public BaseWebViewLayoutBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, FrameLayout webContain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContain = webContain;
    }

    @NonNull
    public static BaseWebViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseWebViewLayoutBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return (BaseWebViewLayoutBinding)bind(component, view, R.layout.base_web_view_layout);
    }

    @NonNull
    public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BaseWebViewLayoutBinding)inflateInternal(inflater, R.layout.base_web_view_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BaseWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With no parent the layout is inflated detached, so no parent layout params are applied
        // and the caller must add the root view itself.
        return (BaseWebViewLayoutBinding)inflateInternal(inflater, R.layout.base_web_view_layout, null, false, component);
    }
}
