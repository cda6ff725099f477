/*
 * Gives typed access to the item_compass_check_contentview layout. That layout has a root
 * ConstraintLayout, which also serves as flCompressCheckParent, plus a plain help view, the
 * compass image and three text views. inflate builds the tree and hands it to bind, which looks up
 * the five children in a fixed order. bind stops at the first child that is missing and throws an
 * exception that names it. The root is cast, not looked up, so a root of another type fails with
 * ClassCastException.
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

public final class ItemCompassCheckContentviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flCompressCheckParent;

  /**
   * Held as a plain View, so callers get no methods specific to a subtype.
   */
  @NonNull
  public final View helpView;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final TextView tvCheckCompass;

  @NonNull
  public final TextView tvCompassGuide;

  @NonNull
  public final TextView tvCompassTips;

  private ItemCompassCheckContentviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flCompressCheckParent, @NonNull View helpView,
      @NonNull ImageView ivCompass, @NonNull TextView tvCheckCompass,
      @NonNull TextView tvCompassGuide, @NonNull TextView tvCompassTips) {
    this.rootView = rootView;
    this.flCompressCheckParent = flCompressCheckParent;
    this.helpView = helpView;
    this.ivCompass = ivCompass;
    this.tvCheckCompass = tvCheckCompass;
    this.tvCompassGuide = tvCompassGuide;
    this.tvCompassTips = tvCompassTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompassCheckContentviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompassCheckContentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the next step attaches the view if asked.
    View root = inflater.inflate(R.layout.item_compass_check_contentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompassCheckContentviewBinding bind(@NonNull View rootView) {
    // The root itself is reused as flCompressCheckParent instead of being searched for among the
    // children.
    ConstraintLayout flCompressCheckParent = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break carries the id of the first view not
    // found. For example, if help_view and ivCompass exist but tvCheckCompass does not, id holds
    // R.id.tvCheckCompass and tvCompassGuide and tvCompassTips are never searched.
    missingId: {
      id = R.id.help_view;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.tvCheckCompass;
      TextView tvCheckCompass = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCompass == null) {
        break missingId;
      }

      id = R.id.tvCompassGuide;
      TextView tvCompassGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassGuide == null) {
        break missingId;
      }

      id = R.id.tvCompassTips;
      TextView tvCompassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassTips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ItemCompassCheckContentviewBinding((ConstraintLayout) rootView,
          flCompressCheckParent, helpView, ivCompass, tvCheckCompass, tvCompassGuide, tvCompassTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with its resource name, instead of
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
