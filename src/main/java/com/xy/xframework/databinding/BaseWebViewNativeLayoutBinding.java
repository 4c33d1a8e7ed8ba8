/*
 * Binding for base_web_view_native_layout, holding its WebView and a bindable
 * WebBaseNativeViewModel. The view model lives in mViewModel but is set only through the abstract
 * setViewModel, so the subclass decides when a rebind happens, while getViewModel just returns the
 * field. The static bind and inflate overloads funnel into ViewDataBinding.bind or inflateInternal
 * with that layout id, use DataBindingUtil's default component unless a deprecated overload is
 * given one, and cast the result to this type.
 */
package com.xy.xframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.R;
import com.xy.xframework.web.WebBaseNativeViewModel;

public abstract class BaseWebViewNativeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final WebView mWebView;

    @Bindable
    public WebBaseNativeViewModel mViewModel;

    public BaseWebViewNativeLayoutBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, WebView mWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mWebView = mWebView;
    }

    public abstract void setViewModel(@Nullable WebBaseNativeViewModel viewModel);

    @Nullable
    public WebBaseNativeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseWebViewNativeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseWebViewNativeLayoutBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (BaseWebViewNativeLayoutBinding)bind(component, view, R.layout.base_web_view_native_layout);
    }

    @NonNull
    public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout params. In both cases the returned binding's root is the inflated view.
        return (BaseWebViewNativeLayoutBinding)inflateInternal(inflater, R.layout.base_web_view_native_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BaseWebViewNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return (BaseWebViewNativeLayoutBinding)inflateInternal(inflater, R.layout.base_web_view_native_layout, null, false, component);
    }
}
