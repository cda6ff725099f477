/*
 * Binds the laser range point marker, a LinearLayout root holding a point image and a text view
 * for the point's name. inflate builds the view tree and hands it to bind. bind finds both
 * children by ID, image first, and returns the binding only when both are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class MarkerLaserRangePointLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLaserPoint;

  /**
   * Despite the iv prefix, this field is a TextView; the lookup below returns it as one.
   */
  @NonNull
  public final TextView ivLaserPointName;

  private MarkerLaserRangePointLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLaserPoint, @NonNull TextView ivLaserPointName) {
    this.rootView = rootView;
    this.ivLaserPoint = ivLaserPoint;
    this.ivLaserPointName = ivLaserPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLaserRangePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLaserRangePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.marker_laser_range_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLaserRangePointLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // The image is looked up before the name. If both are missing, only ivLaserPoint is reported,
    // because the first null breaks out before id is reassigned.
    missingId: {
      id = R.id.ivLaserPoint;
      ImageView ivLaserPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivLaserPoint == null) {
        break missingId;
      }

      id = R.id.ivLaserPointName;
      TextView ivLaserPointName = ViewBindings.findChildViewById(rootView, id);
      if (ivLaserPointName == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast requires the root to be a LinearLayout.
      return new MarkerLaserRangePointLayoutBinding((LinearLayout) rootView, ivLaserPoint,
          ivLaserPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
