/*
 * Fills the loading dialog's view fields from the inflated tree and loads its background PAG
 * animation on the first binding pass. The public constructor has mapBindings collect three views
 * into an array; the private one casts them into the superclass fields, clears their tags,
 * registers itself on the root and calls invalidateAll. That sets dirty bit 0x1 and schedules a
 * rebind, and executeBindings consumes the bit and loads loading_bg.pag into pagView. There are no
 * variables or observed fields, so only invalidateAll sets the bit again.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeDialogLoadingBindingImpl extends XthemeDialogLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The message view is found by its id and stored at index 2; indices 0 and 1 are the views
        // whose tags the constructor clears, so the array size of 3 covers all three.
        sViewsWithIds.put(R.id.base_loading_tv_message, 2);
    }

    public XthemeDialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XthemeDialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the index mapping: bindings[2] is the TextView, bindings[0] the root
        // ConstraintLayout and bindings[1] the PAGView, with 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.libpag.PAGView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.pagView.setTag(null);
        // Storing the binding on the root lets a later bind on this root return the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all 64 bits set, so this reports true until the first
            // executeBindings pass clears it.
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
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means an invalidateAll arriving during the
            // bind sets the flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only when bit 0x1 was set, so the animation is loaded once per
                // invalidateAll, for example once after construction, not on every pass.
                com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "loading_bg.pag", true, 2, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
