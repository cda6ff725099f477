/*
 * Concrete binding for dialog_edit_plate_info. It maps each view id in the layout to a fixed slot
 * of a 30-entry array and passes those views to the superclass fields. Construction runs
 * mapBindings over the root using sViewsWithIds, casts each slot to its field type, clears the
 * root's tag, registers the binding on the root and marks the binding dirty. executeBindings only
 * clears the dirty flag and onFieldChange always returns false, so no view ever receives a bound
 * value.
 */
package com.tellevan.fusion5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public class DialogEditPlateInfoBindingImpl extends DialogEditPlateInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the
        // root, so ids take slots 1 to 29 and the array needs 30 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.cvt1, 3);
        sViewsWithIds.put(R.id.tvPlateType, 4);
        sViewsWithIds.put(R.id.tvPlateCode, 5);
        sViewsWithIds.put(R.id.ivSelect, 6);
        sViewsWithIds.put(R.id.tvPlateColor, 7);
        sViewsWithIds.put(R.id.radio_plate, 8);
        sViewsWithIds.put(R.id.ra_blue, 9);
        sViewsWithIds.put(R.id.ra_yellow, 10);
        sViewsWithIds.put(R.id.ra_green, 11);
        sViewsWithIds.put(R.id.ra_greenyellow, 12);
        sViewsWithIds.put(R.id.tvPlateNbr, 13);
        sViewsWithIds.put(R.id.ll_plate, 14);
        sViewsWithIds.put(R.id.etProvince, 15);
        sViewsWithIds.put(R.id.et1, 16);
        sViewsWithIds.put(R.id.et2, 17);
        sViewsWithIds.put(R.id.et3, 18);
        sViewsWithIds.put(R.id.et4, 19);
        sViewsWithIds.put(R.id.et5, 20);
        sViewsWithIds.put(R.id.et6, 21);
        sViewsWithIds.put(R.id.et7, 22);
        sViewsWithIds.put(R.id.cvt2, 23);
        sViewsWithIds.put(R.id.tvsPhoto, 24);
        sViewsWithIds.put(R.id.tvPhotoCount, 25);
        sViewsWithIds.put(R.id.rvPhoto, 26);
        sViewsWithIds.put(R.id.cvComfirm, 27);
        sViewsWithIds.put(R.id.tvComfirm, 28);
        sViewsWithIds.put(R.id.keyboard, 29);
    }

    public DialogEditPlateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: one more than the highest slot, 29, so that slot 0 can hold the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogEditPlateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. Each cast picks the slot registered for that id, for example
        // bindings[1] for clTop and bindings[29] for keyboard, so these indices must stay in step
        // with sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[16]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[17]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[18]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[19]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[20]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[21]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[22]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag on the root ConstraintLayout. setRootTag then stores this binding on root
        // so that ViewDataBinding can retrieve it from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It replaces the all-ones starting value, so the binding
                // stays pending until executeBindings resets the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so executing the bindings only resets the flags. After
            // that, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
