/*
 * Declares the data binding type for the floating menu layout, exposing a title ConstraintLayout,
 * a LinearLayout list, four CardViews and the root ConstraintLayout. Each inflate and bind
 * overload either fills in the default binding component or takes one, then hands off to
 * ViewDataBinding to build the binding for float_menu_view. The fields are set once in the
 * protected constructor, which a subclass calls with the views already found.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class FloatMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTItle;

  @NonNull
  public final CardView cvAccident;

  @NonNull
  public final CardView cvIllegal;

  @NonNull
  public final CardView cvLatent;

  @NonNull
  public final CardView cvManagement;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. A
   * subclass must pass the view parameters in exactly this order.
   */
  protected FloatMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTItle, CardView cvAccident, CardView cvIllegal, CardView cvLatent,
      CardView cvManagement, LinearLayout llList, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTItle = clTItle;
    this.cvAccident = cvAccident;
    this.cvIllegal = cvIllegal;
    this.cvLatent = cvLatent;
    this.cvManagement = cvManagement;
    this.llList = llList;
    this.root = root;
  }

  @NonNull
  public static FloatMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object.
  @NonNull
  @Deprecated
  public static FloatMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatMenuViewBinding>inflateInternal(inflater, R.layout.float_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatMenuViewBinding>inflateInternal(inflater, R.layout.float_menu_view, null, false, component);
  }

  public static FloatMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a float_menu_view layout
    // for the cast to hold.
    return (FloatMenuViewBinding)bind(component, view, R.layout.float_menu_view);
  }
}
