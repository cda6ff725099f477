/*
 * Holds typed references into the smart controller calibration layout, whose root is a
 * SmartControllerCalibrationView. Its children are a ViewPager, a button, a divider view, a
 * RadioGroup and two CalibrationRadioButton views. The inflate overloads create the tree and pass
 * its root to bind. bind resolves each child by id in a fixed order and builds the holder only
 * when all six are found. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id that failed.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dji.v5.ux.R;
import dji.v5.ux.remotecontroller.calibration.CalibrationRadioButton;
import dji.v5.ux.remotecontroller.calibration.SmartControllerCalibrationView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a holder exists.
 */
public final class UxsdkSettingUiRcSmartControllerCalibrationBinding implements ViewBinding {
  @NonNull
  private final SmartControllerCalibrationView rootView;

  @NonNull
  public final ViewPager calibrationPages;

  @NonNull
  public final Button fpvRcsettingCeleBtn;

  @NonNull
  public final View scCalibrationBtnDivider;

  @NonNull
  public final RadioGroup settingUiRcCalibrationRg;

  @NonNull
  public final CalibrationRadioButton settingUiRcCalibrationStickRg;

  @NonNull
  public final CalibrationRadioButton settingUiRcCalibrationWheelRg;

  private UxsdkSettingUiRcSmartControllerCalibrationBinding(
      @NonNull SmartControllerCalibrationView rootView, @NonNull ViewPager calibrationPages,
      @NonNull Button fpvRcsettingCeleBtn, @NonNull View scCalibrationBtnDivider,
      @NonNull RadioGroup settingUiRcCalibrationRg,
      @NonNull CalibrationRadioButton settingUiRcCalibrationStickRg,
      @NonNull CalibrationRadioButton settingUiRcCalibrationWheelRg) {
    this.rootView = rootView;
    this.calibrationPages = calibrationPages;
    this.fpvRcsettingCeleBtn = fpvRcsettingCeleBtn;
    this.scCalibrationBtnDivider = scCalibrationBtnDivider;
    this.settingUiRcCalibrationRg = settingUiRcCalibrationRg;
    this.settingUiRcCalibrationStickRg = settingUiRcCalibrationStickRg;
    this.settingUiRcCalibrationWheelRg = settingUiRcCalibrationWheelRg;
  }

  @Override
  @NonNull
  public SmartControllerCalibrationView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingUiRcSmartControllerCalibrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingUiRcSmartControllerCalibrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    View root = inflater.inflate(R.layout.uxsdk_setting_ui_rc_smart_controller_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingUiRcSmartControllerCalibrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found. When several views are missing, the order of these checks decides which one is
      // reported.
      id = R.id.calibration_pages;
      ViewPager calibrationPages = ViewBindings.findChildViewById(rootView, id);
      if (calibrationPages == null) {
        break missingId;
      }

      id = R.id.fpv_rcsetting_cele_btn;
      Button fpvRcsettingCeleBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpvRcsettingCeleBtn == null) {
        break missingId;
      }

      id = R.id.sc_calibration_btn_divider;
      View scCalibrationBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (scCalibrationBtnDivider == null) {
        break missingId;
      }

      id = R.id.setting_ui_rc_calibration_rg;
      RadioGroup settingUiRcCalibrationRg = ViewBindings.findChildViewById(rootView, id);
      if (settingUiRcCalibrationRg == null) {
        break missingId;
      }

      id = R.id.setting_ui_rc_calibration_stick_rg;
      CalibrationRadioButton settingUiRcCalibrationStickRg = ViewBindings.findChildViewById(rootView, id);
      if (settingUiRcCalibrationStickRg == null) {
        break missingId;
      }

      id = R.id.setting_ui_rc_calibration_wheel_rg;
      CalibrationRadioButton settingUiRcCalibrationWheelRg = ViewBindings.findChildViewById(rootView, id);
      if (settingUiRcCalibrationWheelRg == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so the layout's top element must be a
      // SmartControllerCalibrationView or this throws ClassCastException.
      return new UxsdkSettingUiRcSmartControllerCalibrationBinding((SmartControllerCalibrationView) rootView, calibrationPages, fpvRcsettingCeleBtn, scCalibrationBtnDivider, settingUiRcCalibrationRg, settingUiRcCalibrationStickRg, settingUiRcCalibrationWheelRg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing divider
    // is reported by its sc_calibration_btn_divider entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
