/*
 * Binds the circle color marker, a ConstraintLayout root holding a single RoundView from the
 * DialogX library. inflate builds the tree and passes it to bind. bind finds that one child by ID
 * and returns the binding, or throws a NullPointerException naming the ID if the child is absent.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.util.views.RoundView;
import com.tellevan.fusion5.R;

public final class MarkerCircleColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundView, so a view with this ID of another class would fail the cast inside the
   * lookup.
   */
  @NonNull
  public final RoundView ivColor;

  private MarkerCircleColorBinding(@NonNull ConstraintLayout rootView, @NonNull RoundView ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCircleColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCircleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the optional addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.marker_circle_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCircleColorBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // The block has a single lookup, so when control leaves it, id always holds R.id.iv_color.
    missingId: {
      id = R.id.iv_color;
      RoundView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MarkerCircleColorBinding((ConstraintLayout) rootView, ivColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
