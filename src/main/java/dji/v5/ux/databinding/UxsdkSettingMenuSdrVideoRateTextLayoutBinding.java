/*
 * Binds the single video-rate TextCell of a settings-menu layout. inflate places the layout's
 * views inside the given parent and binds parent, so getRoot returns the caller's own container.
 * bind requires the cell to be found under that root; otherwise it throws with the cell's resource
 * name instead of returning a binding with a null field.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.TextCell;

public final class UxsdkSettingMenuSdrVideoRateTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextCell tcSettingMenuSdrVideoRateText;

  private UxsdkSettingMenuSdrVideoRateTextLayoutBinding(@NonNull View rootView,
      @NonNull TextCell tcSettingMenuSdrVideoRateText) {
    this.rootView = rootView;
    this.tcSettingMenuSdrVideoRateText = tcSettingMenuSdrVideoRateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuSdrVideoRateTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails fast here with the message "parent" rather than deeper inside inflation
    // or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_setting_menu_sdr_video_rate_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuSdrVideoRateTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextCell tcSettingMenuSdrVideoRateText = ViewBindings.findChildViewById(rootView, R.id.tc_setting_menu_sdr_video_rate_text);
      // No other view is checked, so this is the sole failure case of bind.
      if (tcSettingMenuSdrVideoRateText == null) {
        id = R.id.tc_setting_menu_sdr_video_rate_text;
        break missingId;
      }
      return new UxsdkSettingMenuSdrVideoRateTextLayoutBinding(rootView,
          tcSettingMenuSdrVideoRateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
