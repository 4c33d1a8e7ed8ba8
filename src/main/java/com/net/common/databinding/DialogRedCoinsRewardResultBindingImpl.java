/*
 * Fills the fields of DialogRedCoinsRewardResultBinding from the inflated view tree and applies
 * fixed view setup once. mapBindings gathers eleven views into an array. The private constructor
 * casts them into the parent's fields and clears the tags of the views that were found by tag.
 * invalidateAll sets a dirty bit, and requestRebind turns that into a call to executeBindings.
 * That call starts three PAG assets and applies setGenSenRoundedB to both StrokeTextViews. It runs
 * again only after another invalidateAll, because no variables or observable fields feed it.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.net.common.R;

public class DialogRedCoinsRewardResultBindingImpl extends DialogRedCoinsRewardResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 6 to 10. Slots 1 to 5 are left for views that mapBindings finds through
        // their tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.dialogMain, 6);
        sViewsWithIds.put(R.id.flLeft, 7);
        sViewsWithIds.put(R.id.vIconWx, 8);
        sViewsWithIds.put(R.id.flRight, 9);
        sViewsWithIds.put(R.id.vIcon, 10);
    }

    /**
     * All bits set at start, so a binding is pending before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogRedCoinsRewardResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 is the array size: the root at 0 plus ten mapped views, five located by id and five
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogRedCoinsRewardResultBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                , (org.libpag.PAGView) bindings[2]
                , (org.libpag.PAGView) bindings[4]
                , (com.net.common.view.StrokeTextView) bindings[5]
                , (com.net.common.view.StrokeTextView) bindings[3]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[8]
                , (org.libpag.PAGView) bindings[1]
        );
        // These six views, root included, were reached through their tags in mapBindings. The tags
        // are cleared here once the lookup is done.
        this.dialogRoot.setTag(null);
        this.pagLeft.setTag(null);
        this.pagRight.setTag(null);
        this.tvRed.setTag(null);
        this.tvWx.setTag(null);
        this.vTitle.setTag(null);
        // Registers this binding on the root view, so a later lookup from that view returns this
        // instance.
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under one lock. A concurrent invalidateAll either lands
            // before the copy or leaves bit 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag in use, so every pass after an invalidateAll runs the full
        // setup below.
        if ((dirtyFlags & 0x1L) != 0) {
        // pagLeft and pagRight load the same asset path with identical arguments: true, 1, -1,
        // false.
        com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagLeft, "pag/背景光.pag", true, 1, -1, false);
        com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagRight, "pag/背景光.pag", true, 1, -1, false);
        // The two StrokeTextViews get the same adapter with true.
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRed, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvWx, true);
        com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.vTitle, "pag/弹窗_恭喜获得_小_标题.pag", true, 1, -1, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

}
