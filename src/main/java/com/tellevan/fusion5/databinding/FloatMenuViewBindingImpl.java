/*
 * Concrete binding for float_menu_view with no variables or expressions. The constructor locates
 * the views through mapBindings and the static id table, hands them to the parent in its parameter
 * order, then marks itself dirty. The dirty flags are its only state, and executeBindings just
 * clears them because nothing is bound.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public class FloatMenuViewBindingImpl extends FloatMenuViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their slot in the bindings array.
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTItle, 1);
        sViewsWithIds.put(R.id.llList, 2);
        sViewsWithIds.put(R.id.cvIllegal, 3);
        sViewsWithIds.put(R.id.cvAccident, 4);
        sViewsWithIds.put(R.id.cvLatent, 5);
        sViewsWithIds.put(R.id.cvManagement, 6);
    }

    public FloatMenuViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 holds the root and slots 1 to 6 hold the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FloatMenuViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. For example, cvAccident was mapped to
        // slot 4, so bindings[4] fills the cvAccident parameter, second in the parent's order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[4]
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (CardView) bindings[6]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag on the root that mapBindings read, then setRootTag links the root view to
        // this binding.
        this.root.setTag(null);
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

    /**
     * Set to all ones once the parent constructor returns, then invalidateAll narrows it to 0x1;
     * reads and writes share the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
