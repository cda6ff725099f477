/*
 * Binds item_plate_action by mapping its root and two child views, ivPlate and tvText, into a
 * three-slot array. They are handed to the superclass as fields, with the root as clTop. The
 * layout has no variables or observed fields, so rebinding is only a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

/** item_plate_action has no expressions: this only maps its views. */
public class ItemPlateActionBindingImpl extends ItemPlateActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlate, 1);
        sViewsWithIds.put(R.id.tvText, 2);
    }

    public ItemPlateActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, ivPlate at 1, tvText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlateActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the parameter order matches the slot order 0, 1, 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag after mapping, before setRootTag stores this binding on it.
        this.clTop.setTag(null);
        setRootTag(root);
        // Schedules one executeBindings pass, which only clears the flag.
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
        // no expressions in this layout
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
