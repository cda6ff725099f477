/*
 * Binds the remote controller settings menu layout, whose root is a ScrollView, to its calibration
 * TextCell. inflate builds R.layout.uxsdk_fragment_setting_menu_remote_controller_layout and hands
 * the root to bind. bind finds setting_menu_rc_calibration, or throws naming that id, and keeps
 * both references in final fields.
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
import dji.v5.ux.core.base.TextCell;

public final class UxsdkFragmentSettingMenuRemoteControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextCell settingMenuRcCalibration;

  private UxsdkFragmentSettingMenuRemoteControllerLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextCell settingMenuRcCalibration) {
    this.rootView = rootView;
    this.settingMenuRcCalibration = settingMenuRcCalibration;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentSettingMenuRemoteControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuRemoteControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent only for LayoutParams. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_fragment_setting_menu_remote_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuRemoteControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so after a break id always equals R.id.setting_menu_rc_calibration, and
    // that resource name appears in the exception message.
    missingId: {
      id = R.id.setting_menu_rc_calibration;
      TextCell settingMenuRcCalibration = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuRcCalibration == null) {
        break missingId;
      }

      // The root must be a ScrollView to match getRoot; a root of another type fails this cast
      // with ClassCastException.
      return new UxsdkFragmentSettingMenuRemoteControllerLayoutBinding((ScrollView) rootView,
          settingMenuRcCalibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
