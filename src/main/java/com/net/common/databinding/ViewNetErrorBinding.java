/*
 * Abstract binding for the view_net_error layout, holding its root LinearLayout and
 * XThemeEmptyView. The static factories either inflate the layout or bind a view that was already
 * inflated from it. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.XThemeEmptyView;

public abstract class ViewNetErrorBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    public final XThemeEmptyView mEmptyView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields from it.
     */
    protected ViewNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot, XThemeEmptyView mEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.mEmptyView = mEmptyView;
    }

    public static ViewNetErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNetErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewNetErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_net_error, root, attachToRoot, component);
    }

    public static ViewNetErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNetErrorBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is not added to any view
        // group.
        return (ViewNetErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_net_error, null, false, component);
    }

    public static ViewNetErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNetErrorBinding bind(View view, Object component) {
        // Binds an existing view instead of inflating one, so the view must come from
        // view_net_error.
        return (ViewNetErrorBinding) bind(component, view, R.layout.view_net_error);
    }
}
