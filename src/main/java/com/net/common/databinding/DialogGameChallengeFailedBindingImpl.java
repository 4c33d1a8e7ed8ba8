/*
 * Creates the game challenge failed dialog's binding. mapBindings scans the inflated tree into a
 * thirteen-slot array, with slot 0 for the root and slots 1 to 12 from the ids below. The private
 * constructor hands every slot to a named parent field. The root is the parent's clFailedRoot
 * rather than a private field; its tag is cleared, the binding is stored on it, and invalidateAll
 * queues a rebind that only zeroes the dirty flags.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Binding for R.layout.dialog_game_challenge_failed. The layout has no variables or expressions, so binding only resolves views.
 */
public class DialogGameChallengeFailedBindingImpl extends DialogGameChallengeFailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide array positions, not constructor order; the parent's first
        // parameter, clChallengeAgain, reads slot 7.
        sViewsWithIds.put(R.id.pagView, 1);
        sViewsWithIds.put(R.id.tvTargetScore, 2);
        sViewsWithIds.put(R.id.failProgress, 3);
        sViewsWithIds.put(R.id.clCurrentScore, 4);
        sViewsWithIds.put(R.id.tvCurrentScore, 5);
        sViewsWithIds.put(R.id.groupPro, 6);
        sViewsWithIds.put(R.id.clChallengeAgain, 7);
        sViewsWithIds.put(R.id.ivBtn, 8);
        sViewsWithIds.put(R.id.stRemainTimes, 9);
        sViewsWithIds.put(R.id.imgRewardAd, 10);
        sViewsWithIds.put(R.id.clickFinger, 11);
        sViewsWithIds.put(R.id.flChallengeBack, 12);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogGameChallengeFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root in slot 0 plus the twelve id entries, whose highest slot is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogGameChallengeFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the inflated view's class; org.libpag.PAGView at slot 1 and
        // CusProgressBar at slot 3 throw ClassCastException here if the layout declares something
        // else.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (com.net.common.view.CusProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (org.libpag.PAGView) bindings[1]
            , (com.net.common.view.StrokeTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.clFailedRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings return
                // true.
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
        // False because with zero local fields no observable was ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
