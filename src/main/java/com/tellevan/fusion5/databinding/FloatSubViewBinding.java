/*
 * Declares the data binding type for the floating sub view layout, which exposes an
 * AppCompatButton and the root ConstraintLayout. The inflate and bind overloads either supply the
 * default binding component or accept one. All of them pass through ViewDataBinding to produce a
 * binding for float_sub_view.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class FloatSubViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnTest;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A subclass passes the two views in this order, along with the count of observable fields it
   * tracks.
   */
  protected FloatSubViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnTest, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.root = root;
  }

  @NonNull
  public static FloatSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object.
  @NonNull
  @Deprecated
  public static FloatSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatSubViewBinding>inflateInternal(inflater, R.layout.float_sub_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot to a container.
    return ViewDataBinding.<FloatSubViewBinding>inflateInternal(inflater, R.layout.float_sub_view, null, false, component);
  }

  public static FloatSubViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatSubViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a float_sub_view layout.
    return (FloatSubViewBinding)bind(component, view, R.layout.float_sub_view);
  }
}
