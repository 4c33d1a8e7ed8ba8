/*
 * Concrete binding for xtheme_view_banner. It finds the banner view by id and the root
 * FrameLayout, passes them to the base fields, and keeps a one-bit dirty flag for the binding
 * runtime. Construction ends with invalidateAll, which sets the flag and schedules
 * executeBindings. That pass sets nothing on the views and only clears the flag, after which
 * hasPendingBindings reports false.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.zhpan.bannerview.BannerViewPager;

public class XthemeViewBannerBindingImpl extends XthemeViewBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the banner is looked up by id, and it goes into slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.banner, 1);
    }

    public XthemeViewBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for the root and one for the banner; mapBindings leaves a slot null if no
        // view matches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private XthemeViewBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to banner and slot 0 to clRoot, following the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the fields and root tag exist before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
