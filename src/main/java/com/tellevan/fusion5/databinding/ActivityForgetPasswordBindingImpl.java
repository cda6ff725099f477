/*
 * Binds the forgot-password screen's phone, verification-code, password and confirm-password
 * fields, their clear icons, two eye icons and a phone check mark to a RegisterViewModel, in both
 * directions. Each of six ObservableFields is registered in a numbered slot; a change sets a bit
 * in mDirtyFlags and requests a rebind, and executeBindings later reads the flagged fields and
 * pushes their values into the views. Typing in an edit text goes back through an inverse listener
 * into the matching field. Clicks on the three clear icons reach _internalCallbackOnClick by
 * source id and call a clear method on the view model. mDirtyFlags is read and updated under the
 * object's own lock.
 */
package com.tellevan.fusion5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellevan.fusion5.R;

/**
 * Implements the click Listener so that the OnClickListener wrappers built in the constructor can
 * route clicks back into _internalCallbackOnClick, tagged with their source id.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements com.tellevan.fusion5.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other layouts; it is only handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 16 of the bindings array, so mapBindings finds those views
        // by id. They are passed to the base constructor but no binding expression in this class
        // touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPhone, 11);
        sViewsWithIds.put(R.id.btnSendSms, 12);
        sViewsWithIds.put(R.id.llPass, 13);
        sViewsWithIds.put(R.id.llConfirmPass, 14);
        sViewsWithIds.put(R.id.btnRegister, 15);
        sViewsWithIds.put(R.id.tvBack, 16);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Each callback wraps this binding with a fixed source id: 1 for the phone clear icon, 2 for
     * the password clear icon and 3 for the confirm-password clear icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private androidx.databinding.InverseBindingListener etComfrimPassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.confirmPass
            //         is vm.confirmPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etComfrimPass);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.confirmPass != null
            boolean vmConfirmPassJavaLangObjectNull = false;
            // vm
            com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
            // vm.confirmPass
            androidx.databinding.ObservableField<java.lang.String> vmConfirmPass = null;



            // With no view model, or a view model whose confirmPass is null, the typed text is
            // dropped and the view keeps text the model does not hold.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConfirmPass = vm.getConfirmPass();

                vmConfirmPassJavaLangObjectNull = (vmConfirmPass) != (null);
                if (vmConfirmPassJavaLangObjectNull) {




                    // Setting the field sends it back through onFieldChange slot 4 and flag 0x10,
                    // and the next pass calls setText with the same string.
                    // TextViewBindingAdapter.setText leaves a view alone when its text already
                    // matches, so this round trip does not loop.
                    vmConfirmPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the confirm-password listener, writing etUserPass text into vm.userPass,
     * which maps to slot 3 and flag 0x8.
     */
    private androidx.databinding.InverseBindingListener etUserPassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userPass
            //         is vm.userPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserPass);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userPass != null
            boolean vmUserPassJavaLangObjectNull = false;
            // vm
            com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
            // vm.userPass
            androidx.databinding.ObservableField<java.lang.String> vmUserPass = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserPass = vm.getUserPass();

                vmUserPassJavaLangObjectNull = (vmUserPass) != (null);
                if (vmUserPassJavaLangObjectNull) {




                    vmUserPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip, writing etUserPhone text into vm.userPhone, which maps to slot 5 and flag
     * 0x20. That also recomputes the phone check mark and the clear icon.
     */
    private androidx.databinding.InverseBindingListener etUserPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userPhone
            //         is vm.userPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserPhone);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userPhone != null
            boolean vmUserPhoneJavaLangObjectNull = false;
            // vm
            com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
            // vm.userPhone
            androidx.databinding.ObservableField<java.lang.String> vmUserPhone = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserPhone = vm.getUserPhone();

                vmUserPhoneJavaLangObjectNull = (vmUserPhone) != (null);
                if (vmUserPhoneJavaLangObjectNull) {




                    vmUserPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the verification code, which maps to slot 2 and flag 0x4.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code
            //         is vm.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;
            // vm
            com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
            // vm.code
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCode = vm.getCode();

                vmCodeJavaLangObjectNull = (vmCode) != (null);
                if (vmCodeJavaLangObjectNull) {




                    vmCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 17 entries, indices 0 to 16, covering the tagged views 0 to 10
        // and the id-mapped views 11 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding uses, 0 through 5, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate these views, so the views do not keep
        // binding markers.
        this.clRootView.setTag(null);
        this.etComfrimPass.setTag(null);
        this.etUserPass.setTag(null);
        this.etUserPhone.setTag(null);
        this.ivClearPass.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivConfirmPassVisible.setTag(null);
        this.ivInputRight.setTag(null);
        this.ivPassVisible.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new com.tellevan.fusion5.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tellevan.fusion5.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tellevan.fusion5.generated.callback.OnClickListener(this, 3);
        // Queues the first full pass. On that pass every input group is read and every listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of ORing it in. Bit 0x80 alone is enough, because every
                // input mask in executeBindings (0xff, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and
                // 0x80) contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 to 7 are ever stored in mDirtyFlags, so any nonzero value means a
            // flagged field or a replaced view model is still waiting for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view-model variable, the same id that setVm reports through
        // notifyPropertyChanged. Any other id returns false to tell the caller that this layout
        // does not use it.
        if (5 == variableId) {
            setVm((com.tellevan.fusion5.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tellevan.fusion5.viewmodel.RegisterViewModel Vm) {
        // Bit 0x40 is in every field-group mask. Replacing the view model therefore makes the next
        // pass re-read and re-register all six fields from the new instance, and it drops
        // registrations on the old one.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 showConfirmOpenEye, 1
        // showOpenEye, 2 code, 3 userPass, 4 confirmPass, 5 userPhone. Returning true tells the
        // base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowConfirmOpenEye((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowOpenEye((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmUserPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmConfirmPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUserPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowConfirmOpenEye(androidx.databinding.ObservableField<java.lang.Boolean> VmShowConfirmOpenEye, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which selects the password eye group (mask 0xc2).
     */
    private boolean onChangeVmShowOpenEye(androidx.databinding.ObservableField<java.lang.Boolean> VmShowOpenEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which selects the code group (mask 0xc4).
     */
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which selects the password text and clear-icon group (mask 0xc8).
     */
    private boolean onChangeVmUserPass(androidx.databinding.ObservableField<java.lang.String> VmUserPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which selects the confirm-password group (mask 0xd0).
     */
    private boolean onChangeVmConfirmPass(androidx.databinding.ObservableField<java.lang.String> VmConfirmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which selects the phone group (mask 0xe0).
     */
    private boolean onChangeVmUserPhone(androidx.databinding.ObservableField<java.lang.String> VmUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
        // vm.showConfirmOpenEye.get()
        boolean vmShowConfirmOpenEyeGet = false;
        // vm.showOpenEye.get()
        boolean vmShowOpenEyeGet = false;
        // vm.code.get()
        java.lang.String vmCodeGet = null;
        // vm.userPass.get()
        java.lang.String vmUserPassGet = null;
        // vm.userPass.isEmpty() ? View.GONE : View.VISIBLE
        int vmUserPassEmptyViewGONEViewVISIBLE = 0;
        // vm.confirmPass.get()
        java.lang.String vmConfirmPassGet = null;
        // vm.confirmPass.isEmpty() ? View.GONE : View.VISIBLE
        int vmConfirmPassEmptyViewGONEViewVISIBLE = 0;
        // vm.userPhone.get()
        java.lang.String vmUserPhoneGet = null;
        // StringUtil.isPhoneNumber(vm.userPhone.get()) ? View.VISIBLE : View.INVISIBLE
        int vmUserPhonePhoneNumberViewVISIBLEViewINVISIBLE = 0;
        // vm.userPhone.isEmpty() ? View.GONE : View.VISIBLE
        int vmUserPhoneEmptyViewGONEViewVISIBLE = 0;

        // 0xff covers input bits 0 to 7. Bits 8 to 19 are only ever added to the local copy below,
        // to record which branch each value took.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the full pass (0x80), a new view model (0x40) or a showConfirmOpenEye change
            // (0x1). Example: only the password changed, giving 0x8, so this block and the
            // confirm-eye icon update are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmShowConfirmOpenEye = null;
                if (vm != null) {
                    // read vm.showConfirmOpenEye
                    vmShowConfirmOpenEye = vm.getShowConfirmOpenEye();
                }
                // Moves slot 0's listener to the current field. Passing null just removes the
                // registration, so a missing field stops reporting.
                updateRegistration(0, vmShowConfirmOpenEye);
                // read vm.showConfirmOpenEye.get()
                vmShowConfirmOpenEyeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowConfirmOpenEye != null ? vmShowConfirmOpenEye.get() : null);
                // Records which icon this eye needs, so that only the needed drawable ids are
                // resolved further down.
                if (vmShowConfirmOpenEyeGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmShowOpenEye = null;
                if (vm != null) {
                    // read vm.showOpenEye
                    vmShowOpenEye = vm.getShowOpenEye();
                }
                updateRegistration(1, vmShowOpenEye);
                // read vm.showOpenEye.get()
                vmShowOpenEyeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowOpenEye != null ? vmShowOpenEye.get() : null);
                if (vmShowOpenEyeGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmCode = null;
                if (vm != null) {
                    // read vm.code
                    vmCode = vm.getCode();
                }
                // Registration happens even when vm is null, so that a code field from a replaced
                // view model no longer triggers rebinds.
                updateRegistration(2, vmCode);
                if (vmCode != null) {
                    // read vm.code.get()
                    vmCodeGet = vmCode.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmUserPass = null;
                if (vm != null) {
                    // read vm.userPass
                    vmUserPass = vm.getUserPass();
                }
                updateRegistration(3, vmUserPass);
                if (vmUserPass != null) {
                    // read vm.userPass.get()
                    vmUserPassGet = vmUserPass.get();
                }
                // A null password counts as not empty. Example: null gives false, so the clear
                // icon is VISIBLE; an empty string gives true, so it is GONE.
                boolean vmUserPassEmpty = vmUserPassGet != null ? vmUserPassGet.isEmpty() : false;
                if (vmUserPassEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                vmUserPassEmptyViewGONEViewVISIBLE = vmUserPassEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmConfirmPass = null;
                if (vm != null) {
                    // read vm.confirmPass
                    vmConfirmPass = vm.getConfirmPass();
                }
                updateRegistration(4, vmConfirmPass);
                if (vmConfirmPass != null) {
                    // read vm.confirmPass.get()
                    vmConfirmPassGet = vmConfirmPass.get();
                }
                // Same rule as the password: null text leaves the confirm-password clear icon
                // visible, and only an empty string hides it.
                boolean vmConfirmPassEmpty = vmConfirmPassGet != null ? vmConfirmPassGet.isEmpty() : false;
                if (vmConfirmPassEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                vmConfirmPassEmptyViewGONEViewVISIBLE = vmConfirmPassEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmUserPhone = null;
                if (vm != null) {
                    // read vm.userPhone
                    vmUserPhone = vm.getUserPhone();
                }
                updateRegistration(5, vmUserPhone);
                if (vmUserPhone != null) {
                    // read vm.userPhone.get()
                    vmUserPhoneGet = vmUserPhone.get();
                }
                // read StringUtil.isPhoneNumber(vm.userPhone.get())
                boolean vmUserPhonePhoneNumber = com.tellevan.fusion5.util.StringUtil.isPhoneNumber(vmUserPhoneGet);
                if (vmUserPhonePhoneNumber) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // Null phone text counts as not empty, so the phone clear icon stays visible until
                // the text is an empty string.
                boolean vmUserPhoneEmpty = vmUserPhoneGet != null ? vmUserPhoneGet.isEmpty() : false;
                if (vmUserPhoneEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                vmUserPhonePhoneNumberViewVISIBLEViewINVISIBLE = vmUserPhonePhoneNumber ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                vmUserPhoneEmptyViewGONEViewVISIBLE = vmUserPhoneEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // R.drawable.ic_login_eye_close, needed when an eye is closed
        int icLoginEyeClose = 0;
        // 0x1100 is bit 0x1000 or bit 0x100, meaning one of the two eyes evaluated false in this
        // pass, so the closed-eye drawable is needed.
        if ((dirtyFlags & 0x1100L) != 0) {
            icLoginEyeClose = R.drawable.ic_login_eye_close;
        }
        // R.mipmap.ic_login_eye_open, needed when an eye is open
        int icLoginEyeOpen = 0;
        // 0x2200 is bit 0x2000 or bit 0x200, meaning one of the eyes evaluated true.
        if ((dirtyFlags & 0x2200L) != 0) {
            icLoginEyeOpen = R.mipmap.ic_login_eye_open;
        }
        // Example: showOpenEye is true, so bit 0x200 is set, icLoginEyeOpen holds
        // R.mipmap.ic_login_eye_open and that id becomes the icon. When group 0xc2 is not dirty
        // the value stays 0, but it is never applied.
        int vmShowOpenEyeIcon = ((dirtyFlags & 0xc2L) != 0) ? (vmShowOpenEyeGet ? icLoginEyeOpen : icLoginEyeClose) : 0;
        int vmShowConfirmOpenEyeIcon = ((dirtyFlags & 0xc1L) != 0) ? (vmShowConfirmOpenEyeGet ? icLoginEyeOpen : icLoginEyeClose) : 0;
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComfrimPass, vmConfirmPassGet);
            // The confirm-password clear icon is the slot-9 view, hidden only when the confirm
            // text is an empty string.
            this.mboundView9.setVisibility(vmConfirmPassEmptyViewGONEViewVISIBLE);
        }
        // Bit 0x80 is present only on a full pass, so text watchers and click listeners are
        // attached once and are not stacked on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComfrimPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etComfrimPassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserPassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserPhoneandroidTextAttrChanged);
            // Wires each clear icon to its callback: the password icon to id 2 and the phone icon
            // to id 1, with the slot-9 icon getting id 3 below.
            this.ivClearPass.setOnClickListener(mCallback2);
            this.ivClearPhone.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        // Password group: pushes the text and shows or hides the password clear icon by the
        // emptiness rule computed above.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserPass, vmUserPassGet);
            this.ivClearPass.setVisibility(vmUserPassEmptyViewGONEViewVISIBLE);
        }
        // Phone group: sets the text, the clear icon visibility and the check mark, all from the
        // one value read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserPhone, vmUserPhoneGet);
            this.ivClearPhone.setVisibility(vmUserPhoneEmptyViewGONEViewVISIBLE);
            this.ivInputRight.setVisibility(vmUserPhonePhoneNumberViewVISIBLEViewINVISIBLE);
        }
        // The project's setSrc adapter receives the drawable id chosen from the confirm-eye state.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            com.tellevan.fusion5.util.CustomBindingAdaptersKt.setSrc(this.ivConfirmPassVisible, vmShowConfirmOpenEyeIcon);
        }
        // Applies the password eye icon only when its group is dirty, so the 0 default is never
        // passed to setSrc.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            com.tellevan.fusion5.util.CustomBindingAdaptersKt.setSrc(this.ivPassVisible, vmShowOpenEyeIcon);
        }
        // Pushes the verification code into the slot-4 edit text; a null code is passed on as is.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull_2 = false;
        // vm != null
        boolean vmJavaLangObjectNull_3 = false;
        // vm
        com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;



        // sourceId is the id given to each callback in the constructor. vm is read once into a
        // local, and with no view model the click does nothing.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull_3 = (vm) != (null);
                if (vmJavaLangObjectNull_3) {


                    vm.clearPassInput();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clearPhoneInput();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull_2 = (vm) != (null);
                if (vmJavaLangObjectNull_2) {


                    vm.clearConfirmPassInput();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showConfirmOpenEye
        flag 1 (0x2L): vm.showOpenEye
        flag 2 (0x4L): vm.code
        flag 3 (0x8L): vm.userPass
        flag 4 (0x10L): vm.confirmPass
        flag 5 (0x20L): vm.userPhone
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.showOpenEye.get() is false
        flag 9 (0x200L): vm.showOpenEye.get() is true
        flag 10 (0x400L): vm.confirmPass is not empty
        flag 11 (0x800L): vm.confirmPass is empty
        flag 12 (0x1000L): vm.showConfirmOpenEye.get() is false
        flag 13 (0x2000L): vm.showConfirmOpenEye.get() is true
        flag 14 (0x4000L): vm.userPass is not empty
        flag 15 (0x8000L): vm.userPass is empty
        flag 16 (0x10000L): vm.userPhone is not a phone number
        flag 17 (0x20000L): vm.userPhone is a phone number
        flag 18 (0x40000L): vm.userPhone is not empty
        flag 19 (0x80000L): vm.userPhone is empty
    flag mapping end*/
}
