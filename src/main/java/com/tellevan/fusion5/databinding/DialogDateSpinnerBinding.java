/*
 * Binds the dialog_date_spinner layout: a ConstraintLayout holding a DatePickerView, an ImageView
 * imgLine and a LinearLayout llConfirm, with the Buttons btnNeg and btnPos also in the tree.
 * inflate creates the view tree and hands it to bind. bind resolves all five children by id and
 * throws a NullPointerException naming the first absent one, so every public field is non-null
 * once construction succeeds.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

import top.leefeng.datepicker.DatePickerView;

public final class DialogDateSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout llConfirm;

  private DialogDateSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull DatePickerView datePickerView, @NonNull ImageView imgLine,
      @NonNull LinearLayout llConfirm) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.datePickerView = datePickerView;
    this.imgLine = imgLine;
    this.llConfirm = llConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the LayoutParams declared on the layout root are not created until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachment happens in the next step so that the
    // returned root is the inflated layout. attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.dialog_date_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the id that was missing.
    // The checks run in the order btn_neg, btn_pos, datePickerView, img_line, llConfirm.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because the cast throws ClassCastException otherwise.
      return new DialogDateSpinnerBinding((ConstraintLayout) rootView, btnNeg, btnPos,
          datePickerView, imgLine, llConfirm);
    }
    // Converts the missing id to its resource name for the message; for example, an absent
    // img_line gives a message ending in id/img_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
