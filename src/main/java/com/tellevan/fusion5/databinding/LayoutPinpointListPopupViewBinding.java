/*
 * Binds the pinpoint list popup: a LinearLayout root with five color check boxes, close and sync
 * images, and a RecyclerView for the points. inflate creates the tree and passes it to bind. bind
 * resolves each child ID in field order and builds the binding only when all eight exist. Any
 * missing view sends control to one shared throw, which names the first absent ID.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class LayoutPinpointListPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five check boxes are separate views; bind does not group them or tie any of them to the
   * RecyclerView.
   */
  @NonNull
  public final CheckBox cbBlue;

  @NonNull
  public final CheckBox cbGreen;

  @NonNull
  public final CheckBox cbPeach;

  @NonNull
  public final CheckBox cbRed;

  @NonNull
  public final CheckBox cbYellow;

  @NonNull
  public final ImageView ivClosePanel;

  @NonNull
  public final ImageView ivSync;

  /**
   * bind only finds and stores this view; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView laserRangePointRecyclerView;

  private LayoutPinpointListPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBlue, @NonNull CheckBox cbGreen, @NonNull CheckBox cbPeach,
      @NonNull CheckBox cbRed, @NonNull CheckBox cbYellow, @NonNull ImageView ivClosePanel,
      @NonNull ImageView ivSync, @NonNull RecyclerView laserRangePointRecyclerView) {
    this.rootView = rootView;
    this.cbBlue = cbBlue;
    this.cbGreen = cbGreen;
    this.cbPeach = cbPeach;
    this.cbRed = cbRed;
    this.cbYellow = cbYellow;
    this.ivClosePanel = ivClosePanel;
    this.ivSync = ivSync;
    this.laserRangePointRecyclerView = laserRangePointRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinpointListPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinpointListPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pinpoint_list_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinpointListPopupViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each failed lookup breaks out with id already set to the ID just tried. For example, if
    // cb_red is missing, cb_blue, cb_green and cb_peach were found, and the message names cb_red;
    // the later IDs are never checked.
    missingId: {
      id = R.id.cb_blue;
      CheckBox cbBlue = ViewBindings.findChildViewById(rootView, id);
      if (cbBlue == null) {
        break missingId;
      }

      id = R.id.cb_green;
      CheckBox cbGreen = ViewBindings.findChildViewById(rootView, id);
      if (cbGreen == null) {
        break missingId;
      }

      id = R.id.cb_peach;
      CheckBox cbPeach = ViewBindings.findChildViewById(rootView, id);
      if (cbPeach == null) {
        break missingId;
      }

      id = R.id.cb_red;
      CheckBox cbRed = ViewBindings.findChildViewById(rootView, id);
      if (cbRed == null) {
        break missingId;
      }

      id = R.id.cb_yellow;
      CheckBox cbYellow = ViewBindings.findChildViewById(rootView, id);
      if (cbYellow == null) {
        break missingId;
      }

      id = R.id.ivClosePanel;
      ImageView ivClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePanel == null) {
        break missingId;
      }

      id = R.id.ivSync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.laserRangePointRecyclerView;
      RecyclerView laserRangePointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (laserRangePointRecyclerView == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutPinpointListPopupViewBinding((LinearLayout) rootView, cbBlue, cbGreen,
          cbPeach, cbRed, cbYellow, ivClosePanel, ivSync, laserRangePointRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
