/*
 * Wraps the TabSelectCell of a settings-menu layout that is inflated into an existing parent.
 * inflate adds the layout's views under parent and then binds against parent, so the parent
 * becomes this binding's root and the cell must be one of its descendants. bind either returns a
 * binding holding root and cell or reports the absent id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.TabSelectCell;

public final class UxsdkSettingMenuSdrBandWidthSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabSelectCell tscSettingMenuSdrBandWidthSelect;

  private UxsdkSettingMenuSdrBandWidthSelectLayoutBinding(@NonNull View rootView,
      @NonNull TabSelectCell tscSettingMenuSdrBandWidthSelect) {
    this.rootView = rootView;
    this.tscSettingMenuSdrBandWidthSelect = tscSettingMenuSdrBandWidthSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuSdrBandWidthSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check is needed because the annotation alone does not stop a null parent from
    // reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_setting_menu_sdr_band_width_select_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuSdrBandWidthSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TabSelectCell tscSettingMenuSdrBandWidthSelect = ViewBindings.findChildViewById(rootView, R.id.tsc_setting_menu_sdr_band_width_select);
      if (tscSettingMenuSdrBandWidthSelect == null) {
        id = R.id.tsc_setting_menu_sdr_band_width_select;
        break missingId;
      }
      return new UxsdkSettingMenuSdrBandWidthSelectLayoutBinding(rootView,
          tscSettingMenuSdrBandWidthSelect);
    }
    // Reached only via break missingId; the id's resource name is looked up so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
