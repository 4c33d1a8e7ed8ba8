/*
 * Binds the horizontal showcase layout, which has no variables. A static table maps seven view ids
 * to slots 1 to 7, mapBindings fills an array from the root view, and the private constructor
 * casts each slot into the parent class's view fields. The only state is mDirtyFlags: the
 * constructor calls invalidateAll, which sets it to 1 and requests a rebind, and executeBindings
 * clears it to 0, after which hasPendingBindings returns false.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.HorizontalScrollBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class XthemeComponentShowcaseBinderHorizontalBindingImpl extends XthemeComponentShowcaseBinderHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot that view lands in, and the private constructor reads it
        // back by that index; for example, banner goes to slot 6 and is cast to BannerViewPager
        // from bindings[6].
        sViewsWithIds.put(R.id.viewScroll, 1);
        sViewsWithIds.put(R.id.horizonScrollView, 2);
        sViewsWithIds.put(R.id.scrollContainer, 3);
        sViewsWithIds.put(R.id.horizonScrollBar, 4);
        sViewsWithIds.put(R.id.viewBanner, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.bannerIndicator, 7);
    }

    public XthemeComponentShowcaseBinderHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: slots 1 to 7 come from sViewsWithIds, plus slot 0, which has no id
        // entry here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XthemeComponentShowcaseBinderHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange returning false
        // for every change.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[6]
            , (IndicatorView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (HorizontalScrollBar) bindings[4]
            , (HorizontalScrollView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Slot 0 becomes clRoot, and its tag is cleared once mapping has used it.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes and reads of mDirtyFlags consistent between this call,
        // hasPendingBindings and executeBindings.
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
