/*
 * Binds two views of the uxsdk_setting_menu_aircraft_go_home_mode_layout layout, a TabSelectCell
 * and a description TextView, whose content is inflated straight into a parent the caller
 * supplies. Because of that, the binding's root is the parent itself rather than a view created by
 * the layout. bind searches that root for both children and throws with the resource name of the
 * first one not found.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.TabSelectCell;

public final class UxsdkSettingMenuAircraftGoHomeModeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabSelectCell settingMenuAircraftGoHomeMode;

  @NonNull
  public final TextView settingMenuAircraftGoHomeModeDesc;

  private UxsdkSettingMenuAircraftGoHomeModeLayoutBinding(@NonNull View rootView,
      @NonNull TabSelectCell settingMenuAircraftGoHomeMode,
      @NonNull TextView settingMenuAircraftGoHomeModeDesc) {
    this.rootView = rootView;
    this.settingMenuAircraftGoHomeMode = settingMenuAircraftGoHomeMode;
    this.settingMenuAircraftGoHomeModeDesc = settingMenuAircraftGoHomeModeDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parented form exists, because the layout's views are added into parent and the binding
   * is then built on parent.
   */
  @NonNull
  public static UxsdkSettingMenuAircraftGoHomeModeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so after this call the
    // required ids sit under parent and bind(parent) can find them.
    inflater.inflate(R.layout.uxsdk_setting_menu_aircraft_go_home_mode_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuAircraftGoHomeModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in declaration order; if both views are missing, the exception names
    // setting_menu_aircraft_go_home_mode.
    missingId: {
      id = R.id.setting_menu_aircraft_go_home_mode;
      TabSelectCell settingMenuAircraftGoHomeMode = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuAircraftGoHomeMode == null) {
        break missingId;
      }

      id = R.id.setting_menu_aircraft_go_home_mode_desc;
      TextView settingMenuAircraftGoHomeModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuAircraftGoHomeModeDesc == null) {
        break missingId;
      }

      return new UxsdkSettingMenuAircraftGoHomeModeLayoutBinding(rootView,
          settingMenuAircraftGoHomeMode, settingMenuAircraftGoHomeModeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
