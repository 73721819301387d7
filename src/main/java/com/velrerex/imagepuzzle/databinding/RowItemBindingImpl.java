/*
 * Concrete binding for row_item that finds its views once through mapBindings and keeps a single
 * dirty flag, without binding any variables. sViewsWithIds gives slots 1 to 5 to ivImage,
 * ivTransperentLayer, tvTitle, ivlockBg and ivlock, and slot 0 is the root CardView. The private
 * constructor reorders these slots into the superclass's parameter order and then invalidates.
 * executeBindings only clears the flag.
 */
package com.velrerex.imagepuzzle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrerex.imagepuzzle.R;

public class RowItemBindingImpl extends RowItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers drive the bindings[] indexes below; for example, ivlock is slot 5 but
        // is passed as the third view argument, and ivlockBg, slot 4, is passed as the fourth.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.ivTransperentLayer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivlockBg, 4);
        sViewsWithIds.put(R.id.ivlock, 5);
    }

    public RowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is one root slot plus the five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.velrerex.imagepuzzle.TextTitle) bindings[3]
            );
        // mainCard is slot 0, the root, so this clears the root's layout tag before setRootTag
        // records the binding on it.
        this.mainCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a pending rebind, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing, since no variables exist to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change and no rebind is
        // triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views; clearing the flag keeps hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
