/*
 * The public constructor maps the inflated tree into five slots in one pass, keyed by the id table
 * from the static block, and the private constructor passes slots 1 to 4 to the base as typed
 * views. There are no variables or observable fields, so a single dirty flag is the whole state:
 * the constructor's invalidateAll raises it, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Binding for R.layout.activity_review_article_detail. The layout has no variables or expressions, so binding only resolves views.
 */
public class ActivityReviewArticleDetailBindingImpl extends ActivityReviewArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvArticleTitle, 2);
        sViewsWithIds.put(R.id.imgArticleMain, 3);
        sViewsWithIds.put(R.id.tvArticleContent, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nonzero means a binding pass is still pending; invalidateAll in the constructor overwrites
     * this start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReviewArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReviewArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are in field order, so imgArticleMain comes from slot 3 while ivBack
        // comes from slot 1; any change to the id table must update these indexes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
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
