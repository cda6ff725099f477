/*
 * Binds the battery settings menu layout to a typed reference to its BatterySettingWidget. inflate
 * builds R.layout.uxsdk_fragment_setting_menu_battery_layout and passes the root to bind. bind
 * requires battery_setting_widget to be present and the root to be a ConstraintLayout, then stores
 * both in final fields.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.widget.battery.BatterySettingWidget;

public final class UxsdkFragmentSettingMenuBatteryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatterySettingWidget batterySettingWidget;

  private UxsdkFragmentSettingMenuBatteryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatterySettingWidget batterySettingWidget) {
    this.rootView = rootView;
    this.batterySettingWidget = batterySettingWidget;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentSettingMenuBatteryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuBatteryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for LayoutParams here. Attaching happens separately below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_fragment_setting_menu_battery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuBatteryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If battery_setting_widget is missing, break leaves the return unexecuted, and the throw
    // reports R.id.battery_setting_widget by its resource name.
    missingId: {
      id = R.id.battery_setting_widget;
      BatterySettingWidget batterySettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (batterySettingWidget == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // instead of returning a binding.
      return new UxsdkFragmentSettingMenuBatteryLayoutBinding((ConstraintLayout) rootView,
          batterySettingWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
