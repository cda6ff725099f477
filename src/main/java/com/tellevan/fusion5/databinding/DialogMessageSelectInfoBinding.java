/*
 * Holds final references to six views of the dialog_message_select_info layout, set once by the
 * protected constructor called from a concrete subclass. The inflate and bind overloads that take
 * no component pass DataBindingUtil's default component to the deprecated forms. Those forms call
 * ViewDataBinding with this layout id, so every factory builds a binding for the same layout.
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

public abstract class DialogMessageSelectInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned by position in field order. The four TextViews share a type, so
   * swapping two of them still compiles but links the wrong view to a field.
   */
  protected DialogMessageSelectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTip, ConstraintLayout rootView, TextView tvCancel, TextView tvContent,
      TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTip = ivTip;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMessageSelectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which gives the same result as calling the
    // four-argument form with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageSelectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageSelectInfoBinding>inflateInternal(inflater, R.layout.dialog_message_select_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageSelectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageSelectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogMessageSelectInfoBinding>inflateInternal(inflater, R.layout.dialog_message_select_info, null, false, component);
  }

  public static DialogMessageSelectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageSelectInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_message_select_info.
    return (DialogMessageSelectInfoBinding)bind(component, view, R.layout.dialog_message_select_info);
  }
}
