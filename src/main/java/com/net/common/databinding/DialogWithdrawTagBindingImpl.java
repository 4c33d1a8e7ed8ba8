/*
 * Concrete binding for dialog_withdraw_tag. The constructor collects the layout's views into an
 * array, hands them to the superclass in field order, and marks the binding dirty. executeBindings
 * consumes the single dirty bit: it loads a PAG asset into pagTop and applies setGenSenRoundedB or
 * setGenSenRoundedH to the three text views. setVariable stores nothing and onFieldChange never
 * reports a change, so only invalidateAll sets that bit.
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
import com.cyvozo.ext.PAGViewExtKt;

public class DialogWithdrawTagBindingImpl extends DialogWithdrawTagBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 5–10 of the bindings array. Slots 0–4 (the root, pagTop and the three
     * text views) are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMoney, 5);
        sViewsWithIds.put(R.id.ivWX, 6);
        sViewsWithIds.put(R.id.clBtn, 7);
        sViewsWithIds.put(R.id.ivBtn, 8);
        sViewsWithIds.put(R.id.clTitle, 9);
        sViewsWithIds.put(R.id.ivTitle, 10);
    }
    /**
     * The root ConstraintLayout, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * executeBindings checks. Reads and writes are guarded by this.
     */
    private long mDirtyFlags = -1L;

    public DialogWithdrawTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at 0, tagged views at 1–4 and id-mapped views at 5–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order; for example, clBtn comes from slot 7 and pagTop
        // from slot 1. Each index must agree with sViewsWithIds or with the binding tags, or the
        // wrong view lands in a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags once the views are captured, leaving those views with no tag.
        this.mboundView0.setTag(null);
        this.pagTop.setTag(null);
        this.tvCurrent.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTip.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Called after every field is assigned, so the first pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings clears the flags.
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
            // Copying and clearing under the lock means a concurrent invalidateAll either lands
            // before the copy, and is handled in this pass, or leaves the bit set for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // This block runs once per invalidation, so another invalidateAll reloads the
                // asset and reapplies the three text styles.
                PAGViewExtKt.loadPagFromAsset(this.pagTop, "pag/提现奖励礼花.pag", false, 1, 1, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvCurrent, true);
                MBBaseBindingAdapterKt.setGenSenRoundedH(this.tvMoney, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTip, true);
        }
    }

}
