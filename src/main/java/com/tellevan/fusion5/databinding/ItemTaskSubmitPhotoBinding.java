/*
 * Provides the CardView, two ImageViews and TextView of item_task_submit_photo as final fields of
 * an abstract ViewDataBinding. Inflation and binding are delegated to the data binding library
 * with R.layout.item_task_submit_photo. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent(), and the three-argument inflate forwards its root and
 * attach flag to the library unchanged.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class ItemTaskSubmitPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvRemark;

  /**
   * Receives views the library has already located, so this constructor only stores them; the
   * first three parameters go to ViewDataBinding.
   */
  protected ItemTaskSubmitPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivDel, ImageView ivPhoto, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static ItemTaskSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, and each gives the same layout
    // id to inflateInternal.
    return ViewDataBinding.<ItemTaskSubmitPhotoBinding>inflateInternal(inflater, R.layout.item_task_submit_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskSubmitPhotoBinding>inflateInternal(inflater, R.layout.item_task_submit_photo, null, false, component);
  }

  public static ItemTaskSubmitPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskSubmitPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the layout id tells the library which binding to
    // build, and the result is cast to this type.
    return (ItemTaskSubmitPhotoBinding)bind(component, view, R.layout.item_task_submit_photo);
  }
}
