/*
 * Holds typed references to the views of the advanced camera settings layout. These are a tab bar,
 * photo, video and other tab icons with an indicator, a title bar with a back image and a title, a
 * content animator, and three setting list views. inflate adds the layout's views straight into a
 * caller-supplied parent and then binds that parent, so the parent itself becomes the root. bind
 * resolves all twelve views by id in a fixed order. It either returns a fully populated instance
 * or throws naming the first id it could not find, so no caller ever holds a binding with a
 * missing field.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base.ParentChildrenViewAnimator;
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base.TabBarView;
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.other.CameraOtherSettingListView;
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.photo.CameraPhotoSettingListView;
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.video.CameraVideoSettingListView;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * is set once there.
 */
public final class UxsdkWidgetCameraAdvancedSettingBinding implements ViewBinding {
  /**
   * The view that bind received. After inflate this is the parent passed in, not a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TabBarView cameraAdvsettingTab;

  @NonNull
  public final ParentChildrenViewAnimator cameraSettingContent;

  @NonNull
  public final CameraOtherSettingListView cameraSettingContentOther;

  @NonNull
  public final CameraPhotoSettingListView cameraSettingContentPhoto;

  @NonNull
  public final CameraVideoSettingListView cameraSettingContentVideo;

  @NonNull
  public final FrameLayout cameraSettingTitleBar;

  @NonNull
  public final ImageView cameraTabIndicator;

  @NonNull
  public final ImageView cameraTabOther;

  @NonNull
  public final ImageView cameraTabPhoto;

  @NonNull
  public final ImageView cameraTabVideo;

  @NonNull
  public final ImageView imageviewBack;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the references as given. bind has already checked each one for null, so nothing is
   * checked again here.
   */
  private UxsdkWidgetCameraAdvancedSettingBinding(@NonNull View rootView,
      @NonNull TabBarView cameraAdvsettingTab,
      @NonNull ParentChildrenViewAnimator cameraSettingContent,
      @NonNull CameraOtherSettingListView cameraSettingContentOther,
      @NonNull CameraPhotoSettingListView cameraSettingContentPhoto,
      @NonNull CameraVideoSettingListView cameraSettingContentVideo,
      @NonNull FrameLayout cameraSettingTitleBar, @NonNull ImageView cameraTabIndicator,
      @NonNull ImageView cameraTabOther, @NonNull ImageView cameraTabPhoto,
      @NonNull ImageView cameraTabVideo, @NonNull ImageView imageviewBack,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cameraAdvsettingTab = cameraAdvsettingTab;
    this.cameraSettingContent = cameraSettingContent;
    this.cameraSettingContentOther = cameraSettingContentOther;
    this.cameraSettingContentPhoto = cameraSettingContentPhoto;
    this.cameraSettingContentVideo = cameraSettingContentVideo;
    this.cameraSettingTitleBar = cameraSettingTitleBar;
    this.cameraTabIndicator = cameraTabIndicator;
    this.cameraTabOther = cameraTabOther;
    this.cameraTabPhoto = cameraTabPhoto;
    this.cameraTabVideo = cameraTabVideo;
    this.imageviewBack = imageviewBack;
    this.textviewTitle = textviewTitle;
  }

  /**
   * After inflate this returns the caller's own container, so the binding does not own its root
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetCameraAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but Java callers can still pass null. Without a parent
    // the inflated views would have nowhere to attach and bind would have no root, so null is
    // rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not kept.
    // The lookups in bind then search parent.
    inflater.inflate(R.layout.uxsdk_widget_camera_advanced_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetCameraAdvancedSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A successful run returns from inside this block, so reaching the code after it always means
    // a lookup failed. The lookups run in the same order as the constructor's parameters.
    missingId: {
      id = R.id.camera_advsetting_tab;
      // Looks the id up under rootView and casts the result to the declared type. A view with this
      // id but a different class throws ClassCastException rather than yielding null.
      TabBarView cameraAdvsettingTab = ViewBindings.findChildViewById(rootView, id);
      if (cameraAdvsettingTab == null) {
        break missingId;
      }

      id = R.id.camera_setting_content;
      ParentChildrenViewAnimator cameraSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingContent == null) {
        break missingId;
      }

      id = R.id.camera_setting_content_other;
      CameraOtherSettingListView cameraSettingContentOther = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingContentOther == null) {
        break missingId;
      }

      id = R.id.camera_setting_content_photo;
      CameraPhotoSettingListView cameraSettingContentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingContentPhoto == null) {
        break missingId;
      }

      id = R.id.camera_setting_content_video;
      CameraVideoSettingListView cameraSettingContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingContentVideo == null) {
        break missingId;
      }

      id = R.id.camera_setting_title_bar;
      FrameLayout cameraSettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingTitleBar == null) {
        break missingId;
      }

      id = R.id.camera_tab_indicator;
      ImageView cameraTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cameraTabIndicator == null) {
        break missingId;
      }

      id = R.id.camera_tab_other;
      ImageView cameraTabOther = ViewBindings.findChildViewById(rootView, id);
      if (cameraTabOther == null) {
        break missingId;
      }

      id = R.id.camera_tab_photo;
      ImageView cameraTabPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cameraTabPhoto == null) {
        break missingId;
      }

      id = R.id.camera_tab_video;
      ImageView cameraTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraTabVideo == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      ImageView imageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so every field of the new binding is
      // non-null.
      return new UxsdkWidgetCameraAdvancedSettingBinding(rootView, cameraAdvsettingTab,
          cameraSettingContent, cameraSettingContentOther, cameraSettingContentPhoto,
          cameraSettingContentVideo, cameraSettingTitleBar, cameraTabIndicator, cameraTabOther,
          cameraTabPhoto, cameraTabVideo, imageviewBack, textviewTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // camera_setting_content is absent, id still holds R.id.camera_setting_content at the break,
    // and the message ends with that id's full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
