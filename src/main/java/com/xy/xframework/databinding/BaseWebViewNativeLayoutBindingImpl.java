/*
 * Concrete binding that pushes the view model's url and WebViewClient into the WebView. Two dirty
 * bits are tracked: 0x1 when setViewModel stores a model and 0x2 when invalidateAll forces a full
 * rebind. Both paths call requestRebind, and executeBindings later clears the bits and reruns the
 * two WebBindingAdapterKt adapters whenever either bit was set.
 */
package com.xy.xframework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.BR;
import com.xy.xframework.web.WebBaseNativeViewModel;
import com.xy.xframework.web.WebBindingAdapterKt;

public class BaseWebViewNativeLayoutBindingImpl extends BaseWebViewNativeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BaseWebViewNativeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings finds two tagged views: index 0 is the root
        // ConstraintLayout and index 1 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private BaseWebViewNativeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        this.mWebView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1, so after construction the pending set is 0x2, which still passes
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,@Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((WebBaseNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebBaseNativeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 bit, e.g. 0x2 | 0x1 = 0x3, so a model set before the
            // first bind does not drop the full rebind.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // view updates marks new work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebBaseNativeViewModel viewModel = mViewModel;
        WebViewClient viewModelMWebViewClient = null;
        String viewModelUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.mWebViewClient
                viewModelMWebViewClient = viewModel.getMWebViewClient();
                // read viewModel.url
                viewModelUrl = viewModel.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When viewModel is null, both url and client reach the adapters as null.
            WebBindingAdapterKt.loadJsBridgeHtml(this.mWebView, viewModelUrl);
            WebBindingAdapterKt.setWebViewClient(this.mWebView, viewModelMWebViewClient);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
