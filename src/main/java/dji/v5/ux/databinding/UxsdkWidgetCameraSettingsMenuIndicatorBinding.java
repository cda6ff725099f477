/*
 * Binds a single AppCompatTextView menu label inside a caller-supplied parent. inflate adds the
 * layout's views to the parent, and bind finds the text view by id under that parent and wraps it,
 * throwing with the id's resource name if it is absent.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkWidgetCameraSettingsMenuIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textViewMenu;

  private UxsdkWidgetCameraSettingsMenuIndicatorBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textViewMenu) {
    this.rootView = rootView;
    this.textViewMenu = textViewMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetCameraSettingsMenuIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected because the parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_widget_camera_settings_menu_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetCameraSettingsMenuIndicatorBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; the single null check throws directly with
    // the id's resource name.
    int id = R.id.text_view_menu;
    AppCompatTextView textViewMenu = ViewBindings.findChildViewById(rootView, id);
    if (textViewMenu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UxsdkWidgetCameraSettingsMenuIndicatorBinding(rootView, textViewMenu);
  }
}
