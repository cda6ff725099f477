/*
 * Binds the dialog_laser_range_point_edit_layout layout, whose root is a LinearLayout rather than
 * a ConstraintLayout. It holds three ImageViews (ivClosePanel, ivDeletePoint, ivPointEdit) and
 * four TextViews (tvConfirm, tvPointDelete, tvPointLatLng, tvPointName). Each inflate overload
 * produces the view tree and passes it to bind. bind resolves the seven children by id and throws
 * on the first missing one, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class DialogLaserRangePointEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePanel;

  @NonNull
  public final ImageView ivDeletePoint;

  @NonNull
  public final ImageView ivPointEdit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPointDelete;

  @NonNull
  public final TextView tvPointLatLng;

  @NonNull
  public final TextView tvPointName;

  private DialogLaserRangePointEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClosePanel, @NonNull ImageView ivDeletePoint,
      @NonNull ImageView ivPointEdit, @NonNull TextView tvConfirm,
      @NonNull TextView tvPointDelete, @NonNull TextView tvPointLatLng,
      @NonNull TextView tvPointName) {
    this.rootView = rootView;
    this.ivClosePanel = ivClosePanel;
    this.ivDeletePoint = ivDeletePoint;
    this.ivPointEdit = ivPointEdit;
    this.tvConfirm = tvConfirm;
    this.tvPointDelete = tvPointDelete;
    this.tvPointLatLng = tvPointLatLng;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaserRangePointEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaserRangePointEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives the inflated root; attachment is
    // done by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_laser_range_point_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaserRangePointEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failing lookup's id. For example,
    // if ivPointEdit is present but tvConfirm is absent, id is R.id.tvConfirm when the block is
    // left and the later lookups are skipped.
    missingId: {
      id = R.id.ivClosePanel;
      ImageView ivClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePanel == null) {
        break missingId;
      }

      id = R.id.ivDeletePoint;
      ImageView ivDeletePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePoint == null) {
        break missingId;
      }

      id = R.id.ivPointEdit;
      ImageView ivPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPointEdit == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPointDelete;
      TextView tvPointDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDelete == null) {
        break missingId;
      }

      id = R.id.tvPointLatLng;
      TextView tvPointLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tvPointLatLng == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so a root of any other type throws
      // ClassCastException.
      return new DialogLaserRangePointEditLayoutBinding((LinearLayout) rootView, ivClosePanel,
          ivDeletePoint, ivPointEdit, tvConfirm, tvPointDelete, tvPointLatLng, tvPointName);
    }
    // Reached only after a failed lookup; the message carries the resource name of the id left
    // from that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
