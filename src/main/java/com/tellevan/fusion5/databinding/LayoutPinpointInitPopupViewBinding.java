/*
 * Binds the pinpoint setup popup: a ConstraintLayout root with a help line, five color radio
 * buttons, their radio group and a "see all" text view. inflate builds the tree and hands it to
 * bind. bind resolves eight child IDs one after another and constructs the binding only when all
 * are present. The first missing ID stops the search and is reported through a
 * NullPointerException, so a returned binding never holds a null view.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class LayoutPinpointInitPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View helpLine;

  @NonNull
  public final RadioButton rbBlue;

  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbPeach;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioButton rbYellow;

  /**
   * Looked up independently of the five buttons; bind does not check that the buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup rgRoot;

  @NonNull
  public final AppCompatTextView tvSeeAllPoint;

  private LayoutPinpointInitPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View helpLine, @NonNull RadioButton rbBlue, @NonNull RadioButton rbGreen,
      @NonNull RadioButton rbPeach, @NonNull RadioButton rbRed, @NonNull RadioButton rbYellow,
      @NonNull RadioGroup rgRoot, @NonNull AppCompatTextView tvSeeAllPoint) {
    this.rootView = rootView;
    this.helpLine = helpLine;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbPeach = rbPeach;
    this.rbRed = rbRed;
    this.rbYellow = rbYellow;
    this.rgRoot = rgRoot;
    this.tvSeeAllPoint = tvSeeAllPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinpointInitPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinpointInitPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pinpoint_init_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinpointInitPopupViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // The checks run in field order and stop at the first null. For example, if rb_peach is
    // absent, helpLine, rbBlue and rbGreen were already found, and id holds R.id.rb_peach when
    // control leaves the block.
    missingId: {
      id = R.id.help_line;
      // findChildViewById searches below the root, so a view carrying this ID on the root itself
      // would not be found.
      View helpLine = ViewBindings.findChildViewById(rootView, id);
      if (helpLine == null) {
        break missingId;
      }

      id = R.id.rb_blue;
      RadioButton rbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rb_green;
      RadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rb_peach;
      RadioButton rbPeach = ViewBindings.findChildViewById(rootView, id);
      if (rbPeach == null) {
        break missingId;
      }

      id = R.id.rb_red;
      RadioButton rbRed = ViewBindings.findChildViewById(rootView, id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rb_yellow;
      RadioButton rbYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbYellow == null) {
        break missingId;
      }

      id = R.id.rg_root;
      RadioGroup rgRoot = ViewBindings.findChildViewById(rootView, id);
      if (rgRoot == null) {
        break missingId;
      }

      id = R.id.tv_see_all_point;
      AppCompatTextView tvSeeAllPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPoint == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new LayoutPinpointInitPopupViewBinding((ConstraintLayout) rootView, helpLine, rbBlue,
          rbGreen, rbPeach, rbRed, rbYellow, rgRoot, tvSeeAllPoint);
    }
    // getResourceName turns the numeric ID back into its resource name for the message; it can
    // itself throw if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
