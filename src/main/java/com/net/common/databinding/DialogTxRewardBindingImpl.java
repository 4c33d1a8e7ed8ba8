/*
 * Finds the views of dialog_tx_reward and passes them to the abstract parent. On the first binding
 * pass it calls loadPagFromAsset for three PAG views and applies setGenSenRoundedB to tvNum. The
 * constructor sets bit 0 of the dirty flags and requests a rebind, and executeBindings later reads
 * and clears the flags under the instance lock. The setup runs only when bit 0 was set, and since
 * no variables or observed fields feed this layout, only invalidateAll sets that bit again.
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

public class DialogTxRewardBindingImpl extends DialogTxRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 hold views reached only by id; slot 0 is the root and slots 1 to 4 are the
        // views carrying binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDialogMain, 5);
        sViewsWithIds.put(R.id.clCenter, 6);
        sViewsWithIds.put(R.id.vRed, 7);
        sViewsWithIds.put(R.id.tvSure, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTxRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root, four tagged views and four id-only views, and mapBindings
        // fills them by walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTxRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (org.libpag.PAGView) bindings[1]
            , (org.libpag.PAGView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (org.libpag.PAGView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are cleared here.
        this.mboundView0.setTag(null);
        this.pagTop.setTag(null);
        this.pagView.setTag(null);
        this.tvNum.setTag(null);
        this.vTitle.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding on that view returns
        // this instance.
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
            // Copying and zeroing in one locked step means an invalidateAll racing with this pass
            // is never lost. If it lands before the copy, this pass handles it; if it lands after,
            // it schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                PAGViewExtKt.loadPagFromAsset(this.pagTop, "pag/提现奖励礼花.pag", false, 1, 1, true);
                PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/背景光.pag", true, 1, -1, false);
                MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvNum, true);
                PAGViewExtKt.loadPagFromAsset(this.vTitle, "pag/提现_弹窗奖励.pag", true, 1, 1, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
