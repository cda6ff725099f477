/*
 * Resolves the panel_thermal_palette layout into one object that keeps its root ConstraintLayout
 * plus 17 typed descendant views. inflate creates the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Callers place the panel through getRoot and reach its controls through the
 * public fields. The binding holds no state beyond these final references.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.tellevan.fusion5.R;
import com.tellevan.fusion5.widget.thermalmetering.SwitchImageView;

@SuppressWarnings("unused")
public final class PanelThermalPaletteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and non-null, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final ConstraintLayout clHyperthermia;

  @NonNull
  public final ConstraintLayout clHypothermia;

  @NonNull
  public final ConstraintLayout clMetering;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageButton ibAdjustment;

  @NonNull
  public final ImageButton ibPalette;

  @NonNull
  public final ImageButton ibZoomIn;

  @NonNull
  public final ImageButton ibZoomOut;

  @NonNull
  public final ImageButton ivHyperthermiaMinus;

  @NonNull
  public final ImageButton ivHyperthermiaPlus;

  @NonNull
  public final ImageButton ivHypothermiaMinus;

  @NonNull
  public final ImageButton ivHypothermiaPlus;

  /**
   * RangeSeekBar and SwitchImageView come from outside the platform. bind only checks that a view
   * with the id exists, so a view of another class at that id fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final RangeSeekBar rsbThermometer;

  @NonNull
  public final RecyclerView rvPalette;

  @NonNull
  public final SwitchImageView sivVision;

  @NonNull
  public final TextView tvHyperthermia;

  @NonNull
  public final TextView tvHypothermia;

  /**
   * Private, so instances come only from bind, after all 17 lookups have succeeded.
   */
  private PanelThermalPaletteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHyperthermia, @NonNull ConstraintLayout clHypothermia,
      @NonNull ConstraintLayout clMetering, @NonNull ConstraintLayout clRight,
      @NonNull ImageButton ibAdjustment, @NonNull ImageButton ibPalette,
      @NonNull ImageButton ibZoomIn, @NonNull ImageButton ibZoomOut,
      @NonNull ImageButton ivHyperthermiaMinus, @NonNull ImageButton ivHyperthermiaPlus,
      @NonNull ImageButton ivHypothermiaMinus, @NonNull ImageButton ivHypothermiaPlus,
      @NonNull RangeSeekBar rsbThermometer, @NonNull RecyclerView rvPalette,
      @NonNull SwitchImageView sivVision, @NonNull TextView tvHyperthermia,
      @NonNull TextView tvHypothermia) {
    this.rootView = rootView;
    this.clHyperthermia = clHyperthermia;
    this.clHypothermia = clHypothermia;
    this.clMetering = clMetering;
    this.clRight = clRight;
    this.ibAdjustment = ibAdjustment;
    this.ibPalette = ibPalette;
    this.ibZoomIn = ibZoomIn;
    this.ibZoomOut = ibZoomOut;
    this.ivHyperthermiaMinus = ivHyperthermiaMinus;
    this.ivHyperthermiaPlus = ivHyperthermiaPlus;
    this.ivHypothermiaMinus = ivHypothermiaMinus;
    this.ivHypothermiaPlus = ivHypothermiaPlus;
    this.rsbThermometer = rsbThermometer;
    this.rvPalette = rvPalette;
    this.sivVision = sivVision;
    this.tvHyperthermia = tvHyperthermia;
    this.tvHypothermia = tvHypothermia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelThermalPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelThermalPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with true returns the parent
    // rather than the layout root and bind would then search the wrong view. The root is attached
    // by hand below.
    View root = inflater.inflate(R.layout.panel_thermal_palette, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelThermalPaletteBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips construction.
    missingId: {
      id = R.id.cl_hyperthermia;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id.
      ConstraintLayout clHyperthermia = ViewBindings.findChildViewById(rootView, id);
      if (clHyperthermia == null) {
        break missingId;
      }

      id = R.id.cl_hypothermia;
      ConstraintLayout clHypothermia = ViewBindings.findChildViewById(rootView, id);
      if (clHypothermia == null) {
        break missingId;
      }

      id = R.id.cl_metering;
      ConstraintLayout clMetering = ViewBindings.findChildViewById(rootView, id);
      if (clMetering == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.ib_adjustment;
      ImageButton ibAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (ibAdjustment == null) {
        break missingId;
      }

      id = R.id.ib_palette;
      ImageButton ibPalette = ViewBindings.findChildViewById(rootView, id);
      if (ibPalette == null) {
        break missingId;
      }

      id = R.id.ib_zoom_in;
      ImageButton ibZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ibZoomIn == null) {
        break missingId;
      }

      id = R.id.ib_zoom_out;
      ImageButton ibZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ibZoomOut == null) {
        break missingId;
      }

      id = R.id.iv_hyperthermia_minus;
      ImageButton ivHyperthermiaMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivHyperthermiaMinus == null) {
        break missingId;
      }

      id = R.id.iv_hyperthermia_plus;
      ImageButton ivHyperthermiaPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivHyperthermiaPlus == null) {
        break missingId;
      }

      id = R.id.iv_hypothermia_minus;
      ImageButton ivHypothermiaMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivHypothermiaMinus == null) {
        break missingId;
      }

      id = R.id.iv_hypothermia_plus;
      ImageButton ivHypothermiaPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivHypothermiaPlus == null) {
        break missingId;
      }

      id = R.id.rsb_thermometer;
      RangeSeekBar rsbThermometer = ViewBindings.findChildViewById(rootView, id);
      if (rsbThermometer == null) {
        break missingId;
      }

      id = R.id.rv_palette;
      RecyclerView rvPalette = ViewBindings.findChildViewById(rootView, id);
      if (rvPalette == null) {
        break missingId;
      }

      id = R.id.siv_vision;
      SwitchImageView sivVision = ViewBindings.findChildViewById(rootView, id);
      if (sivVision == null) {
        break missingId;
      }

      id = R.id.tv_hyperthermia;
      TextView tvHyperthermia = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperthermia == null) {
        break missingId;
      }

      id = R.id.tv_hypothermia;
      TextView tvHypothermia = ViewBindings.findChildViewById(rootView, id);
      if (tvHypothermia == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id error.
      return new PanelThermalPaletteBinding((ConstraintLayout) rootView, clHyperthermia,
          clHypothermia, clMetering, clRight, ibAdjustment, ibPalette, ibZoomIn, ibZoomOut,
          ivHyperthermiaMinus, ivHyperthermiaPlus, ivHypothermiaMinus, ivHypothermiaPlus,
          rsbThermometer, rvPalette, sivVision, tvHyperthermia, tvHypothermia);
    }
    // Only the first missing id in lookup order is reported. For example, if ib_zoom_in is absent,
    // the break at that lookup leaves id as R.id.ib_zoom_in, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
