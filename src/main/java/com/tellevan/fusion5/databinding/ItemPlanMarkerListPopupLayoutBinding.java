/*
 * Holds the views of the item_plan_marker_list_popup_layout resource as final fields: a
 * FrameLayout, an ImageView and a RecyclerView under a LinearLayout root. inflate creates the root
 * detached, optionally adds it to a parent, then passes it to bind. bind resolves the three
 * children by id in order and fails with the resource name of the first one missing.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemPlanMarkerListPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLiveInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mRecyclerview;

  private ItemPlanMarkerListPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLiveInfo, @NonNull ImageView ivClose,
      @NonNull RecyclerView mRecyclerview) {
    this.rootView = rootView;
    this.flLiveInfo = flLiveInfo;
    this.ivClose = ivClose;
    this.mRecyclerview = mRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMarkerListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanMarkerListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens afterwards, so
    // the returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.item_plan_marker_list_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanMarkerListPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still holds the last id tried,
    // which identifies the absent view in the exception below.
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

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      return new ItemPlanMarkerListPopupLayoutBinding((LinearLayout) rootView, flLiveInfo, ivClose,
          mRecyclerview);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
