/*
 * Binds the panel_widget_laser_range_point_edit_layout layout, whose root is a LinearLayout, to
 * nine typed descendant views: an EditText, an ImageView, five RadioButtons, a RadioGroup and a
 * TextView. inflate produces the view tree and passes it to bind. bind resolves each view by id in
 * declaration order and either returns the binding or throws, naming the first id not found.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

@SuppressWarnings("unused")
public final class PanelWidgetLaserRangePointEditLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTargetName;

  @NonNull
  public final ImageView ivClosePanel;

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

  @NonNull
  public final RadioGroup rgRoot;

  @NonNull
  public final TextView tvInputLimitTips;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private PanelWidgetLaserRangePointEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTargetName, @NonNull ImageView ivClosePanel,
      @NonNull RadioButton rbBlue, @NonNull RadioButton rbGreen, @NonNull RadioButton rbPeach,
      @NonNull RadioButton rbRed, @NonNull RadioButton rbYellow, @NonNull RadioGroup rgRoot,
      @NonNull TextView tvInputLimitTips) {
    this.rootView = rootView;
    this.etTargetName = etTargetName;
    this.ivClosePanel = ivClosePanel;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbPeach = rbPeach;
    this.rbRed = rbRed;
    this.rbYellow = rbYellow;
    this.rgRoot = rgRoot;
    this.tvInputLimitTips = tvInputLimitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelWidgetLaserRangePointEditLayoutBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Same as inflating with no parent and no attach, so the root's layout_ parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelWidgetLaserRangePointEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that inflate returns the layout's own root for bind to search.
    // The root is added to parent afterwards, and a null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.panel_widget_laser_range_point_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelWidgetLaserRangePointEditLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path reports.
    int id;
    missingId: {
      id = R.id.etTargetName;
      EditText etTargetName = ViewBindings.findChildViewById(rootView, id);
      if (etTargetName == null) {
        break missingId;
      }

      id = R.id.ivClosePanel;
      ImageView ivClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePanel == null) {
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

      id = R.id.tvInputLimitTips;
      TextView tvInputLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLimitTips == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // instead.
      return new PanelWidgetLaserRangePointEditLayoutBinding((LinearLayout) rootView, etTargetName,
          ivClosePanel, rbBlue, rbGreen, rbPeach, rbRed, rbYellow, rgRoot, tvInputLimitTips);
    }
    // For example, if rb_peach is missing, the lookups stop there and the message names rb_peach
    // even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
