/*
 * Binds a settings-menu layout holding a TabSelectCell and a title TextView, inflated into a
 * caller's parent that then serves as the binding's root. inflate attaches the views to parent and
 * delegates to bind, which looks up the two views in a fixed order and only constructs the binding
 * when both are found. A missing view surfaces as a NullPointerException carrying that view's
 * resource name.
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

public final class UxsdkSettingMenuSdrChannelSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabSelectCell tscSettingMenuChannelSelectTabCell;

  @NonNull
  public final TextView tvHdFrequencyTitle;

  private UxsdkSettingMenuSdrChannelSelectLayoutBinding(@NonNull View rootView,
      @NonNull TabSelectCell tscSettingMenuChannelSelectTabCell,
      @NonNull TextView tvHdFrequencyTitle) {
    this.rootView = rootView;
    this.tscSettingMenuChannelSelectTabCell = tscSettingMenuChannelSelectTabCell;
    this.tvHdFrequencyTitle = tvHdFrequencyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuSdrChannelSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime guard for what @NonNull only declares; bind below also relies on parent being the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_setting_menu_sdr_channel_select_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuSdrChannelSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab cell is checked first: if both views are absent, the error names
      // tsc_setting_menu_channel_select_tab_cell and the title is never looked up.
      TabSelectCell tscSettingMenuChannelSelectTabCell = ViewBindings.findChildViewById(rootView, R.id.tsc_setting_menu_channel_select_tab_cell);
      if (tscSettingMenuChannelSelectTabCell == null) {
        id = R.id.tsc_setting_menu_channel_select_tab_cell;
        break missingId;
      }
      TextView tvHdFrequencyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_hd_frequency_title);
      if (tvHdFrequencyTitle == null) {
        id = R.id.tv_hd_frequency_title;
        break missingId;
      }
      return new UxsdkSettingMenuSdrChannelSelectLayoutBinding(rootView,
          tscSettingMenuChannelSelectTabCell, tvHdFrequencyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
