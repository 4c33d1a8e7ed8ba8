/*
 * Connects the activity_tixian_list views to ActivityTixianListBinding and applies fixed adapter
 * calls to its text and title views on each rebind. The public constructor maps the view tree into
 * eleven slots. The private constructor hands eight of them to the base class and keeps slots 0, 2
 * and 5 for itself, because they have no public field. invalidateAll sets the one dirty bit and
 * requests a rebind. executeBindings then reads and clears that bit under the lock before calling
 * the adapters.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class ActivityTixianListBindingImpl extends ActivityTixianListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are absent from this table because those views are found by their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.clTop, 7);
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.ly1, 9);
        sViewsWithIds.put(R.id.rcv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityTixianListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 5 for the root and the tagged views, 6 to 10 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTixianListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag leaves the view's tag free after mapping; the same step is repeated for
        // every tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlTitle.setTag(null);
        this.tv1.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so a full invalidation and the initial all-ones value both
                // lead to the same work in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            // The flags are copied and cleared inside the lock, so an invalidation that arrives
            // during the adapter calls sets the bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set on creation and by every invalidateAll, so these calls run on the first
        // pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes the constant true, so the result never depends on bound data.
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView2, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView5, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarPaddingTop(this.rlTitle, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tv1, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTotal, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
