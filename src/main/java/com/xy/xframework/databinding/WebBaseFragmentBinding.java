/*
 * Binding for the web_base_fragment layout, exposing its FrameLayout webContainer and a plain View
 * webFlag. It declares no variables, so the only behaviour here is view lookup. The bind and
 * inflate overloads pass the layout id to ViewDataBinding.bind or inflateInternal, use
 * DataBindingUtil's default component unless a deprecated overload receives one, and cast the
 * result to this class.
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

public abstract class WebBaseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final View webFlag;

    /**
     * Both views come from the subclass after lookup and are final, so they stay the same
     * instances for the binding's lifetime.
     */
    public WebBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout webContainer, View webFlag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
        this.webFlag = webFlag;
    }

    @NonNull
    public static WebBaseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebBaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WebBaseFragmentBinding)bind(component, view,
                R.layout.web_base_fragment);
    }

    @NonNull
    public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WebBaseFragmentBinding)inflateInternal(inflater, R.layout.web_base_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WebBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return (WebBaseFragmentBinding)inflateInternal(inflater, R.layout.web_base_fragment, null, false, component);
    }
}
