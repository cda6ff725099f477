/*
 * Holds typed references to four camera control widgets: capture, exposure settings indicator,
 * settings menu indicator and photo/video switch. inflate adds the layout's views directly into a
 * required parent and binds that parent as the root, so the binding wraps the caller's container.
 * bind finds the four widgets in a fixed order and either returns a full binding or throws naming
 * the first missing id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.cameracore.widget.cameracapture.CameraCaptureWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingsindicator.CameraSettingsMenuIndicatorWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator.ExposureSettingsIndicatorWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.photovideoswitch.PhotoVideoSwitchWidget;

/**
 * Constructed only by bind, so each widget field is final and non-null once built.
 */
public final class UxsdkWidgetCameraControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CameraCaptureWidget widgetCameraControlCameraCapture;

  @NonNull
  public final ExposureSettingsIndicatorWidget widgetCameraControlCameraExposureSettings;

  @NonNull
  public final CameraSettingsMenuIndicatorWidget widgetCameraControlCameraSettingsMenu;

  @NonNull
  public final PhotoVideoSwitchWidget widgetCameraControlPhotoVideoSwitch;

  private UxsdkWidgetCameraControlsBinding(@NonNull View rootView,
      @NonNull CameraCaptureWidget widgetCameraControlCameraCapture,
      @NonNull ExposureSettingsIndicatorWidget widgetCameraControlCameraExposureSettings,
      @NonNull CameraSettingsMenuIndicatorWidget widgetCameraControlCameraSettingsMenu,
      @NonNull PhotoVideoSwitchWidget widgetCameraControlPhotoVideoSwitch) {
    this.rootView = rootView;
    this.widgetCameraControlCameraCapture = widgetCameraControlCameraCapture;
    this.widgetCameraControlCameraExposureSettings = widgetCameraControlCameraExposureSettings;
    this.widgetCameraControlCameraSettingsMenu = widgetCameraControlCameraSettingsMenu;
    this.widgetCameraControlPhotoVideoSwitch = widgetCameraControlPhotoVideoSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetCameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected early because the layout's views are added into parent, and parent then serves as
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is ignored because the lookups
    // below search parent.
    inflater.inflate(R.layout.uxsdk_widget_camera_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetCameraControlsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run capture, exposure settings, settings menu, then photo/video switch. If the first
    // two are both missing, the error names only the capture widget's id, because the block exits
    // at the first miss.
    missingId: {
      id = R.id.widget_camera_control_camera_capture;
      CameraCaptureWidget widgetCameraControlCameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlCameraCapture == null) {
        break missingId;
      }

      id = R.id.widget_camera_control_camera_exposure_settings;
      ExposureSettingsIndicatorWidget widgetCameraControlCameraExposureSettings = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlCameraExposureSettings == null) {
        break missingId;
      }

      id = R.id.widget_camera_control_camera_settings_menu;
      CameraSettingsMenuIndicatorWidget widgetCameraControlCameraSettingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlCameraSettingsMenu == null) {
        break missingId;
      }

      id = R.id.widget_camera_control_photo_video_switch;
      PhotoVideoSwitchWidget widgetCameraControlPhotoVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControlPhotoVideoSwitch == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new UxsdkWidgetCameraControlsBinding(rootView, widgetCameraControlCameraCapture,
          widgetCameraControlCameraExposureSettings, widgetCameraControlCameraSettingsMenu,
          widgetCameraControlPhotoVideoSwitch);
    }
    // Converts the missing id to its package-qualified resource name. For example, if the switch
    // alone is absent, the message ends with the full name of
    // widget_camera_control_photo_video_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
