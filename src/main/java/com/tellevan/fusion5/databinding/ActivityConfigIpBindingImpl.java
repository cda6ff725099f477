/*
 * Binds the activity_config_ip layout by finding its views once, at construction, and handing them
 * to the superclass as typed fields. The public constructor has mapBindings walk the view tree
 * into an array with the root at slot 0 and the six ids of sViewsWithIds at slots 1 to 6. The
 * private constructor then casts each slot into place. With no variables or observed fields, the
 * rebind cycle only sets and clears mDirtyFlags.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

/** activity_config_ip has no expressions: this only maps its views. */
public class ActivityConfigIpBindingImpl extends ActivityConfigIpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay unique and below the array size of 7 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etProtocol, 2);
        sViewsWithIds.put(R.id.etHost, 3);
        sViewsWithIds.put(R.id.etWBHost, 4);
        sViewsWithIds.put(R.id.cBoxPrivate, 5);
        sViewsWithIds.put(R.id.tvEditConfirm, 6);
    }

    public ActivityConfigIpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConfigIpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[5] comes first
        // because cBoxPrivate was put at 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        this.llRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules an executeBindings pass that only clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
