/*
 * Concrete delete-account binding whose 19-slot array holds four tagged views in slots 0 to 3 and
 * fifteen id'd views in slots 4 to 18. Slot 0 is the root, slot 1 is rlTitle, slot 2 is a TextView
 * kept only as mboundView2, and slot 3 is tv1. The constructor clears those four tags, stores the
 * binding on the root and calls invalidateAll. The first executeBindings pass then sees bit 0x1
 * and applies setGenSenRoundedB to mboundView2 and tv1 and setStatueBarPaddingTop to rlTitle.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 4 because slots 0 to 3 hold the views that mapBindings finds through
        // their binding tags.
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.vAt, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.vDot1, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.tv4, 9);
        sViewsWithIds.put(R.id.vDot2, 10);
        sViewsWithIds.put(R.id.tv5, 11);
        sViewsWithIds.put(R.id.tv6, 12);
        sViewsWithIds.put(R.id.vDot3, 13);
        sViewsWithIds.put(R.id.tv7, 14);
        sViewsWithIds.put(R.id.tv8, 15);
        sViewsWithIds.put(R.id.tvContinue, 16);
        sViewsWithIds.put(R.id.imgCheck, 17);
        sViewsWithIds.put(R.id.tvAgree, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: four tagged views plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; imgCheck comes first
        // but lives in slot 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 0 to 3 are exactly the views executeBindings touches, and each has its tag cleared
        // once it is mapped.
        this.rlTitle.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the three adapters run on the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Copy and reset the flags under the lock, then apply them outside it; an invalidateAll
        // arriving meanwhile sets 0x1 again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag. Right after construction dirtyFlags is 0x1, so 0x1 & 0x1 is
        // nonzero and all three adapters run; a pass with no invalidation in between has
        // dirtyFlags 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView2, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarPaddingTop(this.rlTitle, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tv1, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id reports success without being stored.
        boolean variableSet = true;
            return variableSet;
    }
}
