/*
 * Binds the one TextCell in a settings-menu layout whose views are inflated directly into a
 * caller-supplied parent. inflate attaches the layout's children to parent and passes parent
 * itself to bind, so getRoot returns that parent rather than a newly created view. bind finds the
 * cell by id below the root and either wraps it in a new binding or throws naming the missing id.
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

public final class UxsdkSettingMenuSdrBandWidthLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextCell tscSettingMenuSdrBandWidth;

  private UxsdkSettingMenuSdrBandWidthLayoutBinding(@NonNull View rootView,
      @NonNull TextCell tscSettingMenuSdrBandWidth) {
    this.rootView = rootView;
    this.tscSettingMenuSdrBandWidth = tscSettingMenuSdrBandWidth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuSdrBandWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is refused here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_setting_menu_sdr_band_width_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuSdrBandWidthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextCell tscSettingMenuSdrBandWidth = ViewBindings.findChildViewById(rootView, R.id.tsc_setting_menu_sdr_band_width);
      if (tscSettingMenuSdrBandWidth == null) {
        id = R.id.tsc_setting_menu_sdr_band_width;
        break missingId;
      }
      return new UxsdkSettingMenuSdrBandWidthLayoutBinding(rootView, tscSettingMenuSdrBandWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
