/*
 * Holds typed references to a storage-status layout rooted at a ConstraintLayout: a barrier, a
 * storage icon and four text views for camera color, image format, and a capacity title and value.
 * Both inflate overloads create the layout detached, optionally add it to a parent, and hand the
 * new root to bind. bind looks up the six views in order and returns a complete binding, or throws
 * with the name of the first missing id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Built only through bind. The root is stored as a ConstraintLayout, so getRoot can hand callers
 * that type directly.
 */
public final class UxsdkWidgetCameraConfigStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageviewStorageIcon;

  @NonNull
  public final TextView textviewCameraColor;

  @NonNull
  public final TextView textviewImageFormat;

  @NonNull
  public final TextView textviewStatusCapacityTitle;

  @NonNull
  public final TextView textviewStatusCapacityValue;

  private UxsdkWidgetCameraConfigStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView imageviewStorageIcon,
      @NonNull TextView textviewCameraColor, @NonNull TextView textviewImageFormat,
      @NonNull TextView textviewStatusCapacityTitle,
      @NonNull TextView textviewStatusCapacityValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageviewStorageIcon = imageviewStorageIcon;
    this.textviewCameraColor = textviewCameraColor;
    this.textviewImageFormat = textviewImageFormat;
    this.textviewStatusCapacityTitle = textviewStatusCapacityTitle;
    this.textviewStatusCapacityValue = textviewStatusCapacityValue;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
   * root before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetCameraConfigStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone root with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkWidgetCameraConfigStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Passing parent lets the
    // inflater build layout params for it, and the explicit addView below then attaches the root,
    // so bind receives the new view rather than the parent.
    View root = inflater.inflate(R.layout.uxsdk_widget_camera_config_storage, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkWidgetCameraConfigStorageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block with id left at the missing view's id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imageview_storage_icon;
      ImageView imageviewStorageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStorageIcon == null) {
        break missingId;
      }

      id = R.id.textview_camera_color;
      TextView textviewCameraColor = ViewBindings.findChildViewById(rootView, id);
      if (textviewCameraColor == null) {
        break missingId;
      }

      id = R.id.textview_image_format;
      TextView textviewImageFormat = ViewBindings.findChildViewById(rootView, id);
      if (textviewImageFormat == null) {
        break missingId;
      }

      id = R.id.textview_status_capacity_title;
      TextView textviewStatusCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatusCapacityTitle == null) {
        break missingId;
      }

      id = R.id.textview_status_capacity_value;
      TextView textviewStatusCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatusCapacityValue == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding any other view type throws
      // ClassCastException here, even when all six children were found.
      return new UxsdkWidgetCameraConfigStorageBinding((ConstraintLayout) rootView, barrier,
          imageviewStorageIcon, textviewCameraColor, textviewImageFormat,
          textviewStatusCapacityTitle, textviewStatusCapacityValue);
    }
    // Example: if only textview_image_format is absent, the first three lookups succeed and id is
    // left at R.id.textview_image_format. The exception message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
