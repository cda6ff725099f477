/*
 * Keeps the btnExpand switch and vm.oExpandChecked, a MutableLiveData<Boolean>, in step in both
 * directions. Changes arrive through setVm, through the LiveData observer registered in slot 0, or
 * through invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings later reads and clears those bits to decide what to push to the switch. In the
 * other direction, the inverse listener installed on the switch copies the user's checked state
 * into the LiveData.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.view.windowview.FloatMainViewModel;

public class OverlayViewBindingImpl extends OverlayViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only llLeft and llExpand are listed, at slots 2 and 3. Slots 0 (root) and 1 (btnExpand)
        // are filled by mapBindings from the views' tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLeft, 2);
        sViewsWithIds.put(R.id.llExpand, 3);
    }
    // Writes the switch state back into vm.oExpandChecked
    private InverseBindingListener btnExpandandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = btnExpand.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.oExpandChecked
            MutableLiveData<java.lang.Boolean> vmOExpandChecked = null;
            // vm
            FloatMainViewModel vm = mVm;
            // vm.oExpandChecked != null
            boolean vmOExpandCheckedJavaLangObjectNull = false;

            // If vm or its LiveData is null, the user's toggle is dropped and the switch state is
            // stored nowhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmOExpandChecked = vm.getOExpandChecked();

                vmOExpandCheckedJavaLangObjectNull = (vmOExpandChecked) != (null);
                if (vmOExpandCheckedJavaLangObjectNull) {
                    vmOExpandChecked.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit 0x1 means oExpandChecked changed, 0x2 means vm was replaced, and 0x4 means a full pass
     * that also installs the switch listener. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OverlayViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views, and the index each constructor argument reads below must
        // match its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OverlayViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the LiveData held in slot 0.
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.btnExpand.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listener gets attached and the switch shows the vm
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings runs the value update for any
                // bit in 0x7 and adds the listener only for 0x4.
                mDirtyFlags = 0x4L;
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
        // 5 is the same id that setVm passes to notifyPropertyChanged. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (5 == variableId) {
            setVm((FloatMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FloatMainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only 0x2, so the next pass re-reads the switch value but does not reinstall the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot executeBindings registers through updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeVmOExpandChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOExpandChecked(MutableLiveData<java.lang.Boolean> VmOExpandChecked, int fieldId) {
        // The LiveData observer reports its value changes with fieldId 0. Returning true after
        // setting 0x1 tells the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.oExpandChecked.getValue()
        java.lang.Boolean vmOExpandCheckedGetValue = null;
        // vm
        FloatMainViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.oExpandChecked
        MutableLiveData<java.lang.Boolean> vmOExpandChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vmOExpandChecked = vm.getOExpandChecked();
                    }

                    // Runs even when vmOExpandChecked is null, which drops the observer on any
                    // earlier LiveData so an old vm no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmOExpandChecked);

                    if (vmOExpandChecked != null) {
                        // read vm.oExpandChecked.getValue()
                        vmOExpandCheckedGetValue = vmOExpandChecked.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns null into false. For example, a null vm or an empty LiveData leaves
            // the switch unchecked.
            CompoundButtonBindingAdapter.setChecked(this.btnExpand, ViewDataBinding.safeUnbox(vmOExpandCheckedGetValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a 0x4 pass attaches the inverse listener, and it adds no extra
            // OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.btnExpand, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnExpandandroidCheckedAttrChanged);
        }
    }
}
