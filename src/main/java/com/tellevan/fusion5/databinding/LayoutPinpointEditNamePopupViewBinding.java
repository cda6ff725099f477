/*
 * Binds the pinpoint name-editing popup, a LinearLayout root holding a text field and a confirm
 * image. inflate builds the view tree and passes it to bind. bind looks up each child by ID in
 * field order and builds the binding only when every lookup succeeds. A failed lookup leaves the
 * labelled block for a shared error path, which reports the first ID that was not found.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class LayoutPinpointEditNamePopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPointName;

  @NonNull
  public final AppCompatImageView ivPointConfirm;

  private LayoutPinpointEditNamePopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPointName, @NonNull AppCompatImageView ivPointConfirm) {
    this.rootView = rootView;
    this.etPointName = etPointName;
    this.ivPointConfirm = ivPointConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinpointEditNamePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinpointEditNamePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pinpoint_edit_name_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinpointEditNamePopupViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // A normal exit from this block happens only through the return, so the code after it runs
    // only when a lookup failed. For example, if etPointName is found but ivPointConfirm is not,
    // id was last set to R.id.ivPointConfirm, and that resource name goes into the message.
    missingId: {
      id = R.id.etPointName;
      AppCompatEditText etPointName = ViewBindings.findChildViewById(rootView, id);
      if (etPointName == null) {
        break missingId;
      }

      id = R.id.ivPointConfirm;
      AppCompatImageView ivPointConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPointConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new LayoutPinpointEditNamePopupViewBinding((LinearLayout) rootView, etPointName,
          ivPointConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
