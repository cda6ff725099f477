/*
 * Concrete binding for dialog_manage_plate_info. A static table maps each view id to a slot in an
 * array of 51. The public constructor fills that array by walking the root view with mapBindings,
 * and the private constructor casts each slot to its view type and passes it to the superclass
 * constructor. The layout binds no variables and no observable fields, so executeBindings only
 * clears the dirty flags and onFieldChange reports no change. mDirtyFlags is guarded by locking on
 * this: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public class DialogManagePlateInfoBindingImpl extends DialogManagePlateInfoBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 50, and slot 0 is
     * left for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.clLeft, 3);
        sViewsWithIds.put(R.id.cvt2, 4);
        sViewsWithIds.put(R.id.tvsPhoto, 5);
        sViewsWithIds.put(R.id.tvPhotoCount, 6);
        sViewsWithIds.put(R.id.rvPhoto, 7);
        sViewsWithIds.put(R.id.nsRight, 8);
        sViewsWithIds.put(R.id.clRight, 9);
        sViewsWithIds.put(R.id.cvt1, 10);
        sViewsWithIds.put(R.id.tvsPlateCode, 11);
        sViewsWithIds.put(R.id.stPlateCode, 12);
        sViewsWithIds.put(R.id.tvsPlateTime, 13);
        sViewsWithIds.put(R.id.stPlateTime, 14);
        sViewsWithIds.put(R.id.tvPlateColor, 15);
        sViewsWithIds.put(R.id.radio_plate, 16);
        sViewsWithIds.put(R.id.ra_blue, 17);
        sViewsWithIds.put(R.id.ra_yellow, 18);
        sViewsWithIds.put(R.id.ra_green, 19);
        sViewsWithIds.put(R.id.ra_greenyellow, 20);
        sViewsWithIds.put(R.id.tvPlateNbr, 21);
        sViewsWithIds.put(R.id.ll_plate, 22);
        sViewsWithIds.put(R.id.etProvince, 23);
        sViewsWithIds.put(R.id.et1, 24);
        sViewsWithIds.put(R.id.et2, 25);
        sViewsWithIds.put(R.id.et3, 26);
        sViewsWithIds.put(R.id.et4, 27);
        sViewsWithIds.put(R.id.et5, 28);
        sViewsWithIds.put(R.id.et6, 29);
        sViewsWithIds.put(R.id.et7, 30);
        sViewsWithIds.put(R.id.tvsAreaCode, 31);
        sViewsWithIds.put(R.id.stAreaCode, 32);
        sViewsWithIds.put(R.id.tvsWFDL, 33);
        sViewsWithIds.put(R.id.stWFDL, 34);
        sViewsWithIds.put(R.id.tvsWFLD, 35);
        sViewsWithIds.put(R.id.stWFLD, 36);
        sViewsWithIds.put(R.id.tvsWFLX, 37);
        sViewsWithIds.put(R.id.stWFLX, 38);
        sViewsWithIds.put(R.id.tvsAddress, 39);
        sViewsWithIds.put(R.id.stAddress, 40);
        sViewsWithIds.put(R.id.clBottom, 41);
        sViewsWithIds.put(R.id.tvPrev, 42);
        sViewsWithIds.put(R.id.tvNext, 43);
        sViewsWithIds.put(R.id.tvEdit, 44);
        sViewsWithIds.put(R.id.tvCancel, 45);
        sViewsWithIds.put(R.id.tvSubmit, 46);
        sViewsWithIds.put(R.id.tvOk, 47);
        sViewsWithIds.put(R.id.tvTips, 48);
        sViewsWithIds.put(R.id.ivTips, 49);
        sViewsWithIds.put(R.id.keyboard, 50);
    }

    public DialogManagePlateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots means slot 0 plus the 50 ids in the table. For example, R.id.keyboard maps to
        // 50, so mapBindings stores that view in bindings[50], which the private constructor casts
        // to IKeyboardView. Adding a view with an id needs a new table entry, a larger count and a
        // new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private DialogManagePlateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The casts
        // follow the superclass parameter order, not slot order, so clBottom from slot 41 comes
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[24]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[25]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[26]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[27]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[28]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[29]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[30]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[49]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView) bindings[50]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[40]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[32]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[12]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[14]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[34]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[36]
            , (com.tellevan.fusion5.view.windowview.submit.SelectTextView) bindings[38]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            );
        // Clears the tag of the slot 0 view after mapping has read it, then records this binding
        // on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is a single dirty bit, and 0x1L replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so scheduling the rebind does not happen while holding
        // the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored or looked up, and true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and gives no view a bound value. After this call,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since no observable fields are registered.
        return false;
    }

    /**
     * Starts with every bit set. The initializer runs inside the private constructor before its
     * body, so the invalidateAll call there narrows the value to 1, and a later executeBindings
     * clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
