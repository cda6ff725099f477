/*
 * Gives typed references to the views of the dialog_manage_evidence layout: a title bar with back
 * and select controls, a TabLayout with three TabItems, a SmartRefreshLayout wrapping a
 * RecyclerView, and a footer with a count and a confirm card. As with the other binding, the
 * inflate and bind overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). The protected constructor assigns every final field
 * exactly once.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevan.fusion5.R;

public abstract class DialogManageEvidenceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRv;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvComfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRvTop;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TabItem tbAccident;

  @NonNull
  public final TabItem tbIllegal;

  @NonNull
  public final TabItem tbLatent;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Parameters are positional and must follow the cast order in the subclass constructor. The
   * three TabItem parameters share a type, so misordering them compiles and swaps tbAccident,
   * tbIllegal and tbLatent.
   */
  protected DialogManageEvidenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFoot, ConstraintLayout clRoot, ConstraintLayout clRv,
      ConstraintLayout clTitle, CardView cvComfirm, ImageView ivBack, LinearLayout llRvTop,
      RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout, TabLayout tab,
      TabItem tbAccident, TabItem tbIllegal, TabItem tbLatent, TextView tvSelect,
      TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFoot = clFoot;
    this.clRoot = clRoot;
    this.clRv = clRv;
    this.clTitle = clTitle;
    this.cvComfirm = cvComfirm;
    this.ivBack = ivBack;
    this.llRvTop = llRvTop;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tab = tab;
    this.tbAccident = tbAccident;
    this.tbIllegal = tbIllegal;
    this.tbLatent = tbLatent;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
  }

  @NonNull
  public static DialogManageEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component. The caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManageEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast depends on the library resolving R.layout.dialog_manage_evidence to a subclass of
    // this type.
    return (DialogManageEvidenceBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_manage_evidence, null, false, component);
  }

  @NonNull
  public static DialogManageEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply: root supplies LayoutParams, and attachToRoot decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManageEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogManageEvidenceBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_manage_evidence, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManageEvidenceBinding bind(@NonNull View view) {
    // Wraps an already inflated dialog_manage_evidence root without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManageEvidenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind, which picks the binding class from the layout
    // id.
    return (DialogManageEvidenceBinding)bind(component, view, R.layout.dialog_manage_evidence);
  }
}
