/*
 * Holds typed references to the views of the window_plate layout, and creates an instance either
 * by inflating that layout or by attaching to a view that is already inflated. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * passes it to the overload that takes one. Those overloads hand R.layout.window_plate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are final and are set once
 * in the constructor, so a subclass must find every view before it calls that constructor.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

/**
 * Abstract so that a concrete subclass supplies the view lookup and the binding logic, while
 * callers work against this type.
 */
public abstract class WindowPlateBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clDetailCode;

  @NonNull
  public final ConstraintLayout clPlateCode;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvDetailCode;

  @NonNull
  public final TextView tvDetailCodeTop;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvPlateAddress;

  @NonNull
  public final TextView tvPlateCode;

  @NonNull
  public final TextView tvPlateRoad;

  @NonNull
  public final TextView tvsDetailAddress;

  @NonNull
  public final TextView tvsDetailCode;

  @NonNull
  public final TextView tvsPlateAddress;

  @NonNull
  public final TextView tvsPlateCode;

  @NonNull
  public final TextView tvsPlateRoad;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view in
   * its matching field. The caller's argument order must match this parameter list exactly: most
   * arguments share the type TextView, so a swap would still compile and would wire the wrong
   * views.
   */
  protected WindowPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clDetailCode, ConstraintLayout clPlateCode,
      ConstraintLayout clRoot, ConstraintLayout clTitle, ImageView ivClose,
      TextView tvDetailAddress, TextView tvDetailCode, TextView tvDetailCodeTop,
      AppCompatTextView tvNext, TextView tvPlateAddress, TextView tvPlateCode, TextView tvPlateRoad,
      TextView tvsDetailAddress, TextView tvsDetailCode, TextView tvsPlateAddress,
      TextView tvsPlateCode, TextView tvsPlateRoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clDetailCode = clDetailCode;
    this.clPlateCode = clPlateCode;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.tvDetailAddress = tvDetailAddress;
    this.tvDetailCode = tvDetailCode;
    this.tvDetailCodeTop = tvDetailCodeTop;
    this.tvNext = tvNext;
    this.tvPlateAddress = tvPlateAddress;
    this.tvPlateCode = tvPlateCode;
    this.tvPlateRoad = tvPlateRoad;
    this.tvsDetailAddress = tvsDetailAddress;
    this.tvsDetailCode = tvsDetailCode;
    this.tvsPlateAddress = tvsPlateAddress;
    this.tvsPlateCode = tvsPlateCode;
    this.tvsPlateRoad = tvsPlateRoad;
  }

  /**
   * When attachToRoot is true and root is not null, the inflated view is added to root. A null
   * root is allowed.
   */
  @NonNull
  public static WindowPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WindowPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always refers to the views of window_plate.
    return ViewDataBinding.<WindowPlateBinding>inflateInternal(inflater, R.layout.window_plate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static WindowPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WindowPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowPlateBinding>inflateInternal(inflater, R.layout.window_plate, null, false, component);
  }

  /**
   * Attaches to a view already inflated from window_plate instead of inflating a new one. The view
   * must come from that layout for the cast below to hold.
   */
  public static WindowPlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WindowPlateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding registered for the
    // window_plate layout id.
    return (WindowPlateBinding)bind(component, view, R.layout.window_plate);
  }
}
