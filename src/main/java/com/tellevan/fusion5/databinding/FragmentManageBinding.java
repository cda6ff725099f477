/*
 * Declares typed view fields for the manage fragment layout on top of the data binding base class,
 * among them four ConstraintLayouts including the root. The static inflate and bind overloads only
 * resolve a default component when none is given. They then hand the layout ID to ViewDataBinding,
 * which creates the concrete subclass. The protected constructor receives the views that subclass
 * already found and stores them in public final fields.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevan.fusion5.R;

public abstract class FragmentManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRv;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llRvTop;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvsPlate;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive in alphabetical field order, not layout order, so the subclass must pass its
   * array slots in this exact sequence.
   */
  protected FragmentManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFoot, ConstraintLayout clRoot, ConstraintLayout clRv,
      ConstraintLayout clTitle, CardView cvDel, ImageView ivBack, ImageView ivSelectAll,
      LinearLayout llRvTop, RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout,
      TabLayout tab, TextView tvSelect, TextView tvSelectCount, TextView tvsPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFoot = clFoot;
    this.clRoot = clRoot;
    this.clRv = clRv;
    this.clTitle = clTitle;
    this.cvDel = cvDel;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.llRvTop = llRvTop;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tab = tab;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
    this.tvsPlate = tvsPlate;
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_manage through DataBindingUtil, attaching to root
    // only when attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<FragmentManageBinding>inflateInternal(inflater, R.layout.fragment_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root keeps no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentManageBinding>inflateInternal(inflater, R.layout.fragment_manage, null, false, component);
  }

  public static FragmentManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for the layout ID and returns it as a
    // ViewDataBinding, so it is cast back to this type.
    return (FragmentManageBinding)bind(component, view, R.layout.fragment_manage);
  }
}
