/*
 * Keeps the registration screen's views and a RegisterViewModel in sync in both directions.
 * Setting the view model or changing one of its six observable fields sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, re-reads only the
 * affected fields, re-registers observers on them and updates texts, icons and visibilities. Text
 * typed into the four inputs flows back into the view model through the InverseBindingListener
 * fields. Taps on the three clear icons route through _internalCallbackOnClick to the view model's
 * clear methods, and every listener reads mVm when it runs, so a null or replaced view model needs
 * no rewiring.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.util.CustomBindingAdaptersKt;
import com.tellevan.fusion5.util.StringUtil;
import com.tellevan.fusion5.viewmodel.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.tellevan.fusion5.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 11 to 16 in the
        // bindings array, after the tagged views at slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * mboundView4 is the code input at slot 4 and mboundView9 the confirm-password clear icon at
     * slot 9; the superclass constructor is not passed slots 4 and 9, so these two views are held
     * here.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * mCallback6, mCallback5 and mCallback4 forward clicks with source ids 3, 2 and 1 to
     * _internalCallbackOnClick, which maps them to the confirm-password, password and phone clear
     * actions.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 17 covers indices 0 to 16: the tagged views at 0 to 10, with the root at
        // 0, plus the six id-only views at 11 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can watch, matching cases 0 to 5 in
        // onFieldChange and the updateRegistration calls in executeBindings.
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
        // Clears the binding tags that mapBindings read to locate these views, now that each view
        // is held in a field.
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
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.tellevan.fusion5.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.tellevan.fusion5.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.tellevan.fusion5.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass, so the first executeBindings also attaches the text watchers
        // and click listeners, which are only set under the 0x80 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit; it is assigned rather than OR-ed, replacing the
                // all-ones initial value, and each per-field mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a field change, a new view model or a full rebind is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; any other id returns false and leaves the
        // binding unchanged.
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
        // Bit 0x40 marks the view model as replaced, and since every per-field mask includes it,
        // the next pass re-reads all six fields and moves the observers onto the new model's
        // fields.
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
        // base class the change matters, so it schedules a rebind.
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
        // Only fieldId 0, a change of the whole observable value, dirties bit 0x1; the five
        // handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOpenEye(androidx.databinding.ObservableField<java.lang.Boolean> VmShowOpenEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserPass(androidx.databinding.ObservableField<java.lang.String> VmUserPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmPass(androidx.databinding.ObservableField<java.lang.String> VmConfirmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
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
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm each observable is null: the eye flags unbox to false, the texts are set
        // to null and updateRegistration drops the old observers.
        RegisterViewModel vm = mVm;
        boolean vmShowConfirmOpenEyeGet = false;
        boolean vmShowOpenEyeGet = false;
        String vmCodeGet = null;
        String vmUserPassGet = null;
        int vmUserPassEmptyVisibility = 0;
        String vmConfirmPassGet = null;
        int vmConfirmPassEmptyVisibility = 0;
        String vmUserPhoneGet = null;
        int isPhoneNumberVisibility = 0;
        int vmUserPhoneEmptyVisibility = 0;

        // Bits 0x1 to 0x20 are the six fields, 0x40 the view model and 0x80 a full rebind; bits
        // from 0x100 up exist only in this local copy and record which branch each condition took.
        // Example: a change to userPhone alone gives 0x20, so only the 0xe0 block runs and only
        // the phone input and its two icons are touched.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Boolean> vmShowConfirmOpenEye = null;
                if (vm != null) {
                    // read vm.showConfirmOpenEye
                    vmShowConfirmOpenEye = vm.getShowConfirmOpenEye();
                }
                // Re-registering on each read moves the observer to whatever field object vm
                // currently returns, and passing null drops the observer.
                updateRegistration(0, vmShowConfirmOpenEye);
                // read vm.showConfirmOpenEye.get()
                vmShowConfirmOpenEyeGet = ViewDataBinding.safeUnbox(vmShowConfirmOpenEye != null ? vmShowConfirmOpenEye.get() : null);
                // 0x2000 records the true branch and 0x1000 the false one, which decides below
                // which eye resource gets loaded.
                if (vmShowConfirmOpenEyeGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Boolean> vmShowOpenEye = null;
                if (vm != null) {
                    // read vm.showOpenEye
                    vmShowOpenEye = vm.getShowOpenEye();
                }
                updateRegistration(1, vmShowOpenEye);
                // read vm.showOpenEye.get()
                vmShowOpenEyeGet = ViewDataBinding.safeUnbox(vmShowOpenEye != null ? vmShowOpenEye.get() : null);
                if (vmShowOpenEyeGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> vmCode = null;
                if (vm != null) {
                    // read vm.code
                    vmCode = vm.getCode();
                }
                updateRegistration(2, vmCode);
                if (vmCode != null) {
                    // read vm.code.get()
                    vmCodeGet = vmCode.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> vmUserPass = null;
                if (vm != null) {
                    // read vm.userPass
                    vmUserPass = vm.getUserPass();
                }
                updateRegistration(3, vmUserPass);
                if (vmUserPass != null) {
                    // read vm.userPass.get()
                    vmUserPassGet = vmUserPass.get();
                }
                // read vm.userPass.empty
                boolean vmUserPassEmpty = vmUserPassGet != null ? vmUserPassGet.isEmpty() : false;
                // A null password counts as not empty, so its clear icon stays VISIBLE; only an
                // empty string hides it with GONE. Bits 0x8000 and 0x4000 record the branch.
                if (vmUserPassEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read vm.userPass.empty ? gone : visible
                vmUserPassEmptyVisibility = vmUserPassEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> vmConfirmPass = null;
                if (vm != null) {
                    // read vm.confirmPass
                    vmConfirmPass = vm.getConfirmPass();
                }
                updateRegistration(4, vmConfirmPass);
                if (vmConfirmPass != null) {
                    // read vm.confirmPass.get()
                    vmConfirmPassGet = vmConfirmPass.get();
                }
                // read vm.confirmPass.empty
                boolean vmConfirmPassEmpty = vmConfirmPassGet != null ? vmConfirmPassGet.isEmpty() : false;
                // Same rule as the password: null text keeps the confirm clear icon visible, and
                // 0x800 or 0x400 records empty or not.
                if (vmConfirmPassEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read vm.confirmPass.empty ? gone : visible
                vmConfirmPassEmptyVisibility = vmConfirmPassEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> vmUserPhone = null;
                if (vm != null) {
                    // read vm.userPhone
                    vmUserPhone = vm.getUserPhone();
                }
                updateRegistration(5, vmUserPhone);
                if (vmUserPhone != null) {
                    // read vm.userPhone.get()
                    vmUserPhoneGet = vmUserPhone.get();
                }
                // read StringUtil.isPhoneNumber(vm.userPhone)
                boolean isPhoneNumber = StringUtil.isPhoneNumber(vmUserPhoneGet);
                // The phone check shows ivInputRight as VISIBLE or INVISIBLE, which keeps its
                // space in the layout either way, whereas the phone clear icon uses GONE.
                if (isPhoneNumber) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // read vm.userPhone.empty
                boolean vmUserPhoneEmpty = vmUserPhoneGet != null ? vmUserPhoneGet.isEmpty() : false;
                if (vmUserPhoneEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read isPhoneNumber ? visible : invisible
                isPhoneNumberVisibility = isPhoneNumber ? View.VISIBLE : View.INVISIBLE;
                // read vm.userPhone.empty ? gone : visible
                vmUserPhoneEmptyVisibility = vmUserPhoneEmpty ? View.GONE : View.VISIBLE;
            }
        }

        int iconEyeClose = 0;
        // Each icon resource is loaded only when some branch picked it: 0x1100 means either eye
        // flag was false, 0x2200 that either was true. Example: showOpenEye true and
        // showConfirmOpenEye false set 0x200 and 0x1000, so both resources load.
        if ((dirtyFlags & 0x1100L) != 0) {
            iconEyeClose = R.drawable.ic_login_eye_close;
        }
        int iconEyeOpen = 0;
        if ((dirtyFlags & 0x2200L) != 0) {
            iconEyeOpen = R.mipmap.ic_login_eye_open;
        }
        // read vm.showOpenEye ? @mipmap/ic_login_eye_open : @drawable/ic_login_eye_close
        int passVisibleIcon = (dirtyFlags & 0xc2L) != 0 ? (vmShowOpenEyeGet ? iconEyeOpen : iconEyeClose) : 0;
        // read vm.showConfirmOpenEye ? @mipmap/ic_login_eye_open : @drawable/ic_login_eye_close
        int confirmPassVisibleIcon = (dirtyFlags & 0xc1L) != 0 ? (vmShowConfirmOpenEyeGet ? iconEyeOpen : iconEyeClose) : 0;

        // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
        // which stops the value written back by the text watcher from being set again.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.etComfrimPass, vmConfirmPassGet);
            this.mboundView9.setVisibility(vmConfirmPassEmptyVisibility);
        }
        // Watchers and click listeners are attached only on a full rebind; replacing the view
        // model does not reattach them, since every listener reads mVm when it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComfrimPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etComfrimPassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserPassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserPhoneandroidTextAttrChanged);
            this.ivClearPass.setOnClickListener(mCallback5);
            this.ivClearPhone.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.etUserPass, vmUserPassGet);
            this.ivClearPass.setVisibility(vmUserPassEmptyVisibility);
        }
        // Phone text, its clear icon and the valid-number mark all come from the single read of
        // userPhone above.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.etUserPhone, vmUserPhoneGet);
            this.ivClearPhone.setVisibility(vmUserPhoneEmptyVisibility);
            this.ivInputRight.setVisibility(isPhoneNumberVisibility);
        }
        // confirmPassVisibleIcon holds the chosen resource id here; it is 0 only when this block
        // does not run.
        if ((dirtyFlags & 0xc1L) != 0) {
            CustomBindingAdaptersKt.setSrc(this.ivConfirmPassVisible, confirmPassVisibleIcon);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CustomBindingAdaptersKt.setSrc(this.ivPassVisible, passVisibleIcon);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener's construction: 1 from ivClearPhone, 2 from
        // ivClearPass, 3 from mboundView9. A tap with no view model does nothing.
        switch(sourceId) {
            case 1: {
                com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
                if (vm != null) {
                    // vm.clearPhoneInput
                    vm.clearPhoneInput();
                }
                break;
            }
            case 2: {
                com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
                if (vm != null) {
                    // vm.clearPassInput
                    vm.clearPassInput();
                }
                break;
            }
            case 3: {
                com.tellevan.fusion5.viewmodel.RegisterViewModel vm = mVm;
                if (vm != null) {
                    // vm.clearConfirmPassInput
                    vm.clearConfirmPassInput();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etComfrimPassandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the confirm-password input's text changes and copies it into vm.confirmPass;
        // that dirties bit 0x10, and the following pass finds the text already matching.
        @Override
        public void onChange() {
            // etComfrimPass text into vm.confirmPass
            String vmConfirmPasstoString = TextViewBindingAdapter.getTextString(etComfrimPass);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmConfirmPass = vm.getConfirmPass();
                if (vmConfirmPass != null) {
                    vmConfirmPass.set(vmConfirmPasstoString);
                }
            }
        }
    };
    private InverseBindingListener etUserPassandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the password input into vm.userPass; nothing happens if the view
        // model or its field is null.
        @Override
        public void onChange() {
            // etUserPass text into vm.userPass
            String vmUserPasstoString = TextViewBindingAdapter.getTextString(etUserPass);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmUserPass = vm.getUserPass();
                if (vmUserPass != null) {
                    vmUserPass.set(vmUserPasstoString);
                }
            }
        }
    };
    private InverseBindingListener etUserPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Phone input into vm.userPhone; the rebind it triggers re-runs the phone-number check and
        // updates both phone icons.
        @Override
        public void onChange() {
            // etUserPhone text into vm.userPhone
            String vmUserPhonetoString = TextViewBindingAdapter.getTextString(etUserPhone);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmUserPhone = vm.getUserPhone();
                if (vmUserPhone != null) {
                    vmUserPhone.set(vmUserPhonetoString);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Code input (mboundView4) into vm.code, which dirties bit 0x4 and re-runs only the code
        // text block.
        @Override
        public void onChange() {
            // mboundView4 text into vm.code
            String vmCodetoString = TextViewBindingAdapter.getTextString(mboundView4);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmCode = vm.getCode();
                if (vmCode != null) {
                    vmCode.set(vmCodetoString);
                }
            }
        }
    };
}
