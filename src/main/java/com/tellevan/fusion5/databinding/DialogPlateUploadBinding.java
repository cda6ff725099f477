/*
 * Holds typed references to the views of the plate upload dialog layout: a ConstraintLayout root
 * with a title area, a progress text area, a RangeSeekBar, a helper view and five TextViews. Both
 * inflate overloads build the layout and pass its root to bind. bind finds each required view by
 * id and throws on the first one that is missing. The constructor is private, so a binding can
 * only come from these static methods, and every reference it holds is non-null.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.tellevan.fusion5.R;

public final class DialogPlateUploadBinding implements ViewBinding {
  /**
   * Same view that getRoot returns; it is kept private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressText;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RangeSeekBar cpProgress;

  @NonNull
  public final View helpView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPCount;

  @NonNull
  public final TextView tvPTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadTips;

  private DialogPlateUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressText, @NonNull ConstraintLayout clTitle,
      @NonNull RangeSeekBar cpProgress, @NonNull View helpView, @NonNull TextView tvCancel,
      @NonNull TextView tvPCount, @NonNull TextView tvPTotal, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadTips) {
    this.rootView = rootView;
    this.clProgressText = clProgressText;
    this.clTitle = clTitle;
    this.cpProgress = cpProgress;
    this.helpView = helpView;
    this.tvCancel = tvCancel;
    this.tvPCount = tvPCount;
    this.tvPTotal = tvPTotal;
    this.tvTitle = tvTitle;
    this.tvUploadTips = tvUploadTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlateUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding: no parent is given, so the root gets no layout params from a
    // parent and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlateUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout's own root rather than
    // parent, which bind needs to cast to ConstraintLayout; parent still supplies layout params
    // when given. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_plate_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlateUploadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that comes back null breaks out of this block, skipping the return and landing
    // on the throw. Lookups run in order, so only the first missing view is named.
    missingId: {
      id = R.id.cl_progress_text;
      ConstraintLayout clProgressText = ViewBindings.findChildViewById(rootView, id);
      if (clProgressText == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cp_progress;
      RangeSeekBar cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.help_view;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_p_count;
      TextView tvPCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPCount == null) {
        break missingId;
      }

      id = R.id.tv_p_total;
      TextView tvPTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadTips;
      TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogPlateUploadBinding((ConstraintLayout) rootView, clProgressText, clTitle,
          cpProgress, helpView, tvCancel, tvPCount, tvPTotal, tvTitle, tvUploadTips);
    }
    // For example, if only tv_p_total is missing, id still holds R.id.tv_p_total and the name
    // reads com.tellevan.fusion5:id/tv_p_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
