/*
 * Holds typed references to the views of the link-info popover layout, so callers can reach its
 * button, switch, signal icons and TitleValueCell rows without repeated id lookups. Either inflate
 * overload inflates R.layout.uxsdk_fpv_top_bar_widget_wlm_link_info_popover and hands the root to
 * bind. bind looks up all fourteen child views by id and throws as soon as one is absent. bind can
 * also be called directly on a view inflated elsewhere. Every field is final and assigned once in
 * the private constructor, so a binding always points at the view tree it was built from.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.accessory.item.TitleValueCell;

/**
 * Instances come only from bind, because the constructor is private. A caller keeps the binding
 * for as long as it keeps the inflated popover.
 */
public final class UxsdkFpvTopBarWidgetWlmLinkInfoPopoverBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout, returned by getRoot; this is the view a caller
   * attaches or displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSwitchLte;

  @NonNull
  public final ConstraintLayout clLteSwitch;

  @NonNull
  public final ImageView imageviewAircraftSignal;

  @NonNull
  public final ImageView imageviewRcLteSignal;

  @NonNull
  public final ImageView imageviewRcSignal;

  @NonNull
  public final LinearLayout llAircraftLte;

  @NonNull
  public final LinearLayout llRcLte;

  @NonNull
  public final Switch lteSwitch;

  @NonNull
  public final TitleValueCell tvAircraftSignal;

  @NonNull
  public final TitleValueCell tvRcLteSignal;

  @NonNull
  public final TitleValueCell tvRcSignal;

  @NonNull
  public final LinearLayout uxsdkLinearlayout;

  @NonNull
  public final TextView uxsdkTextview;

  @NonNull
  public final View uxsdkView;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument order in the call inside bind.
   */
  private UxsdkFpvTopBarWidgetWlmLinkInfoPopoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSwitchLte, @NonNull ConstraintLayout clLteSwitch,
      @NonNull ImageView imageviewAircraftSignal, @NonNull ImageView imageviewRcLteSignal,
      @NonNull ImageView imageviewRcSignal, @NonNull LinearLayout llAircraftLte,
      @NonNull LinearLayout llRcLte, @NonNull Switch lteSwitch,
      @NonNull TitleValueCell tvAircraftSignal, @NonNull TitleValueCell tvRcLteSignal,
      @NonNull TitleValueCell tvRcSignal, @NonNull LinearLayout uxsdkLinearlayout,
      @NonNull TextView uxsdkTextview, @NonNull View uxsdkView) {
    this.rootView = rootView;
    this.btnSwitchLte = btnSwitchLte;
    this.clLteSwitch = clLteSwitch;
    this.imageviewAircraftSignal = imageviewAircraftSignal;
    this.imageviewRcLteSignal = imageviewRcLteSignal;
    this.imageviewRcSignal = imageviewRcSignal;
    this.llAircraftLte = llAircraftLte;
    this.llRcLte = llRcLte;
    this.lteSwitch = lteSwitch;
    this.tvAircraftSignal = tvAircraftSignal;
    this.tvRcLteSignal = tvRcLteSignal;
    this.tvRcSignal = tvRcSignal;
    this.uxsdkLinearlayout = uxsdkLinearlayout;
    this.uxsdkTextview = uxsdkTextview;
    this.uxsdkView = uxsdkView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static UxsdkFpvTopBarWidgetWlmLinkInfoPopoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFpvTopBarWidgetWlmLinkInfoPopoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies the LayoutParams for
    // the root during inflation.
    View root = inflater.inflate(R.layout.uxsdk_fpv_top_bar_widget_wlm_link_info_popover, parent, false);
    // When attachToParent is true, the root is added afterwards with addView. That call needs a
    // non-null parent, or a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order. The labelled block lets any failed lookup
   * jump straight to the error path, skipping the return.
   */
  @NonNull
  public static UxsdkFpvTopBarWidgetWlmLinkInfoPopoverBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.btnSwitchLte;
      // findChildViewById searches under rootView and yields null when no view has that id, which
      // is what each null check relies on.
      Button btnSwitchLte = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLte == null) {
        break missingId;
      }

      id = R.id.cl_lte_switch;
      ConstraintLayout clLteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clLteSwitch == null) {
        break missingId;
      }

      id = R.id.imageview_aircraft_signal;
      ImageView imageviewAircraftSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAircraftSignal == null) {
        break missingId;
      }

      id = R.id.imageview_rc_lte_signal;
      ImageView imageviewRcLteSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRcLteSignal == null) {
        break missingId;
      }

      id = R.id.imageview_rc_signal;
      ImageView imageviewRcSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRcSignal == null) {
        break missingId;
      }

      id = R.id.ll_aircraft_lte;
      LinearLayout llAircraftLte = ViewBindings.findChildViewById(rootView, id);
      if (llAircraftLte == null) {
        break missingId;
      }

      id = R.id.ll_rc_lte;
      LinearLayout llRcLte = ViewBindings.findChildViewById(rootView, id);
      if (llRcLte == null) {
        break missingId;
      }

      id = R.id.lte_switch;
      Switch lteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lteSwitch == null) {
        break missingId;
      }

      id = R.id.tv_aircraft_signal;
      TitleValueCell tvAircraftSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSignal == null) {
        break missingId;
      }

      id = R.id.tv_rc_lte_signal;
      TitleValueCell tvRcLteSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvRcLteSignal == null) {
        break missingId;
      }

      id = R.id.tv_rc_signal;
      TitleValueCell tvRcSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvRcSignal == null) {
        break missingId;
      }

      id = R.id.uxsdk_linearlayout;
      LinearLayout uxsdkLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (uxsdkLinearlayout == null) {
        break missingId;
      }

      id = R.id.uxsdk_textview;
      TextView uxsdkTextview = ViewBindings.findChildViewById(rootView, id);
      if (uxsdkTextview == null) {
        break missingId;
      }

      id = R.id.uxsdk_view;
      View uxsdkView = ViewBindings.findChildViewById(rootView, id);
      if (uxsdkView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new UxsdkFpvTopBarWidgetWlmLinkInfoPopoverBinding((ConstraintLayout) rootView,
          btnSwitchLte, clLteSwitch, imageviewAircraftSignal, imageviewRcLteSignal, imageviewRcSignal,
          llAircraftLte, llRcLte, lteSwitch, tvAircraftSignal, tvRcLteSignal, tvRcSignal,
          uxsdkLinearlayout, uxsdkTextview, uxsdkView);
    }
    // Reached only through a break. Example: if uxsdk_textview is absent, the twelve lookups
    // before it have succeeded but their results are discarded. id then equals
    // R.id.uxsdk_textview, and getResourceName turns it into the readable resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces inside bind as a NullPointerException, rather than later as a null
    // field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
