/*
 * Holds typed references to the children of one inflated row: three image views, two text views,
 * an inner LinearLayout, and a RadioGroup with five radio buttons. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, and pass the root to bind. bind looks up
 * the twelve children by id in a fixed order and builds the holder only if every one is found.
 * Callers reach the top view through getRoot and read the public final fields directly; nothing is
 * reassigned after construction.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemLaserRangePointEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointDelete;

  @NonNull
  public final ImageView ivPointEdit;

  @NonNull
  public final ImageView ivPointStyle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RadioButton rbBlue;

  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbPeach;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioButton rbYellow;

  @NonNull
  public final RadioGroup rgRoot;

  @NonNull
  public final AppCompatTextView tvPointDelete;

  @NonNull
  public final TextView tvPointName;

  /**
   * Only bind calls this private constructor, so every field holds a view it has already found and
   * none is ever null.
   */
  private ItemLaserRangePointEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPointDelete, @NonNull ImageView ivPointEdit,
      @NonNull ImageView ivPointStyle, @NonNull LinearLayout llRoot, @NonNull RadioButton rbBlue,
      @NonNull RadioButton rbGreen, @NonNull RadioButton rbPeach, @NonNull RadioButton rbRed,
      @NonNull RadioButton rbYellow, @NonNull RadioGroup rgRoot,
      @NonNull AppCompatTextView tvPointDelete, @NonNull TextView tvPointName) {
    this.rootView = rootView;
    this.ivPointDelete = ivPointDelete;
    this.ivPointEdit = ivPointEdit;
    this.ivPointStyle = ivPointStyle;
    this.llRoot = llRoot;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbPeach = rbPeach;
    this.rbRed = rbRed;
    this.rbYellow = rbYellow;
    this.rgRoot = rgRoot;
    this.tvPointDelete = tvPointDelete;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaserRangePointEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have no container to resolve against, so the
    // row keeps only the LayoutParams a later addView gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaserRangePointEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent build proper LayoutParams, and the
    // returned root is the row itself rather than the parent. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_laser_range_point_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaserRangePointEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Because id is set before each lookup, a break leaves id naming the failed child. For
    // example, if ivPointDelete is found but ivPointEdit is absent, id equals R.id.ivPointEdit and
    // the remaining ten lookups are skipped.
    missingId: {
      id = R.id.ivPointDelete;
      ImageView ivPointDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPointDelete == null) {
        break missingId;
      }

      id = R.id.ivPointEdit;
      ImageView ivPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPointEdit == null) {
        break missingId;
      }

      id = R.id.ivPointStyle;
      ImageView ivPointStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivPointStyle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rb_blue;
      RadioButton rbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rb_green;
      RadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rb_peach;
      RadioButton rbPeach = ViewBindings.findChildViewById(rootView, id);
      if (rbPeach == null) {
        break missingId;
      }

      id = R.id.rb_red;
      RadioButton rbRed = ViewBindings.findChildViewById(rootView, id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rb_yellow;
      RadioButton rbYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbYellow == null) {
        break missingId;
      }

      id = R.id.rg_root;
      RadioGroup rgRoot = ViewBindings.findChildViewById(rootView, id);
      if (rgRoot == null) {
        break missingId;
      }

      id = R.id.tvPointDelete;
      AppCompatTextView tvPointDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDelete == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ItemLaserRangePointEditLayoutBinding((LinearLayout) rootView, ivPointDelete,
          ivPointEdit, ivPointStyle, llRoot, rbBlue, rbGreen, rbPeach, rbRed, rbYellow, rgRoot,
          tvPointDelete, tvPointName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing child instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
