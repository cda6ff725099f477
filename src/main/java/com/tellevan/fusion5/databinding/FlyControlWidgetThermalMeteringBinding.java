/*
 * Wraps the thermal metering widget layout: a ConstraintLayout root with four top image views and
 * a LinearLayout thermal bar, each exposed as a typed field. Both inflate overloads end in bind.
 * bind looks up every child by ID and either builds the binding or throws, naming the first child
 * it could not find. The constructor only stores the references bind found.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class FlyControlWidgetThermalMeteringBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts whatever view it receives to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopFfc;

  @NonNull
  public final AppCompatImageView ivTopMeasure;

  @NonNull
  public final AppCompatImageView ivTopPalette;

  @NonNull
  public final AppCompatImageView ivTopPip;

  @NonNull
  public final LinearLayout llThermalBar;

  private FlyControlWidgetThermalMeteringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopFfc, @NonNull AppCompatImageView ivTopMeasure,
      @NonNull AppCompatImageView ivTopPalette, @NonNull AppCompatImageView ivTopPip,
      @NonNull LinearLayout llThermalBar) {
    this.rootView = rootView;
    this.ivTopFfc = ivTopFfc;
    this.ivTopMeasure = ivTopMeasure;
    this.ivTopPalette = ivTopPalette;
    this.ivTopPip = ivTopPip;
    this.llThermalBar = llThermalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyControlWidgetThermalMeteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyControlWidgetThermalMeteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from parent,
    // then attaches by hand. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fly_control_widget_thermal_metering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyControlWidgetThermalMeteringBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Lookups run in field order, and the first null jumps past the return. For example, if
    // ivTopFfc is found but ivTopMeasure is not, the exception names the ivTopMeasure resource and
    // the later IDs are never searched.
    missingId: {
      id = R.id.ivTopFfc;
      AppCompatImageView ivTopFfc = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFfc == null) {
        break missingId;
      }

      id = R.id.ivTopMeasure;
      AppCompatImageView ivTopMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMeasure == null) {
        break missingId;
      }

      id = R.id.ivTopPalette;
      AppCompatImageView ivTopPalette = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPalette == null) {
        break missingId;
      }

      id = R.id.ivTopPip;
      AppCompatImageView ivTopPip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPip == null) {
        break missingId;
      }

      id = R.id.llThermalBar;
      LinearLayout llThermalBar = ViewBindings.findChildViewById(rootView, id);
      if (llThermalBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FlyControlWidgetThermalMeteringBinding((ConstraintLayout) rootView, ivTopFfc,
          ivTopMeasure, ivTopPalette, ivTopPip, llThermalBar);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
