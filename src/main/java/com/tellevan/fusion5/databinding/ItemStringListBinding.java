/*
 * Holds the two child views of the item_string_list layout, a TextView and an ImageView, under a
 * ConstraintLayout root. inflate builds the root detached, adds it to the parent only when asked
 * and hands it to bind. bind finds tv_operator_name and then tv_tick, and if either is absent it
 * throws a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemStringListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperatorName;

  /**
   * Holds an ImageView, which is looked up through the tv_tick id.
   */
  @NonNull
  public final ImageView tvTick;

  private ItemStringListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperatorName, @NonNull ImageView tvTick) {
    this.rootView = rootView;
    this.tvOperatorName = tvOperatorName;
    this.tvTick = tvTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it names the view not found; if
    // tv_operator_name is missing, tv_tick is never searched.
    missingId: {
      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_tick;
      ImageView tvTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTick == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new ItemStringListBinding((ConstraintLayout) rootView, tvOperatorName, tvTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
