/*
 * Exposes four TextViews of the item_plate_status data-binding layout as final fields on an
 * abstract ViewDataBinding. The factory methods differ only in whether a parent, attach flag and
 * component are given. Missing arguments become null, false or
 * DataBindingUtil.getDefaultComponent(), and every method ends in a library call carrying
 * R.layout.item_plate_status.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class ItemPlateStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNbr;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  protected ItemPlateStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNbr, TextView tvStatus, TextView tvTime, TextView tvType) {
    // Java requires super first; it stores the component and root and sets up tracking for
    // _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNbr = tvNbr;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemPlateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlateStatusBinding>inflateInternal(inflater, R.layout.item_plate_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, not attached and the default component, routed through the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlateStatusBinding>inflateInternal(inflater, R.layout.item_plate_status, null, false, component);
  }

  public static ItemPlateStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlateStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) is the inherited ViewDataBinding helper, and its result is
    // cast to this class.
    return (ItemPlateStatusBinding)bind(component, view, R.layout.item_plate_status);
  }
}
