/*
 * Concrete binding for xtheme_view_corner_mark that maps the root and three id-tagged views into a
 * four-slot array and assigns them to the base fields. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty flag and touch it only under the instance lock. invalidateAll
 * runs at the end of construction, sets bit 0x1 and asks for a rebind. executeBindings writes no
 * view properties and just resets the flag to 0.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeViewCornerMarkBindingImpl extends XthemeViewCornerMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the table order of dot, image and text, and slot 0 is the root.
        sViewsWithIds.put(R.id.dotCornerMark, 1);
        sViewsWithIds.put(R.id.ivCornerMark, 2);
        sViewsWithIds.put(R.id.tvCornerMark, 3);
    }

    public XthemeViewCornerMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three ids; a view missing from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private XthemeViewCornerMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots line up one to one with the fields here, from slot 0 for clRoot through slot 3 for
        // tvCornerMark.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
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
            // Any nonzero value counts as pending, including the initial all-ones value.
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
            // There are no bindings to apply, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
