/*
 * Wraps the stick calibration layout, rooted at a StickCalibrationView, in a holder with seven
 * children: two LinearLayout containers, two HallStickCalibrationView views, two
 * RcCalibrationRollView views and a description TextView. Callers get an instance only through
 * inflate or bind. inflate builds the tree, optionally adds it to a parent, and delegates to bind.
 * bind looks up all seven children by id in declaration order and throws a NullPointerException
 * naming the first unresolved id, so no holder exists with a partial set of views.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.remotecontroller.calibration.stick.HallStickCalibrationView;
import dji.v5.ux.remotecontroller.calibration.stick.RcCalibrationRollView;
import dji.v5.ux.remotecontroller.calibration.stick.StickCalibrationView;

/**
 * Fields are final and set once in the private constructor, so a holder keeps the references found
 * at bind time and does not follow views swapped in later.
 */
public final class UxsdkSettingUiRcSmartControllerStickCalibrationViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to
   * StickCalibrationView so callers need no cast.
   */
  @NonNull
  private final StickCalibrationView rootView;

  @NonNull
  public final LinearLayout llRcPuls;

  @NonNull
  public final LinearLayout llRcSmartController;

  @NonNull
  public final HallStickCalibrationView mavicRcCalibrationLeftJoystickSquare;

  @NonNull
  public final HallStickCalibrationView mavicRcCalibrationRightJoystickSquare;

  @NonNull
  public final RcCalibrationRollView rcPlusCalibrationLeftJoystickSquare;

  @NonNull
  public final RcCalibrationRollView rcPlusCalibrationRightJoystickSquare;

  @NonNull
  public final TextView tvRcCalibrationDes;

  private UxsdkSettingUiRcSmartControllerStickCalibrationViewBinding(
      @NonNull StickCalibrationView rootView, @NonNull LinearLayout llRcPuls,
      @NonNull LinearLayout llRcSmartController,
      @NonNull HallStickCalibrationView mavicRcCalibrationLeftJoystickSquare,
      @NonNull HallStickCalibrationView mavicRcCalibrationRightJoystickSquare,
      @NonNull RcCalibrationRollView rcPlusCalibrationLeftJoystickSquare,
      @NonNull RcCalibrationRollView rcPlusCalibrationRightJoystickSquare,
      @NonNull TextView tvRcCalibrationDes) {
    this.rootView = rootView;
    this.llRcPuls = llRcPuls;
    this.llRcSmartController = llRcSmartController;
    this.mavicRcCalibrationLeftJoystickSquare = mavicRcCalibrationLeftJoystickSquare;
    this.mavicRcCalibrationRightJoystickSquare = mavicRcCalibrationRightJoystickSquare;
    this.rcPlusCalibrationLeftJoystickSquare = rcPlusCalibrationLeftJoystickSquare;
    this.rcPlusCalibrationRightJoystickSquare = rcPlusCalibrationRightJoystickSquare;
    this.tvRcCalibrationDes = tvRcCalibrationDes;
  }

  @Override
  @NonNull
  public StickCalibrationView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingUiRcSmartControllerStickCalibrationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent, so the root stays detached and its XML layout attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingUiRcSmartControllerStickCalibrationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it. With false,
    // the parent, when given, is still used to build layout params.
    View root = inflater.inflate(R.layout.uxsdk_setting_ui_rc_smart_controller_stick_calibration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingUiRcSmartControllerStickCalibrationViewBinding bind(
      @NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id on the missing view. With
      // ll_rc_puls present but ll_rc_smart_controller absent, the exception names
      // ll_rc_smart_controller and the later five ids are never searched.
      id = R.id.ll_rc_puls;
      LinearLayout llRcPuls = ViewBindings.findChildViewById(rootView, id);
      if (llRcPuls == null) {
        break missingId;
      }

      id = R.id.ll_rc_smart_controller;
      LinearLayout llRcSmartController = ViewBindings.findChildViewById(rootView, id);
      if (llRcSmartController == null) {
        break missingId;
      }

      id = R.id.mavic_rc_calibration_left_joystick_square;
      // The variable's declared type fixes the cast of the lookup result. An element with this id
      // but another class fails with ClassCastException, not the missing-view error.
      HallStickCalibrationView mavicRcCalibrationLeftJoystickSquare = ViewBindings.findChildViewById(rootView, id);
      if (mavicRcCalibrationLeftJoystickSquare == null) {
        break missingId;
      }

      id = R.id.mavic_rc_calibration_right_joystick_square;
      HallStickCalibrationView mavicRcCalibrationRightJoystickSquare = ViewBindings.findChildViewById(rootView, id);
      if (mavicRcCalibrationRightJoystickSquare == null) {
        break missingId;
      }

      id = R.id.rc_plus_calibration_left_joystick_square;
      RcCalibrationRollView rcPlusCalibrationLeftJoystickSquare = ViewBindings.findChildViewById(rootView, id);
      if (rcPlusCalibrationLeftJoystickSquare == null) {
        break missingId;
      }

      id = R.id.rc_plus_calibration_right_joystick_square;
      RcCalibrationRollView rcPlusCalibrationRightJoystickSquare = ViewBindings.findChildViewById(rootView, id);
      if (rcPlusCalibrationRightJoystickSquare == null) {
        break missingId;
      }

      id = R.id.tv_rc_calibration_des;
      TextView tvRcCalibrationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRcCalibrationDes == null) {
        break missingId;
      }

      // The top element is checked by this cast, not by a lookup, so bind must be given the
      // StickCalibrationView root itself rather than a container holding it.
      return new UxsdkSettingUiRcSmartControllerStickCalibrationViewBinding((StickCalibrationView) rootView, llRcPuls, llRcSmartController, mavicRcCalibrationLeftJoystickSquare, mavicRcCalibrationRightJoystickSquare, rcPlusCalibrationLeftJoystickSquare, rcPlusCalibrationRightJoystickSquare, tvRcCalibrationDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
