/*
 * Binds the plan remark marker, a ConstraintLayout root with a single text view. inflate builds
 * the view tree and passes it to bind. bind looks the text view up by ID and returns the binding,
 * or throws a NullPointerException naming the ID when the view is not found.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class MarkerPlanRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.tvMaker like the other plan markers, but each binding searches only its own
   * tree.
   */
  @NonNull
  public final AppCompatTextView tvMaker;

  private MarkerPlanRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMaker) {
    this.rootView = rootView;
    this.tvMaker = tvMaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPlanRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPlanRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the separate addView attaches the root and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.marker_plan_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPlanRemarkBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // There is one lookup, so code after the block runs only when tvMaker is absent below the
    // root.
    missingId: {
      id = R.id.tvMaker;
      AppCompatTextView tvMaker = ViewBindings.findChildViewById(rootView, id);
      if (tvMaker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MarkerPlanRemarkBinding((ConstraintLayout) rootView, tvMaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
