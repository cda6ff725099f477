/*
 * Concrete binding for activity_login_status with no variables and no observed fields. It maps 17
 * views into the base class fields and keeps the dirty-flag bookkeeping that ViewDataBinding
 * requires. executeBindings therefore only clears the mask, and hasPendingBindings is true from
 * invalidateAll until the next pass runs.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public class ActivityLoginStatusBindingImpl extends ActivityLoginStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-bearing view gets a slot from 1 to 16; slot 0 is clRootView, found through its
        // root tag instead of this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvIntroduction, 3);
        sViewsWithIds.put(R.id.clAccount, 4);
        sViewsWithIds.put(R.id.tvsAccount, 5);
        sViewsWithIds.put(R.id.tvAccount, 6);
        sViewsWithIds.put(R.id.iv_copy1, 7);
        sViewsWithIds.put(R.id.tvsPass, 8);
        sViewsWithIds.put(R.id.tvPass, 9);
        sViewsWithIds.put(R.id.ivOpenEye, 10);
        sViewsWithIds.put(R.id.iv_copy2, 11);
        sViewsWithIds.put(R.id.clNote, 12);
        sViewsWithIds.put(R.id.ivNote, 13);
        sViewsWithIds.put(R.id.tvNote, 14);
        sViewsWithIds.put(R.id.tvRetry, 15);
        sViewsWithIds.put(R.id.tvLogin, 16);
    }

    public ActivityLoginStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 for the root and 1 to 16 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed; the casts follow
        // ActivityLoginStatusBinding's parameter order, for example bindings[4] becomes clAccount
        // and bindings[0] clRootView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // The root's mapping tag is cleared, then setRootTag ties the root view to this binding.
        this.clRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to refresh; it only keeps
                // hasPendingBindings true until the scheduled pass.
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
        // No variable is stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; the views keep what the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
