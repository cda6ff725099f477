/*
 * Holds typed references to the seventeen views of the fragment_status layout and provides the
 * static entry points that create a binding for it. The inflate overloads that take no component
 * fill in DataBindingUtil's default component. They then lead into ViewDataBinding.inflateInternal
 * with R.layout.fragment_status. The bind overloads do the same for a view that is already
 * inflated. Subclasses pass the views to the protected constructor, which gives the local field
 * count to ViewDataBinding and then stores each view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class FragmentStatusBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clNote;

  /**
   * The layout's root view, which FragmentStatusBindingImpl takes from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivOpenEye;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvsAccount;

  @NonNull
  public final TextView tvsPass;

  /**
   * Parameters arrive in field order, which is not the order of the slots a subclass uses when it
   * looks the views up; for example clAccount is the fourth parameter but comes from slot 4 in
   * FragmentStatusBindingImpl, not slot 0.
   */
  protected FragmentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ConstraintLayout clNote, ConstraintLayout clRootView,
      ImageView ivCopy1, ImageView ivCopy2, ImageView ivNote, ImageView ivOpenEye,
      ImageView ivStatus, TextView tvAccount, TextView tvIntroduction, AppCompatTextView tvLogin,
      AppCompatTextView tvNote, TextView tvPass, AppCompatTextView tvRetry, TextView tvStatus,
      TextView tvsAccount, TextView tvsPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clNote = clNote;
    this.clRootView = clRootView;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.ivNote = ivNote;
    this.ivOpenEye = ivOpenEye;
    this.ivStatus = ivStatus;
    this.tvAccount = tvAccount;
    this.tvIntroduction = tvIntroduction;
    this.tvLogin = tvLogin;
    this.tvNote = tvNote;
    this.tvPass = tvPass;
    this.tvRetry = tvRetry;
    this.tvStatus = tvStatus;
    this.tvsAccount = tvsAccount;
    this.tvsPass = tvsPass;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the four-argument form with the default component; when attachToRoot is true, the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_status and returns the binding that data binding creates for that
    // layout.
    return ViewDataBinding.<FragmentStatusBinding>inflateInternal(inflater, R.layout.fragment_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached view tree.
    return ViewDataBinding.<FragmentStatusBinding>inflateInternal(inflater, R.layout.fragment_status, null, false, component);
  }

  public static FragmentStatusBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from fragment_status, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class, and the cast assumes the view
    // came from fragment_status.
    return (FragmentStatusBinding)bind(component, view, R.layout.fragment_status);
  }
}
