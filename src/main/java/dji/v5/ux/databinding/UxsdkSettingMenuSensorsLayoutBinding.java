/*
 * Binds a sensors settings layout whose root is a ScrollView containing compass, IMU and tab-group
 * widgets. Unlike the layouts bound into a parent, inflate here creates a standalone root,
 * optionally adds it to parent, and binds that root. bind casts the root to ScrollView, then
 * resolves the three widgets in order, failing on the first one that is absent.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.CompassStatusWidget;
import dji.v5.ux.core.base.ImuStatusWidget;
import dji.v5.ux.core.base.TabGroupWidget;

public final class UxsdkSettingMenuSensorsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: the layout's root ScrollView is also exposed under this public name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CompassStatusWidget settingMenuSensorsCompass;

  @NonNull
  public final ImuStatusWidget settingMenuSensorsImu;

  @NonNull
  public final TabGroupWidget settingMenuSensorsTab;

  private UxsdkSettingMenuSensorsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull CompassStatusWidget settingMenuSensorsCompass,
      @NonNull ImuStatusWidget settingMenuSensorsImu, @NonNull TabGroupWidget settingMenuSensorsTab) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.settingMenuSensorsCompass = settingMenuSensorsCompass;
    this.settingMenuSensorsImu = settingMenuSensorsImu;
    this.settingMenuSensorsTab = settingMenuSensorsTab;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuSensorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingMenuSensorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when a parent is given: parent only supplies
    // layout params, and attachment is done below so that root is the inflated view, not parent.
    View root = inflater.inflate(R.layout.uxsdk_setting_menu_sensors_layout, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingMenuSensorsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if bind is handed a view that is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      CompassStatusWidget settingMenuSensorsCompass = ViewBindings.findChildViewById(rootView, R.id.setting_menu_sensors_compass);
      if (settingMenuSensorsCompass == null) {
        id = R.id.setting_menu_sensors_compass;
        break missingId;
      }

      ImuStatusWidget settingMenuSensorsImu = ViewBindings.findChildViewById(rootView, R.id.setting_menu_sensors_imu);
      if (settingMenuSensorsImu == null) {
        id = R.id.setting_menu_sensors_imu;
        break missingId;
      }

      TabGroupWidget settingMenuSensorsTab = ViewBindings.findChildViewById(rootView, R.id.setting_menu_sensors_tab);
      if (settingMenuSensorsTab == null) {
        id = R.id.setting_menu_sensors_tab;
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and scrollView refer to one
      // ScrollView.
      return new UxsdkSettingMenuSensorsLayoutBinding((ScrollView) rootView, scrollView,
          settingMenuSensorsCompass, settingMenuSensorsImu, settingMenuSensorsTab);
    }
    // Reached only through a break, with id holding the first widget that was not found, e.g.
    // setting_menu_sensors_imu when the compass exists but the IMU widget does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
