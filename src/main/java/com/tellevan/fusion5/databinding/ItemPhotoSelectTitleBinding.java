/*
 * Holds typed references to a title row rooted in a ConstraintLayout: a nested ConstraintLayout,
 * one image view and three text views. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind resolves the five children by id in
 * a fixed order and only then builds the immutable holder; the first child it cannot find ends
 * binding with an exception.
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

public final class ItemPhotoSelectTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlateNbr;

  @NonNull
  public final ImageView ivGroupSelect;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView tvPlateNbr;

  @NonNull
  public final TextView tvVioCode;

  /**
   * Private, so bind is the only way in, and each field is guaranteed non-null.
   */
  private ItemPhotoSelectTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlateNbr, @NonNull ImageView ivGroupSelect,
      @NonNull TextView photoTitle, @NonNull TextView tvPlateNbr, @NonNull TextView tvVioCode) {
    this.rootView = rootView;
    this.clPlateNbr = clPlateNbr;
    this.ivGroupSelect = ivGroupSelect;
    this.photoTitle = photoTitle;
    this.tvPlateNbr = tvPlateNbr;
    this.tvVioCode = tvVioCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row's own layout_* attributes are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for LayoutParams, and the returned root is the
    // row. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_photo_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookup order is cl_plateNbr, iv_group_select, photoTitle, tv_plateNbr, tvVioCode. For
    // example, if only tvVioCode is absent, the four earlier lookups succeed and id ends as
    // R.id.tvVioCode.
    missingId: {
      id = R.id.cl_plateNbr;
      ConstraintLayout clPlateNbr = ViewBindings.findChildViewById(rootView, id);
      if (clPlateNbr == null) {
        break missingId;
      }

      id = R.id.iv_group_select;
      ImageView ivGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSelect == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.tv_plateNbr;
      TextView tvPlateNbr = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNbr == null) {
        break missingId;
      }

      id = R.id.tvVioCode;
      TextView tvVioCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVioCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; clPlateNbr is a separate nested
      // ConstraintLayout found by id, not the root.
      return new ItemPhotoSelectTitleBinding((ConstraintLayout) rootView, clPlateNbr, ivGroupSelect,
          photoTitle, tvPlateNbr, tvVioCode);
    }
    // getResourceName gives the readable id name for the exception, which stops construction of a
    // partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
