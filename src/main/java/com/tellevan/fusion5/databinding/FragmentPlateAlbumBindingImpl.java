/*
 * Builds the plate album binding and keeps one TextView showing the view model's upload tips
 * string. Setting the view model, or a change in its observable tips field, sets a dirty bit and
 * requests a rebind. executeBindings then reads the field through the model, moves the observer
 * registration to the current field object and writes its value into the text view. After
 * construction, every access to mDirtyFlags holds the object lock.
 */
package com.tellevan.fusion5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public class FragmentPlateAlbumBindingImpl extends FragmentPlateAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 has no entry: that TextView has no ID and is found by its binding tag, so it is kept in
   * the private mboundView1 rather than a public field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flUploadLayout, 2);
    sViewsWithIds.put(R.id.tv_stop_upload, 3);
    sViewsWithIds.put(R.id.cl_select_all, 4);
    sViewsWithIds.put(R.id.iv_select_all, 5);
    sViewsWithIds.put(R.id.mSmartRefreshLayout, 6);
    sViewsWithIds.put(R.id.mRecyclerView, 7);
    sViewsWithIds.put(R.id.foot_view, 8);
    sViewsWithIds.put(R.id.iv_delete, 9);
    sViewsWithIds.put(R.id.iv_upload, 10);
  }
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentPlateAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPlateAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observer slot 0 for vm.uploadTips, the only observable this
    // binding watches.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.clRoot.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, separate from the vm (0x2) and vm.uploadTips (0x1) bits. Any
        // of the three makes executeBindings recompute the text.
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
    // Variable id 5 is the id setVm announces through notifyPropertyChanged; any other id is
    // reported as not set.
    if (5 == variableId) {
      setVm((com.tellevan.fusion5.ui.fragment.submit.PhotoPlateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.tellevan.fusion5.ui.fragment.submit.PhotoPlateViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // OR-ing keeps bits already pending; for example, a tips change (0x1) followed by setVm
      // leaves 0x3.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmUploadTipsField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmUploadTipsField(androidx.databinding.ObservableField<java.lang.String> VmUploadTipsField, int fieldId) {
    // fieldId 0 means the whole ObservableField changed, as when set is called, so the tips bit is
    // marked; other field ids are ignored.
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
      // Taking and clearing the flags in one step lets a change that arrives during execution set
      // fresh bits and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmUploadTipsJavaLangObjectNull = null;
    androidx.databinding.ObservableField<java.lang.String> vmUploadTips = null;
    com.tellevan.fusion5.ui.fragment.submit.PhotoPlateViewModel vm = mVm;

    if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.uploadTips
                    vmUploadTips = vm.getUploadTipsField();
                }
                // Runs even when vmUploadTips is null, so replacing or clearing vm unregisters the
                // old field. After setVm(null), for example, changes to the old field no longer
                // mark this binding dirty.
                updateRegistration(0, vmUploadTips);


                if (vmUploadTips != null) {
                    // read vm.uploadTips.get()
                    vmUploadTipsJavaLangObjectNull = vmUploadTips.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null model or null field leaves the text argument null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUploadTipsJavaLangObjectNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.uploadTips
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
