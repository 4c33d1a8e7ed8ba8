/*
 * Connects the views of the dialog_tx_red_main layout to DialogTxRedMainBinding and applies fixed
 * text setup. mapBindings fills a seventeen-slot array. Ids from sViewsWithIds take slots 9 to 16.
 * Eight text views found by tag take slots 1 to 8, and the root at slot 0 is held privately as
 * mboundView0. After the constructor clears those tags and marks the binding dirty,
 * executeBindings applies setGenSenRoundedB to seven text views, setMinSimpleBold to tvNum,
 * setLine with 2 to three of them and expandTouchArea to tvList and tvRule. It repeats only after
 * each invalidateAll.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.net.common.R;

public class DialogTxRedMainBindingImpl extends DialogTxRedMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 9 because slots 1 to 8 are taken by the text views found by tag
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.clDialogMain, 9);
        sViewsWithIds.put(R.id.clTop, 10);
        sViewsWithIds.put(R.id.vGuideLine, 11);
        sViewsWithIds.put(R.id.ly1, 12);
        sViewsWithIds.put(R.id.rcv, 13);
        sViewsWithIds.put(R.id.vCheck, 14);
        sViewsWithIds.put(R.id.vTitle, 15);
        sViewsWithIds.put(R.id.vClose, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogTxRedMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the array size: the root, eight tag-found views and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DialogTxRedMainBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent's parameter order, not the slot number, decides the field. tvNum is passed
        // tenth and comes from bindings[1], while tv1 comes from bindings[7].
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[15]
        );
        // The root has no parent field, so it is kept here. Its tag and the tags of the eight text
        // views are cleared after lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvList.setTag(null);
        this.tvMark.setTag(null);
        this.tvNum.setTag(null);
        this.tvRule.setTag(null);
        this.tvUnit.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings copying and clearing
        // the flags.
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
            // Reading and clearing inside one lock means an invalidateAll during the pass sets 0x1
            // again and the next pass still runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, so each pass applies the whole setup below rather than a
        // subset.
        if ((dirtyFlags & 0x1L) != 0) {
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tv1, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tv2, true);
        // tvAgreement, tvList and tvRule each receive setLine with 2.
        com.cyvozo.base.XThemeBaseBindingAdapterKt.setLine(this.tvAgreement, 2);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvAgreement, true);
        // tvList and tvRule get the same "5 10" string, which is passed unparsed to
        // expandTouchArea.
        com.net.common.base.MBBaseBindingAdapterKt.expandTouchArea(this.tvList, "5 10");
        com.cyvozo.base.XThemeBaseBindingAdapterKt.setLine(this.tvList, 2);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvList, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvMark, true);
        // tvNum is the only view given setMinSimpleBold instead of setGenSenRoundedB.
        com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvNum, true);
        com.net.common.base.MBBaseBindingAdapterKt.expandTouchArea(this.tvRule, "5 10");
        com.cyvozo.base.XThemeBaseBindingAdapterKt.setLine(this.tvRule, 2);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRule, true);
        com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvUnit, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

}
