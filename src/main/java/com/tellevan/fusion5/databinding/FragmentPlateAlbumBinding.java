/*
 * Declares typed view fields and a bindable view model for the plate album fragment layout,
 * including a refresh layout, a RecyclerView, select-all, upload and footer views. The static
 * inflate and bind overloads fill in the default component when none is given and pass the layout
 * ID to ViewDataBinding, which builds the concrete subclass. That subclass hands the found views
 * to the protected constructor and implements setVm, while getVm here just reads the stored model.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevan.fusion5.R;
import com.tellevan.fusion5.ui.fragment.submit.PhotoPlateViewModel;

public abstract class FragmentPlateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clSelectAll;

  @NonNull
  public final FrameLayout flUploadLayout;

  @NonNull
  public final RelativeLayout footView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView tvStopUpload;

  /**
   * The view model the layout expressions read. It is set only through the subclass's setVm and is
   * null until then, in which case getVm returns null.
   */
  @Bindable
  protected PhotoPlateViewModel mVm;

  protected FragmentPlateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, LinearLayout clSelectAll, FrameLayout flUploadLayout,
      RelativeLayout footView, AppCompatImageView ivDelete, ImageView ivSelectAll,
      AppCompatImageView ivUpload, RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout,
      TextView tvStopUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clSelectAll = clSelectAll;
    this.flUploadLayout = flUploadLayout;
    this.footView = footView;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.ivUpload = ivUpload;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvStopUpload = tvStopUpload;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views update
   * on the next rebind pass rather than inside this call. Passing null is allowed.
   */
  public abstract void setVm(@Nullable PhotoPlateViewModel vm);

  @Nullable
  public PhotoPlateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPlateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_plate_album through DataBindingUtil and returns the
    // binding built for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPlateAlbumBinding>inflateInternal(inflater, R.layout.fragment_plate_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlateAlbumBinding>inflateInternal(inflater, R.layout.fragment_plate_album, null, false, component);
  }

  public static FragmentPlateAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so it is cast back to this type.
    return (FragmentPlateAlbumBinding)bind(component, view, R.layout.fragment_plate_album);
  }
}
