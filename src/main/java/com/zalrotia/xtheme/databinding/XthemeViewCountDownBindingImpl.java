/*
 * Concrete binding for xtheme_view_count_down that locates eight views and styles five of them on
 * each rebind pass that finds the dirty bit set. mapBindings fills slots 1 to 5 with views the
 * library finds by their binding tags, and slots 6 and 7 from the id table. The constructor clears
 * those tagged views' tags, records the binding on the root and calls invalidateAll, which sets
 * bit 0x1 and schedules executeBindings. That pass snapshots and clears the flag under the lock,
 * then calls setDinATextView with true on the hour, minute and second views and both colons,
 * outside the lock.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public class XthemeViewCountDownBindingImpl extends XthemeViewCountDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvSession and tvDay are found by id, into slots 6 and 7, after the five tagged
        // views in slots 1 to 5.
        sViewsWithIds.put(R.id.tvSession, 6);
        sViewsWithIds.put(R.id.tvDay, 7);
    }

    public XthemeViewCountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five tagged views and two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XthemeViewCountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: tvHour is slot 1, tvColon1 slot 2, tvMinute slot 3,
        // tvColon2 slot 4, tvSecond slot 5, tvSession slot 6 and tvDay slot 7.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (NoPaddingSingleLineTextView) bindings[2]
            , (NoPaddingSingleLineTextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.clRoot.setTag(null);
        // Clears the tag each tagged view carried for mapBindings; tvDay and tvSession, found by
        // id, are left alone.
        this.tvColon1.setTag(null);
        this.tvColon2.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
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
            // Copying and then zeroing inside the lock means an invalidateAll after this point
            // sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll or by the all-ones start value, so the adapter
        // calls run after construction and after each later invalidateAll, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // tvDay and tvSession are not passed to the adapter, so this pass leaves them
            // unchanged.
            XThemeBaseBindingAdapterKt.setDinATextView(this.tvColon1, true);
            XThemeBaseBindingAdapterKt.setDinATextView(this.tvColon2, true);
            XThemeBaseBindingAdapterKt.setDinATextView(this.tvHour, true);
            XThemeBaseBindingAdapterKt.setDinATextView(this.tvMinute, true);
            XThemeBaseBindingAdapterKt.setDinATextView(this.tvSecond, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
