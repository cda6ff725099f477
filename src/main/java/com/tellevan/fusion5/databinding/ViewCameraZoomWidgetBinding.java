/*
 * Inflates the view_camera_zoom_widget layout straight into a caller-supplied parent and treats
 * that parent as the binding root. The add and reduce AppCompatTextViews and the CameraZoomSeekBar
 * zoomView are then found beneath the parent. getRoot therefore returns the parent rather than a
 * view created by the layout.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.widget.zoombar.CameraZoomSeekBar;

public final class ViewCameraZoomWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView imageAddButton;

  @NonNull
  public final AppCompatTextView imageReduceButton;

  @NonNull
  public final CameraZoomSeekBar zoomView;

  private ViewCameraZoomWidgetBinding(@NonNull View rootView,
      @NonNull AppCompatTextView imageAddButton, @NonNull AppCompatTextView imageReduceButton,
      @NonNull CameraZoomSeekBar zoomView) {
    this.rootView = rootView;
    this.imageAddButton = imageAddButton;
    this.imageReduceButton = imageReduceButton;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the inflated views are always attached to the one
   * given.
   */
  @NonNull
  public static ViewCameraZoomWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // not kept, since bind searches the parent itself.
    inflater.inflate(R.layout.view_camera_zoom_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCameraZoomWidgetBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.image_add_button;
      AppCompatTextView imageAddButton = ViewBindings.findChildViewById(rootView, id);
      if (imageAddButton == null) {
        break missingId;
      }

      id = R.id.image_reduce_button;
      AppCompatTextView imageReduceButton = ViewBindings.findChildViewById(rootView, id);
      if (imageReduceButton == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      CameraZoomSeekBar zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any view that contains the three ids can be bound,
      // not only a parent used in inflate.
      return new ViewCameraZoomWidgetBinding(rootView, imageAddButton, imageReduceButton, zoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
