/*
 * Concrete binding for fragment_main_home_tab. The constructor collects nine views, passes all of
 * them to the superclass, clears the tags on the root and tvRecord, and marks one dirty bit.
 * executeBindings consumes that bit and calls setStatueBarMarginTop on tvRecord, which is its only
 * work. There is no separate root field: slot 0 is the SmartRefreshLayout exposed as
 * mainRefreshLayout.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;

public class FragmentMainHomeTabBindingImpl extends FragmentMainHomeTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Seven view ids map to slots 2–8. Slot 0 (the root) and slot 1 (tvRecord) are found through
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainNestScroll, 2);
        sViewsWithIds.put(R.id.recordFlBox, 3);
        sViewsWithIds.put(R.id.clRecordTz, 4);
        sViewsWithIds.put(R.id.clRecordYc, 5);
        sViewsWithIds.put(R.id.clRecordGx, 6);
        sViewsWithIds.put(R.id.tvWenZhang, 7);
        sViewsWithIds.put(R.id.rvArticle, 8);
    }

    /**
     * Every bit is set until invalidateAll narrows it to 0x1. Access is guarded by this.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length for slots 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMainHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to SmartRefreshLayout, so the root must be that type or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            );
        // Clears the root's tag through its field, since there is no separate root field here.
        this.mainRefreshLayout.setTag(null);
        this.tvRecord.setTag(null);
        setRootTag(root);
        // Called after every field is set so the first pass can use tvRecord.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings zeroes the flags.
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags together ensures a concurrent invalidateAll is either
        // handled now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Runs once per invalidation, so another invalidateAll applies it again to
                // tvRecord.
                XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.tvRecord, true);
        }
    }

}
