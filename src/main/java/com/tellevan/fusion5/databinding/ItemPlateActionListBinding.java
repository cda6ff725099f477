/*
 * Exposes the ImageView and TextView of item_plate_action_list as fields of an abstract
 * ViewDataBinding. Every factory method resolves to a library call with
 * R.layout.item_plate_action_list. The four-argument and two-argument inflate and the two-argument
 * bind take an explicit component, while the others fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class ItemPlateActionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlate;

  @NonNull
  public final TextView tvText;

  protected ItemPlateActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlate, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlate = ivPlate;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemPlateActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; unlike the view-binding classes, attaching is left
    // to the library call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlateActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlateActionListBinding>inflateInternal(inflater, R.layout.item_plate_action_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlateActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlateActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached view; this is the path the one-argument
    // inflate takes.
    return ViewDataBinding.<ItemPlateActionListBinding>inflateInternal(inflater, R.layout.item_plate_action_list, null, false, component);
  }

  public static ItemPlateActionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlateActionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the component parameter is annotated as nullable.
    return (ItemPlateActionListBinding)bind(component, view, R.layout.item_plate_action_list);
  }
}
