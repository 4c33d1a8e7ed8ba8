/*
 * Concrete binding for fragment_dialog_permission. The constructor gathers fourteen views into an
 * array, passes thirteen of them to the superclass, and marks one dirty bit through invalidateAll.
 * executeBindings consumes that bit and applies setGenSenRoundedB to tvTitle, which is its only
 * work. No variable is stored and no field change is reported, so the pass reruns only after
 * another invalidateAll.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.base.MBBaseBindingAdapterKt;

public class FragmentDialogPermissionBindingImpl extends FragmentDialogPermissionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps twelve view ids to slots 2–13. Slot 0 (the root) and slot 1 (tvTitle) are located
     * through binding tags, which is why only those two get setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBefore, 2);
        sViewsWithIds.put(R.id.ivvTop, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.btnRefuse, 5);
        sViewsWithIds.put(R.id.btnAllow, 6);
        sViewsWithIds.put(R.id.btnSetting, 7);
        sViewsWithIds.put(R.id.clAgain, 8);
        sViewsWithIds.put(R.id.tvAgainTitle, 9);
        sViewsWithIds.put(R.id.tvAgainDesc, 10);
        sViewsWithIds.put(R.id.btnAgainRefuse, 11);
        sViewsWithIds.put(R.id.btnAgainAllow, 12);
        sViewsWithIds.put(R.id.btnAgainSetting, 13);
    }
    /**
     * The root ConstraintLayout. It has no public field and is kept only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1. Access is
     * guarded by this.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0–13: the root, tvTitle and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnAgainAllow is slot 12, clBefore slot 2 and tvTitle slot 1. Each index
        // must match the id map or tag numbering, or the field receives the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags of the two tag-located views after capture.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Lets the binding be looked up from the root view later.
        setRootTag(root);
        // Runs last so the first pass sees tvTitle assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assignment is enough.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings copies and zeroes the flags.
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
        synchronized(this) {
            // Copy and clear happen under one lock, so a concurrent invalidateAll is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Styles only tvTitle, once per invalidation.
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTitle, true);
        }
    }

}
