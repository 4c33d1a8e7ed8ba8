/*
 * Connects the views of the dialog_select_tx_way layout to DialogSelectTxWayBinding and keeps five
 * more views private. mapBindings fills a twelve-slot array. Ids put in sViewsWithIds take slots 6
 * to 11. The root and four text views without ids take slots 0 and 2 to 5 and are kept as
 * mboundView fields. Slot 1 becomes tvTitle. The constructor clears the lookup tags and marks the
 * binding dirty, and each executeBindings pass that follows an invalidateAll applies
 * setGenSenRoundedB to tvTitle and the four private text views.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.net.common.R;

public class DialogSelectTxWayBindingImpl extends DialogSelectTxWayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 go to views with ids. Slots 1 to 5 stay free for views that mapBindings
        // locates by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.clDialogMain, 6);
        sViewsWithIds.put(R.id.clCenter, 7);
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.clCenter2, 9);
        sViewsWithIds.put(R.id.v2, 10);
        sViewsWithIds.put(R.id.tvSure, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 to mboundView5 have no parent field, so only this class can reach them. The
     * setup in executeBindings is the only code here that uses them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogSelectTxWayBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is the array size: the root, five views found by tag and six by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogSelectTxWayBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is tvTitle. It has no entry in sViewsWithIds, yet it still reaches the parent as
        // a public field, unlike slots 2 to 5.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
        );
        // The root is held separately as mboundView0 because the parent exposes no field for slot
        // 0. Each tag-found view has its tag cleared right after the cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies then clears the flags under one lock, so an invalidateAll arriving during the
            // pass leaves bit 0x1 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit used, so all five calls run together on every pass that follows an
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView2, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView3, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView4, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView5, true);
        // tvTitle receives the same call with true as the four private text views.
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTitle, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

}
