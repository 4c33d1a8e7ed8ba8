/*
 * Resolves the main layout's views and its included network-error binding, then keeps that child
 * binding in step with this one. mapBindings fills a seven-slot array from the include table and
 * the id table. The constructor casts those slots into the superclass fields and registers
 * viewNetError as a contained binding. Invalidation, pending checks, the lifecycle owner and
 * binding execution are all forwarded to the child, and a whole-binding change reported by the
 * child sets this binding's dirty flag.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.net.common.BR;
import com.net.common.R;

/**
 * Binding for R.layout.activity_main. The layout has no variables or expressions, so binding only resolves views and runs the included bindings.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0, the root, and its binding lands in slot 6, after the five
        // id-mapped views at 1 to 5.
        sIncludes.setIncludes(0,
            new String[] {"view_net_error"},
            new int[] {6},
            new int[] {R.layout.view_net_error});
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.bottomViewParent, 3);
        sViewsWithIds.put(R.id.bottomView, 4);
        sViewsWithIds.put(R.id.vFont, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0 in onFieldChange, which is
        // viewNetError.
        super(bindingComponent, root, 1
            , (com.cyvozo.component.maintab.XThemeMainTabView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.net.common.databinding.ViewNetErrorBinding) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the include lets it be observed as local field 0, so its changes reach
        // onFieldChange.
        setContainedBinding(this.viewNetError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, leaving 0x1 for changes from viewNetError, which
                // onChangeViewNetError sets.
                mDirtyFlags = 0x2L;
        }
        viewNetError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as this binding's own, so a clean parent with a dirty
        // include still reports true.
        if (viewNetError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewNetError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewNetError((com.net.common.databinding.ViewNetErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewNetError(com.net.common.databinding.ViewNetErrorBinding ViewNetError, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1 and returns true; any single field id
        // returns false without marking anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first and then the include's bindings run; this layout has nothing of
        // its own to set.
        executeBindingsOn(viewNetError);
    }
}
