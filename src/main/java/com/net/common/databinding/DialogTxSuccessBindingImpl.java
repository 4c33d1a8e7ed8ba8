/*
 * Finds the views of dialog_tx_success, passes fourteen of them to the abstract parent, and keeps
 * the root plus two more text views privately. On the first binding pass it calls loadPagFromAsset
 * for pagBg, applies setMinSimpleBold to tvNum and applies setGenSenRoundedB to every other tagged
 * text view, including the two private ones. Construction sets dirty bit 0 and requests a rebind.
 * executeBindings reads and clears the flags under the instance lock and runs this setup only when
 * the bit is set, which only invalidateAll renews.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.base.MBBaseBindingAdapterKt;
import com.cyvozo.ext.PAGViewExtKt;

public class DialogTxSuccessBindingImpl extends DialogTxSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 16 hold views reached only by id, so pagTop is wired here without this class
        // loading any asset into it.
        sViewsWithIds.put(R.id.pagTop, 10);
        sViewsWithIds.put(R.id.clDialogMain, 11);
        sViewsWithIds.put(R.id.vBgTop, 12);
        sViewsWithIds.put(R.id.vwx, 13);
        sViewsWithIds.put(R.id.clCenter, 14);
        sViewsWithIds.put(R.id.vHead, 15);
        sViewsWithIds.put(R.id.tvSure, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view at slot 8 has a binding tag but no id. It is held here only for the styling
     * call in executeBindings and cannot be reached through the parent's fields.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public DialogTxSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots hold the root, nine tagged views in slots 1 to 9 and seven id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogTxSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (org.libpag.PAGView) bindings[1]
            , (org.libpag.PAGView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view's binding tag is cleared once mapBindings has used it to place the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pagBg.setTag(null);
        this.tvImgTips.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvUnit.setTag(null);
        this.tvdkzh.setTag(null);
        this.vtt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone replaces the all-ones initial value; it is the only flag this
                // binding reads.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a concurrent invalidateAll is either
            // handled by this pass or schedules another, and is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView8, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView9, true);
                PAGViewExtKt.loadPagFromAsset(this.pagBg, "pag/烟花.pag", true, 1, 1, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvImgTips, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvName, true);
                // tvNum is the one text view given setMinSimpleBold instead of setGenSenRoundedB.
                MBBaseBindingAdapterKt.setMinSimpleBold(this.tvNum, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvUnit, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvdkzh, true);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.vtt, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
