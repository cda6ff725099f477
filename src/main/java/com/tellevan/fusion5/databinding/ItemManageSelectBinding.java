/*
 * Declares the typed view fields for a data-binding row made of a card, four image views and four
 * text views, plus static factories that produce instances for the item_manage_select layout. Each
 * inflate overload forwards to ViewDataBinding.inflateInternal with that layout id, and bind
 * forwards to ViewDataBinding's static bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller supply one. The
 * constructor stores views that a subclass has already resolved.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class ItemManageSelectBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the subclass
   * supplies each view already cast to its field type.
   */
  protected ItemManageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvStatus, ImageView ivDelete, ImageView ivMore, ImageView ivPhoto,
      ImageView ivSelect, TextView tvLocate, TextView tvNumber, TextView tvStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStatus = cvStatus;
    this.ivDelete = ivDelete;
    this.ivMore = ivMore;
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.tvLocate = tvLocate;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemManageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view, so root should be non-null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemManageSelectBinding>inflateInternal(inflater, R.layout.item_manage_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemManageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached row, leaving its placement to a
    // list adapter or other caller.
    return ViewDataBinding.<ItemManageSelectBinding>inflateInternal(inflater, R.layout.item_manage_select, null, false, component);
  }

  public static ItemManageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_manage_select; the static bind receives that
    // layout id to pick the binding for it.
    return (ItemManageSelectBinding)bind(component, view, R.layout.item_manage_select);
  }
}
