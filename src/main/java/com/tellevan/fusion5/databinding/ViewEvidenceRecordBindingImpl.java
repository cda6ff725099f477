/*
 * Binds the evidence-record layout's twelve id-carrying views into the fields of
 * ViewEvidenceRecordBinding. A static id-to-slot table and mapBindings fill a 13-slot array whose
 * slot 0 is the root ConstraintLayout. The constructor then records the binding on the root and
 * calls invalidateAll, which sets a dirty flag under the object lock and requests a rebind.
 * executeBindings writes nothing to any view and only clears that flag.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tellevan.fusion5.R;

public class ViewEvidenceRecordBindingImpl extends ViewEvidenceRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array filled by mapBindings. Slot 0 is left for the
        // root, so the slots run from 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLeft, 1);
        sViewsWithIds.put(R.id.clTItle, 2);
        sViewsWithIds.put(R.id.llList, 3);
        sViewsWithIds.put(R.id.cvStart, 4);
        sViewsWithIds.put(R.id.cvStatus, 5);
        sViewsWithIds.put(R.id.tvsCount, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.cvFinish, 8);
        sViewsWithIds.put(R.id.cvBack, 9);
        sViewsWithIds.put(R.id.clTips, 10);
        sViewsWithIds.put(R.id.ivCamera, 11);
        sViewsWithIds.put(R.id.tvTips, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootView;

    public ViewEvidenceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: twelve ids from sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewEvidenceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, clTips
        // sits in slot 10 but is passed third, and ivCamera in slot 11 is passed eighth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (CardView) bindings[9]
            , (CardView) bindings[8]
            , (CardView) bindings[4]
            , (MaterialCardView) bindings[5]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            );
        // Slot 0 always holds the layout root, so the cast matches the root being a
        // ConstraintLayout.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty flag to exactly 0x1 in place of its initial all-bits-set value, and
        // schedules the first executeBindings.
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
            // Stays true from construction until executeBindings has run and cleared the flag.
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
        // No fields are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses means a concurrent invalidate
            // is either cleared here or seen afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
