/*
 * Concrete binding for xtheme_view_float that finds its eight views once and tracks a single dirty
 * flag. The constructor calls mapBindings, which walks the tree and fills an array indexed by the
 * slots registered in the static block. It then casts each slot into the parent constructor. The
 * layout binds no variables or expressions, so executeBindings only clears the flag and
 * setVariable and onFieldChange do no work. The invalidateAll call at construction therefore
 * schedules a pass with nothing to apply.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeViewFloatBindingImpl extends XthemeViewFloatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so that hasPendingBindings reports true before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // clRoot has no entry here; it is read from slot 0, which mapBindings fills from the root
        // view, and ids 1 to 7 cover the children in constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatBottomView, 1);
        sViewsWithIds.put(R.id.floatView1, 2);
        sViewsWithIds.put(R.id.floatView2, 3);
        sViewsWithIds.put(R.id.floatView3, 4);
        sViewsWithIds.put(R.id.floatView4, 5);
        sViewsWithIds.put(R.id.floatView5, 6);
        sViewsWithIds.put(R.id.floatView6, 7);
    }

    public XthemeViewFloatBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XthemeViewFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[1]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[2]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[3]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[4]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[5]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[6]
            , (com.cyvozo.component.floatView.XThemeFloatItemView) bindings[7]
            );
        // Clears the tag that was used during mapping; setRootTag then marks root so the binding
        // can be looked up from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, and any non-zero value makes
            // hasPendingBindings true.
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
        synchronized(this) {
            // Clearing the flag is the whole pass, done under the same lock that invalidateAll and
            // hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so every variable looks accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
