/*
 * Binds the battery info detail layout, whose root is a ScrollView, to its one BatteryGroupWidget
 * child. inflate builds R.layout.uxsdk_fragment_battery_info_detail and hands the root to bind.
 * bind finds setting_menu_battery by id, or throws naming that id, and keeps both references in
 * final fields.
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
import dji.v5.ux.core.widget.battery.BatteryGroupWidget;

public final class UxsdkFragmentBatteryInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BatteryGroupWidget settingMenuBattery;

  private UxsdkFragmentBatteryInfoDetailBinding(@NonNull ScrollView rootView,
      @NonNull BatteryGroupWidget settingMenuBattery) {
    this.rootView = rootView;
    this.settingMenuBattery = settingMenuBattery;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentBatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentBatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the LayoutParams without adding the
    // view. The explicit addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.uxsdk_fragment_battery_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentBatteryInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is setting_menu_battery, so a break always leaves id equal to
    // R.id.setting_menu_battery for the error message.
    missingId: {
      id = R.id.setting_menu_battery;
      BatteryGroupWidget settingMenuBattery = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuBattery == null) {
        break missingId;
      }

      // The root must be a ScrollView, matching getRoot's return type; any other root fails this
      // cast.
      return new UxsdkFragmentBatteryInfoDetailBinding((ScrollView) rootView, settingMenuBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
