/*
 * Concrete binding for dialog_prop. It fills twelve view slots through mapBindings and passes
 * eleven of them to the parent. On a pending pass it calls setGenSenRoundedB with true on the
 * tvNum and tvTip text views. One dirty bit decides whether that call runs: invalidateAll sets it
 * and executeBindings consumes it. No variables or observed fields exist.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class DialogPropBindingImpl extends DialogPropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists only views found by id; slots 1 and 2 (tvNum, tvTip) are absent because
        // mapBindings finds those two by their binding tags instead.
        sViewsWithIds.put(R.id.clDialogMain, 3);
        sViewsWithIds.put(R.id.ivImg, 4);
        sViewsWithIds.put(R.id.vBtn1, 5);
        sViewsWithIds.put(R.id.vBtn2, 6);
        sViewsWithIds.put(R.id.ivRedPack, 7);
        sViewsWithIds.put(R.id.vTitle, 8);
        sViewsWithIds.put(R.id.ivTitle, 9);
        sViewsWithIds.put(R.id.vClose, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root through index 11 for adContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order, so adContainer comes from slot 11 first and
        // clDialogMain from slot 3 second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.net.common.view.StrokeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags from the two tag-located views once they have been found.
        this.tvNum.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first pass applies the settings to tvNum and tvTip.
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

        // No variables are declared, so any id is reported as accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidateAll that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag: after construction or invalidateAll it is set and both calls run;
        // a later pass with flags 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvNum, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTip, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
