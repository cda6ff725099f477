/*
 * Holds final references to four views of the dialog_misssion_des layout and builds bindings for
 * it. The factories that take no component fetch DataBindingUtil's default component and forward
 * to the deprecated forms. Those forms pass this layout id to ViewDataBinding's inflate or bind
 * path.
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

public abstract class DialogMisssionDesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAllDes;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view11;

  /**
   * Arguments are assigned by position. textView9 and tvAllDes are both TextViews, so swapping
   * them still compiles but links the wrong view.
   */
  protected DialogMisssionDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView textView9, TextView tvAllDes, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.textView9 = textView9;
    this.tvAllDes = tvAllDes;
    this.view11 = view11;
  }

  @NonNull
  public static DialogMisssionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMisssionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMisssionDesBinding>inflateInternal(inflater, R.layout.dialog_misssion_des, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMisssionDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMisssionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the view to the caller.
    return ViewDataBinding.<DialogMisssionDesBinding>inflateInternal(inflater, R.layout.dialog_misssion_des, null, false, component);
  }

  public static DialogMisssionDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMisssionDesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_misssion_des.
    return (DialogMisssionDesBinding)bind(component, view, R.layout.dialog_misssion_des);
  }
}
