/*
 * Finds the article item's views and wires them into the superclass fields, but binds no data,
 * since executeBindings only clears the dirty flags. The root fills slot 0 and the other eight
 * views are located by id through sViewsWithIds, nine slots in all. invalidateAll sets bit 0x1 and
 * requests a rebind, and hasPendingBindings reports true while any bit is set.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.net.common.R;

public class ItemArticleListBindingImpl extends ItemArticleListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped slots start at 1 because slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvArticleTitle, 1);
        sViewsWithIds.put(R.id.imgArticle, 2);
        sViewsWithIds.put(R.id.imgArticleHead, 3);
        sViewsWithIds.put(R.id.tvArticleName, 4);
        sViewsWithIds.put(R.id.tvArticleContent, 5);
        sViewsWithIds.put(R.id.tvArticleCount, 6);
        sViewsWithIds.put(R.id.tvArticleTime, 7);
        sViewsWithIds.put(R.id.viewSplit, 8);
    }

    public ItemArticleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemArticleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For instance, tvArticleName comes from
        // slot 4 but is passed sixth, after the content and count views from slots 5 and 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Only the root carries a binding tag to clear, because the other views were found by id.
        this.clArticleRoot.setTag(null);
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

    /**
     * The layout has no variables, so any id is accepted, nothing is stored and true is returned.
     */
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
        // Nothing is bound, so clearing the flags under the lock is the whole pass, and
        // hasPendingBindings returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
