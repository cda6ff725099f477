/*
 * Holds typed references to a LinearLayout row with two AppCompat image views and one AppCompat
 * text view. The inflate overloads inflate the layout detached, optionally add it to the parent,
 * and then call bind. bind looks up the three children by id and creates the holder only when all
 * three exist; otherwise it throws, naming the first missing id.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemPlanMarkListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivMoveMap;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Called only from bind, after every view has been found, so all three fields are non-null.
   */
  private ItemPlanMarkListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivMoveMap,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.ivMoveMap = ivMoveMap;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMarkListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanMarkListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller receives the row itself even when it is added to parent. A null parent combined
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plan_mark_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanMarkListInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run in the order iv_eye, iv_move_map, tv_name. For example, when iv_eye is
    // missing, the break happens at once with id equal to R.id.iv_eye, and neither later child is
    // looked up.
    missingId: {
      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_move_map;
      AppCompatImageView ivMoveMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveMap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemPlanMarkListInfoBinding((LinearLayout) rootView, ivEye, ivMoveMap, tvName);
    }
    // The id is converted to its resource name so the exception message identifies the layout
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
