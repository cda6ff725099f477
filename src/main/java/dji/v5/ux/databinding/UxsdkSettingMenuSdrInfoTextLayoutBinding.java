/*
 * Binds a settings-menu layout made of a summary TextView and a TextCell, inflated into an
 * existing parent that becomes the binding's root. bind resolves summaryText first and the cell
 * second; the first lookup that returns null stops the search, and its id's resource name goes
 * into the thrown NullPointerException.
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
import dji.v5.ux.core.base.TextCell;

public final class UxsdkSettingMenuSdrInfoTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextCell tcSettingMenuSdrInfoText;

  private UxsdkSettingMenuSdrInfoTextLayoutBinding(@NonNull View rootView,
      @NonNull TextView summaryText, @NonNull TextCell tcSettingMenuSdrInfoText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
    this.tcSettingMenuSdrInfoText = tcSettingMenuSdrInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuSdrInfoTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation does not, and inflate then binds
    // parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_setting_menu_sdr_info_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuSdrInfoTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView summaryText = ViewBindings.findChildViewById(rootView, R.id.summaryText);
      if (summaryText == null) {
        id = R.id.summaryText;
        break missingId;
      }
      // Reached only once summaryText exists, so a layout lacking both views reports summaryText.
      TextCell tcSettingMenuSdrInfoText = ViewBindings.findChildViewById(rootView, R.id.tc_setting_menu_sdr_info_text);
      if (tcSettingMenuSdrInfoText == null) {
        id = R.id.tc_setting_menu_sdr_info_text;
        break missingId;
      }
      return new UxsdkSettingMenuSdrInfoTextLayoutBinding(rootView, summaryText,
          tcSettingMenuSdrInfoText);
    }
    // id is assigned on every path that gets here, because each break is preceded by an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
