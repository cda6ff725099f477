/*
 * Holds direct references to the views of the item_plan_marker_info_popup_layout resource, so
 * callers reach them as fields instead of repeating id lookups. Both inflate overloads end in
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up six children by id
 * in a fixed order, stops at the first one that is absent and throws with that id's resource name.
 * When all six are found, it casts the root to LinearLayout and the constructor sets every field
 * once.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemPlanMarkerInfoPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLiveInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemPlanMarkerInfoPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLiveInfo, @NonNull ImageView ivClose, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo2, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flLiveInfo = flLiveInfo;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMarkerInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanMarkerInfoPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a non-null parent only supplies layout params, and the
    // call returns the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_plan_marker_info_popup_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanMarkerInfoPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was missing;
    // if only tv_type is absent, the other five lookups succeed first and id ends as R.id.tv_type.
    missingId: {
      id = R.id.flLiveInfo;
      FrameLayout flLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (flLiveInfo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPlanMarkerInfoPopupLayoutBinding((LinearLayout) rootView, flLiveInfo, ivClose,
          tvInfo, tvInfo2, tvName, tvType);
    }
    // Reached only through a break; getResourceName turns the last id tried into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
