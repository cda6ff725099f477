/*
 * Binds the login screen's views to a LoginViewModel in both directions. executeBindings pushes
 * the view model's observable fields into the views: the phone and password text, the two checkbox
 * states and the eye toggle. Inverse listeners push the user's edits back into those same fields.
 * Changes are tracked in the bit mask mDirtyFlags: each observed field owns one bit set by
 * onFieldChange, setVm sets 0x20 and invalidateAll sets 0x40. executeBindings snapshots and clears
 * the mask, then refreshes only the views whose mask overlaps it. Clicks on the two clear icons
 * reach the view model through _internalCallbackOnClick, and each path checks for a null view
 * model first.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.generated.callback.OnClickListener;
import com.tellevan.fusion5.util.CustomBindingAdaptersKt;
import com.tellevan.fusion5.viewmodel.LoginViewModel;

/**
 * Implements OnClickListener.Listener so the two click listener objects built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, each mapped to its slot in the bindings
        // array: slots 8 to 18 come from here, while slots 0 to 7 are the bound views that
        // mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test, 8);
        sViewsWithIds.put(R.id.llPhone, 9);
        sViewsWithIds.put(R.id.ivInputRight, 10);
        sViewsWithIds.put(R.id.llPass, 11);
        sViewsWithIds.put(R.id.tv_forget, 12);
        sViewsWithIds.put(R.id.tvLogin, 13);
        sViewsWithIds.put(R.id.ll_privacy, 14);
        sViewsWithIds.put(R.id.tvTermService, 15);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 16);
        sViewsWithIds.put(R.id.tv_register, 17);
        sViewsWithIds.put(R.id.tv_debug, 18);
    }
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Click listeners for the two clear icons; each carries a source id (mCallback7 is 1,
     * mCallback8 is 2) that _internalCallbackOnClick switches on to pick the view model action.
     */
    private final View.OnClickListener mCallback7;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 19-slot array (indices 0 to 18),
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching the registration ids 0 to 4 used
        // by updateRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatCheckBox) bindings[7]
            , (AppCompatCheckBox) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[8]
            , (TextView) bindings[18]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[15]
            );
        // Bound views were located through their binding tags, so those tags are cleared once
        // mapping is done; setRootTag then ties the root view to this binding.
        this.cBoxAgree.setTag(null);
        this.cBoxRemindPass.setTag(null);
        this.clRootView.setTag(null);
        this.etUserPass.setTag(null);
        this.etUserPhone.setTag(null);
        this.ivClearPass.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivPassVisible.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Called last so construction ends with a full rebind scheduled; the inverse listener
        // fields are already assigned because instance initializers run before the constructor
        // body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x40 alone forces
                // every block because each refresh mask in executeBindings includes it, and it is
                // the only bit that installs the view listeners.
                mDirtyFlags = 0x40L;
        }
        // Schedules an executeBindings pass rather than updating the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including field changes that have not been applied to the
        // views yet.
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
        // Id 5 is the only variable this binding accepts, the same id setVm notifies; any other id
        // leaves the binding untouched and returns false so the caller knows nothing was applied.
        if (5 == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel Vm) {
        // mVm is also read directly by the click callback and the inverse listeners, so they
        // always act on the latest view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every value mask (0x61, 0x62, 0x64, 0x68, 0x70) but not of the
            // listener mask 0x40, so swapping the view model re-reads all five fields without
            // reinstalling listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 showOpenEye, 1
        // cBoxRemindPassChecked, 2 userPass, 3 cBoxAgreeChecked, 4 userPhone; returning true asks
        // for a rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowOpenEye((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCBoxRemindPassChecked((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmUserPass((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmCBoxAgreeChecked((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmUserPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowOpenEye(ObservableField<Boolean> VmShowOpenEye, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; other ids are
        // ignored. Each handler ORs in its own bit (here 0x1), so several changes before the next
        // pass merge into one refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCBoxRemindPassChecked(ObservableField<Boolean> VmCBoxRemindPassChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserPass(ObservableField<String> VmUserPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCBoxAgreeChecked(ObservableField<Boolean> VmCBoxAgreeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserPhone(ObservableField<String> VmUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a field that changes while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when vm is null: null text, unchecked boxes, both clear
        // icons VISIBLE and the closed-eye icon.
        String vmUserPassGetValue = null;
        LoginViewModel vm = mVm;
        Boolean vmCBoxRemindPassCheckedGet = null;
        ObservableField<Boolean> vmShowOpenEye = null;
        Boolean vmCBoxAgreeCheckedGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEyeIvPassVisibleAndroidDrawableIcLoginEyeOpenIvPassVisibleAndroidDrawableIcLoginEyeClose = 0;
        ObservableField<Boolean> vmCBoxAgreeChecked = null;
        boolean vmUserPassGetValueEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEye = false;
        ObservableField<String> vmUserPhone = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmUserPhoneGetValueEmptyIvClearPhoneAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        ObservableField<Boolean> vmCBoxRemindPassChecked = null;
        boolean vmUserPhoneGetValueEmpty = false;
        String vmUserPhoneGetValue = null;
        Boolean vmShowOpenEyeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCBoxAgreeChecked = false;
        ObservableField<String> vmUserPass = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmUserPassGetValueEmptyIvClearPassAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCBoxRemindPassChecked = false;

        // 0x7f is the union of all seven input bits; the reads below are skipped when none is set.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 = 0x40 | 0x20 | 0x1: a full invalidate, a new view model or a showOpenEye
                // change each require re-reading the eye state.
                if ((dirtyFlags & 0x61L) != 0) {


                if (vm != null) {
                    // read vm.showOpenEye
                    vmShowOpenEye = vm.getShowOpenEye();
                }
                // Registering even a null field drops the observer from whatever slot 0 held
                // before, so a replaced view model's old field stops triggering rebinds.
                updateRegistration(0, vmShowOpenEye);


                if (vmShowOpenEye != null) {
                    // read vm.showOpenEye.get()
                    vmShowOpenEyeGet = vmShowOpenEye.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showOpenEye.get())
                androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEye = ViewDataBinding.safeUnbox(vmShowOpenEyeGet);
            if((dirtyFlags & 0x61L) != 0) {
                // Example: showOpenEye holding true selects R.mipmap.ic_login_eye_open; false or
                // null selects R.drawable.ic_login_eye_close. Bits 0x100 and 0x80 only mark the
                // chosen branch in the local copy of the mask.
                if(androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEye) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showOpenEye.get()) ? @mipmap/ic_login_eye_open : @drawable/ic_login_eye_close
                        dirtyFlags |= 0x100L;
                        androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEyeIvPassVisibleAndroidDrawableIcLoginEyeOpenIvPassVisibleAndroidDrawableIcLoginEyeClose = R.mipmap.ic_login_eye_open;
                }
                else {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showOpenEye.get()) ? @mipmap/ic_login_eye_open : @drawable/ic_login_eye_close
                        dirtyFlags |= 0x80L;
                        androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEyeIvPassVisibleAndroidDrawableIcLoginEyeOpenIvPassVisibleAndroidDrawableIcLoginEyeClose = R.drawable.ic_login_eye_close;
                }
            }
                }
                // 0x62: re-read the cBoxRemindPass state on a full invalidate, a new view model or
                // bit 0x2 from onFieldChange.
                if ((dirtyFlags & 0x62L) != 0) {


                if (vm != null) {
                    // read vm.cBoxRemindPassChecked
                    vmCBoxRemindPassChecked = vm.getCBoxRemindPassChecked();
                }
                updateRegistration(1, vmCBoxRemindPassChecked);


                if (vmCBoxRemindPassChecked != null) {
                    // read vm.cBoxRemindPassChecked.get()
                    vmCBoxRemindPassCheckedGet = vmCBoxRemindPassChecked.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cBoxRemindPassChecked.get())
                androidxDatabindingViewDataBindingSafeUnboxVmCBoxRemindPassChecked = ViewDataBinding.safeUnbox(vmCBoxRemindPassCheckedGet);
            }
                // 0x64 covers userPass, which feeds both the password text and the ivClearPass
                // visibility.
                if ((dirtyFlags & 0x64L) != 0) {


                if (vm != null) {
                    // read vm.userPass
                    vmUserPass = vm.getUserPass();
                }
                updateRegistration(2, vmUserPass);


                if (vmUserPass != null) {
                    // read vm.userPass.get()
                    vmUserPassGetValue = vmUserPass.get();
                }


                // isEmpty is consulted only for a non-null string, so a null password leaves the
                // flag false and the clear icon VISIBLE, while "" hides it with GONE and "abc"
                // shows it.
                if (vmUserPassGetValue != null) {
                    // read vm.userPass.get().isEmpty()
                    vmUserPassGetValueEmpty = vmUserPassGetValue.isEmpty();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(vmUserPassGetValueEmpty) {
                        // read vm.userPass.get().isEmpty() ? View.GONE : View.VISIBLE
                        dirtyFlags |= 0x400L;
                        androidxDatabindingViewDataBindingSafeUnboxVmUserPassGetValueEmptyIvClearPassAndroidVisibilityVISIBLEAndroidVisibilityGONE = View.GONE;
                }
                else {
                        // read vm.userPass.get().isEmpty() ? View.GONE : View.VISIBLE
                        dirtyFlags |= 0x200L;
                        androidxDatabindingViewDataBindingSafeUnboxVmUserPassGetValueEmptyIvClearPassAndroidVisibilityVISIBLEAndroidVisibilityGONE = View.VISIBLE;
                }
            }
                }
                // 0x68 covers cBoxAgreeChecked; as with the other checkbox, a null value unboxes
                // to unchecked.
                if ((dirtyFlags & 0x68L) != 0) {


                if (vm != null) {
                    // read vm.cBoxAgreeChecked
                    vmCBoxAgreeChecked = vm.getCBoxAgreeChecked();
                }
                updateRegistration(3, vmCBoxAgreeChecked);


                if (vmCBoxAgreeChecked != null) {
                    // read vm.cBoxAgreeChecked.get()
                    vmCBoxAgreeCheckedGet = vmCBoxAgreeChecked.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.cBoxAgreeChecked.get())
                androidxDatabindingViewDataBindingSafeUnboxVmCBoxAgreeChecked = ViewDataBinding.safeUnbox(vmCBoxAgreeCheckedGet);
            }
                if ((dirtyFlags & 0x70L) != 0) {


                if (vm != null) {
                    // read vm.userPhone
                    vmUserPhone = vm.getUserPhone();
                }
                updateRegistration(4, vmUserPhone);


                if (vmUserPhone != null) {
                    // read vm.userPhone.get()
                    vmUserPhoneGetValue = vmUserPhone.get();
                }


                // Same rule as the password: only a non-null empty phone hides ivClearPhone.
                if (vmUserPhoneGetValue != null) {
                    // read vm.userPhone.get().isEmpty()
                    vmUserPhoneGetValueEmpty = vmUserPhoneGetValue.isEmpty();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(vmUserPhoneGetValueEmpty) {
                        // read vm.userPhone.get().isEmpty() ? View.GONE : View.VISIBLE
                        dirtyFlags |= 0x1000L;
                        androidxDatabindingViewDataBindingSafeUnboxVmUserPhoneGetValueEmptyIvClearPhoneAndroidVisibilityVISIBLEAndroidVisibilityGONE = View.GONE;
                }
                else {
                        // read vm.userPhone.get().isEmpty() ? View.GONE : View.VISIBLE
                        dirtyFlags |= 0x800L;
                        androidxDatabindingViewDataBindingSafeUnboxVmUserPhoneGetValueEmptyIvClearPhoneAndroidVisibilityVISIBLEAndroidVisibilityGONE = View.VISIBLE;
                }
            }
                }
        }
        // Apply phase: each view is touched only when its mask overlaps the snapshot, using the
        // values computed above.
        if ((dirtyFlags & 0x68L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cBoxAgree, androidxDatabindingViewDataBindingSafeUnboxVmCBoxAgreeChecked);
        }
        // Runs only on 0x40, which only invalidateAll sets, so the check listeners, text watchers
        // and click callbacks are installed on a full invalidation and not on setVm; the null
        // arguments leave the other callback slots empty so only the inverse listeners are
        // attached.
        if ((dirtyFlags & 0x40L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cBoxAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, cBoxAgreeandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cBoxRemindPass, (android.widget.CompoundButton.OnCheckedChangeListener)null, cBoxRemindPassandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUserPass, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserPassandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUserPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserPhoneandroidTextAttrChanged);
            this.ivClearPass.setOnClickListener(mCallback8);
            this.ivClearPhone.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cBoxRemindPass, androidxDatabindingViewDataBindingSafeUnboxVmCBoxRemindPassChecked);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.etUserPass, vmUserPassGetValue);
            // Text and clear-icon visibility come from the same snapshot of userPass, so they stay
            // consistent with each other.
            this.ivClearPass.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmUserPassGetValueEmptyIvClearPassAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.etUserPhone, vmUserPhoneGetValue);
            this.ivClearPhone.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmUserPhoneGetValueEmptyIvClearPhoneAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CustomBindingAdaptersKt.setSrc(this.ivPassVisible, androidxDatabindingViewDataBindingSafeUnboxVmShowOpenEyeIvPassVisibleAndroidDrawableIcLoginEyeOpenIvPassVisibleAndroidDrawableIcLoginEyeClose);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 clears the phone
        // input, 2 the password; with no view model set the click does nothing, and any other id
        // falls through.
        switch(sourceId) {
            case 1: {
                // vm.clearPhoneInput()
                LoginViewModel vm = mVm;
                // vm != null
                boolean vmClearPhoneInputJavaLangObjectNull = (vm) != (null);
                if (vmClearPhoneInputJavaLangObjectNull) {


                    vm.clearPhoneInput();
                }
                break;
            }
            case 2: {
                // vm.clearPassInput()
                LoginViewModel vm = mVm;
                // vm != null
                boolean vmClearPassInputJavaLangObjectNull = (vm) != (null);
                if (vmClearPassInputJavaLangObjectNull) {


                    vm.clearPassInput();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cBoxAgreeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when the user toggles cBoxAgree and copies isChecked into vm.cBoxAgreeChecked.
        // That set comes back through onFieldChange as bit 0x8, so the next pass re-applies the
        // value to the checkbox; with a null view model or null field the view change is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.cBoxAgreeChecked
            //         is vm.cBoxAgreeChecked(androidx.databinding.ObservableField<java.lang.Boolean>)
            // cBoxAgree.isChecked()
            boolean vmCBoxAgreeCheckedCBoxAgreeIsChecked = cBoxAgree.isChecked();
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // vm.cBoxAgreeChecked
                ObservableField<Boolean> vmCBoxAgreeChecked = vm.getCBoxAgreeChecked();
                // vm.cBoxAgreeChecked != null
                boolean vmCBoxAgreeCheckedJavaLangObjectNull = (vmCBoxAgreeChecked) != (null);
                if (vmCBoxAgreeCheckedJavaLangObjectNull) {


                    vmCBoxAgreeChecked.set(vmCBoxAgreeCheckedCBoxAgreeIsChecked);
                }
            }
        }
    };
    /**
     * Same loop for cBoxRemindPass, writing into cBoxRemindPassChecked, which comes back as bit
     * 0x2.
     */
    private InverseBindingListener cBoxRemindPassandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.cBoxRemindPassChecked
            //         is vm.cBoxRemindPassChecked(androidx.databinding.ObservableField<java.lang.Boolean>)
            // cBoxRemindPass.isChecked()
            boolean cBoxRemindPassIsChecked = cBoxRemindPass.isChecked();
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // vm.cBoxRemindPassChecked
                ObservableField<Boolean> vmCBoxRemindPassChecked = vm.getCBoxRemindPassChecked();
                // vm.cBoxRemindPassChecked != null
                boolean vmCBoxRemindPassCheckedJavaLangObjectNull = (vmCBoxRemindPassChecked) != (null);
                if (vmCBoxRemindPassCheckedJavaLangObjectNull) {


                    vmCBoxRemindPassChecked.set(cBoxRemindPassIsChecked);
                }
            }
        }
    };
    /**
     * Runs on each text change in etUserPass through the watcher installed in executeBindings. It
     * stores the text into vm.userPass, setting bit 0x4, which also refreshes ivClearPass: typing
     * the first character turns it from GONE to VISIBLE.
     */
    private InverseBindingListener etUserPassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userPass
            //         is vm.userPass(androidx.databinding.ObservableField<java.lang.String>)
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserPass)
            String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEtUserPass = TextViewBindingAdapter.getTextString(etUserPass);
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // vm.userPass
                ObservableField<String> vmUserPass = vm.getUserPass();
                // vm.userPass != null
                boolean vmUserPassJavaLangObjectNull = (vmUserPass) != (null);
                if (vmUserPassJavaLangObjectNull) {


                    vmUserPass.set(androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEtUserPass);
                }
            }
        }
    };
    /**
     * Same for etUserPhone into vm.userPhone (bit 0x10), which drives ivClearPhone's visibility.
     */
    private InverseBindingListener etUserPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userPhone
            //         is vm.userPhone(androidx.databinding.ObservableField<java.lang.String>)
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserPhone)
            String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEtUserPhone = TextViewBindingAdapter.getTextString(etUserPhone);
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // vm.userPhone
                ObservableField<String> vmUserPhone = vm.getUserPhone();
                // vm.userPhone != null
                boolean vmUserPhoneJavaLangObjectNull = (vmUserPhone) != (null);
                if (vmUserPhoneJavaLangObjectNull) {


                    vmUserPhone.set(androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEtUserPhone);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
