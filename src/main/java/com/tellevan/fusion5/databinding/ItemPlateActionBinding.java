/*
 * Declares the views of the item_plate_action data-binding layout, a ConstraintLayout plus an
 * ImageView and a TextView, as final fields on an abstract ViewDataBinding. Each inflate and bind
 * overload passes R.layout.item_plate_action to the library's ViewDataBinding.inflateInternal or
 * bind, which creates the binding object for that layout. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class ItemPlateActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivPlate;

  @NonNull
  public final TextView tvText;

  protected ItemPlateActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivPlate, TextView tvText) {
    // The ViewDataBinding constructor takes the binding component, the root view and the count of
    // locally observed fields, which the subclass supplies.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivPlate = ivPlate;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemPlateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one library call keyed by the layout id, so no child lookups
    // appear in this class.
    return ViewDataBinding.<ItemPlateActionBinding>inflateInternal(inflater, R.layout.item_plate_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlateActionBinding>inflateInternal(inflater, R.layout.item_plate_action, null, false, component);
  }

  public static ItemPlateActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlateActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast to this abstract type.
    return (ItemPlateActionBinding)bind(component, view, R.layout.item_plate_action);
  }
}
