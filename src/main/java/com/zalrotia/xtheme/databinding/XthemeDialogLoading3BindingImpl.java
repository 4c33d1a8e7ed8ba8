/*
 * Maps a loading layout into three typed superclass fields, a message label, the root and a
 * PAGView, and never writes data to them. Slot 0 is handed to the superclass as clRoot instead of
 * being kept in a local field. Construction ends with invalidateAll, whose rebind runs
 * executeBindings once to clear mDirtyFlags.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Binding for R.layout.xtheme_dialog_loading3. The layout has no variables or expressions, so binding only resolves views.
 */
public class XthemeDialogLoading3BindingImpl extends XthemeDialogLoading3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagView, 1);
        sViewsWithIds.put(R.id.base_loading_tv_message, 2);
    }
    /**
     * Nonzero from the start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XthemeDialogLoading3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, pagView 1, base_loading_tv_message 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XthemeDialogLoading3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the label (slot 2) first, the root (slot 0) second and the PAGView
        // (slot 1) last. The count 0 means no observable fields exist for onFieldChange to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.libpag.PAGView) bindings[1]
            );
        // clRoot is slot 0, the root, so its mapping tag is cleared here. setRootTag then tags the
        // root with this binding.
        this.clRoot.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
