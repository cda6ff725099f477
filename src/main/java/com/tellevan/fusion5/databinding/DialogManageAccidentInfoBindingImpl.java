/*
 * Builds the concrete binding for dialog_manage_accident_info. It finds each id-carrying view in
 * the inflated tree once and hands them positionally to the abstract parent. It also keeps a
 * dirty-flag word that drives the data binding rebind cycle. The layout binds no expressions, so
 * setVariable ignores its input, onFieldChange never reports a change, and executeBindings only
 * clears the flag. Construction runs in a fixed order: map views, clear and set the root tag, then
 * invalidateAll schedules the first pass.
 */
package com.tellevan.fusion5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public class DialogManageAccidentInfoBindingImpl extends DialogManageAccidentInfoBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // slots 1 to 28. For example, R.id.clBottom maps to 20, so bindings[20] becomes the
        // clBottom field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.clLeft, 4);
        sViewsWithIds.put(R.id.cvt2, 5);
        sViewsWithIds.put(R.id.tvsPhoto, 6);
        sViewsWithIds.put(R.id.tvPhotoCount, 7);
        sViewsWithIds.put(R.id.rvPhoto, 8);
        sViewsWithIds.put(R.id.nsRight, 9);
        sViewsWithIds.put(R.id.clRight, 10);
        sViewsWithIds.put(R.id.cvt1, 11);
        sViewsWithIds.put(R.id.tvsTitle, 12);
        sViewsWithIds.put(R.id.tvsPlateTime, 13);
        sViewsWithIds.put(R.id.stPlateTime, 14);
        sViewsWithIds.put(R.id.tvsAddress, 15);
        sViewsWithIds.put(R.id.stAddress, 16);
        sViewsWithIds.put(R.id.tvsType, 17);
        sViewsWithIds.put(R.id.stType, 18);
        sViewsWithIds.put(R.id.etType, 19);
        sViewsWithIds.put(R.id.clBottom, 20);
        sViewsWithIds.put(R.id.tvPrev, 21);
        sViewsWithIds.put(R.id.tvNext, 22);
        sViewsWithIds.put(R.id.tvEdit, 23);
        sViewsWithIds.put(R.id.tvCancel, 24);
        sViewsWithIds.put(R.id.tvSubmit, 25);
        sViewsWithIds.put(R.id.tvOk, 26);
        sViewsWithIds.put(R.id.tvTips, 27);
        sViewsWithIds.put(R.id.ivTips, 28);
    }

    public DialogManageAccidentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 29 slots: 28 mapped ids plus
        // the root in slot 0. The count must grow if an id is added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogManageAccidentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and becomes rootView. Every other cast must agree
        // with the slot numbers in sViewsWithIds and the parameter order in the parent
        // constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[16]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[14]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that marked the root for binding. setRootTag then associates this binding
        // with root so the library can look it up later from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables or observables add flags of their
                // own. It is written under the lock because hasPendingBindings and executeBindings
                // read and clear the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is scheduled but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and discards the value, because the layout declares no
        // variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. There are no expressions to evaluate, so a rebind changes no
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
