/*
 * Binds the IMU calibration view, a LinearLayout root holding images, texts, a ProgressBar, nested
 * LinearLayouts and three included description items. inflate creates the root without attaching
 * it, optionally adds it to parent, and passes it to bind, which resolves every view by id in a
 * fixed sequence. The three description items are bound through
 * UxsdkSettingUiImucalDescItemBinding.bind, so this binding holds those nested bindings rather
 * than raw views. The first view that cannot be found aborts binding with a NullPointerException
 * naming its id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkSettingUiImuCalViewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the passed view to LinearLayout, so binding any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imuCalCloseImg;

  @NonNull
  public final LinearLayout imuCalLeftBotomLy;

  @NonNull
  public final ImageView imuCalLeftContentImg;

  @NonNull
  public final TextView imuCalPageTv;

  @NonNull
  public final ProgressBar imuCalPgb;

  @NonNull
  public final TextView imuCalPgbTv;

  @NonNull
  public final LinearLayout imuCalProcessLy;

  /**
   * Nested bindings for the included items; their views are reached through these objects, each
   * built by UxsdkSettingUiImucalDescItemBinding.bind on the found view.
   */
  @NonNull
  public final UxsdkSettingUiImucalDescItemBinding imuCalRightDescLy1;

  @NonNull
  public final UxsdkSettingUiImucalDescItemBinding imuCalRightDescLy2;

  @NonNull
  public final UxsdkSettingUiImucalDescItemBinding imuCalRightDescLy3;

  @NonNull
  public final TextView imuCalStartTv;

  @NonNull
  public final ImageView imuCalStatusImg;

  @NonNull
  public final LinearLayout imuCalStatusLy;

  @NonNull
  public final TextView imuCalStatusOptTv;

  @NonNull
  public final TextView imuCalStatusRestartTv;

  @NonNull
  public final TextView imuCalStatusTv;

  /**
   * Private: instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private UxsdkSettingUiImuCalViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imuCalCloseImg, @NonNull LinearLayout imuCalLeftBotomLy,
      @NonNull ImageView imuCalLeftContentImg, @NonNull TextView imuCalPageTv,
      @NonNull ProgressBar imuCalPgb, @NonNull TextView imuCalPgbTv,
      @NonNull LinearLayout imuCalProcessLy,
      @NonNull UxsdkSettingUiImucalDescItemBinding imuCalRightDescLy1,
      @NonNull UxsdkSettingUiImucalDescItemBinding imuCalRightDescLy2,
      @NonNull UxsdkSettingUiImucalDescItemBinding imuCalRightDescLy3,
      @NonNull TextView imuCalStartTv, @NonNull ImageView imuCalStatusImg,
      @NonNull LinearLayout imuCalStatusLy, @NonNull TextView imuCalStatusOptTv,
      @NonNull TextView imuCalStatusRestartTv, @NonNull TextView imuCalStatusTv) {
    this.rootView = rootView;
    this.imuCalCloseImg = imuCalCloseImg;
    this.imuCalLeftBotomLy = imuCalLeftBotomLy;
    this.imuCalLeftContentImg = imuCalLeftContentImg;
    this.imuCalPageTv = imuCalPageTv;
    this.imuCalPgb = imuCalPgb;
    this.imuCalPgbTv = imuCalPgbTv;
    this.imuCalProcessLy = imuCalProcessLy;
    this.imuCalRightDescLy1 = imuCalRightDescLy1;
    this.imuCalRightDescLy2 = imuCalRightDescLy2;
    this.imuCalRightDescLy3 = imuCalRightDescLy3;
    this.imuCalStartTv = imuCalStartTv;
    this.imuCalStatusImg = imuCalStatusImg;
    this.imuCalStatusLy = imuCalStatusLy;
    this.imuCalStatusOptTv = imuCalStatusOptTv;
    this.imuCalStatusRestartTv = imuCalStatusRestartTv;
    this.imuCalStatusTv = imuCalStatusTv;
  }

  /**
   * Narrowed to LinearLayout, so callers can use the root's layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingUiImuCalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingUiImuCalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which is what
    // bind needs; passing parent still lets its layout params be generated.
    View root = inflater.inflate(R.layout.uxsdk_setting_ui_imu_cal_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingUiImuCalViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id and breaks out on null, so the error names the first missing view
    // in this order; e.g. if imu_cal_close_img and imu_cal_status_tv are both absent, only
    // imu_cal_close_img is reported.
    missingId: {
      ImageView imuCalCloseImg = ViewBindings.findChildViewById(rootView, R.id.imu_cal_close_img);
      if (imuCalCloseImg == null) {
        id = R.id.imu_cal_close_img;
        break missingId;
      }

      LinearLayout imuCalLeftBotomLy = ViewBindings.findChildViewById(rootView, R.id.imu_cal_left_botom_ly);
      if (imuCalLeftBotomLy == null) {
        id = R.id.imu_cal_left_botom_ly;
        break missingId;
      }

      ImageView imuCalLeftContentImg = ViewBindings.findChildViewById(rootView, R.id.imu_cal_left_content_img);
      if (imuCalLeftContentImg == null) {
        id = R.id.imu_cal_left_content_img;
        break missingId;
      }

      TextView imuCalPageTv = ViewBindings.findChildViewById(rootView, R.id.imu_cal_page_tv);
      if (imuCalPageTv == null) {
        id = R.id.imu_cal_page_tv;
        break missingId;
      }

      ProgressBar imuCalPgb = ViewBindings.findChildViewById(rootView, R.id.imu_cal_pgb);
      if (imuCalPgb == null) {
        id = R.id.imu_cal_pgb;
        break missingId;
      }

      TextView imuCalPgbTv = ViewBindings.findChildViewById(rootView, R.id.imu_cal_pgb_tv);
      if (imuCalPgbTv == null) {
        id = R.id.imu_cal_pgb_tv;
        break missingId;
      }

      LinearLayout imuCalProcessLy = ViewBindings.findChildViewById(rootView, R.id.imu_cal_process_ly);
      if (imuCalProcessLy == null) {
        id = R.id.imu_cal_process_ly;
        break missingId;
      }

      // Looked up as a plain View because it is only passed on as the root for the nested
      // binding's bind.
      View imuCalRightDescLy1 = ViewBindings.findChildViewById(rootView, R.id.imu_cal_right_desc_ly1);
      if (imuCalRightDescLy1 == null) {
        id = R.id.imu_cal_right_desc_ly1;
        break missingId;
      }
      // Runs only after the null check above, so the nested bind receives a real view; if that
      // bind throws, the later lookups never run.
      UxsdkSettingUiImucalDescItemBinding binding_imuCalRightDescLy1 = UxsdkSettingUiImucalDescItemBinding.bind(imuCalRightDescLy1);

      // Each of the three items is checked and bound in turn, so a missing imu_cal_right_desc_ly2
      // is reported only after item 1 has already been bound.
      View imuCalRightDescLy2 = ViewBindings.findChildViewById(rootView, R.id.imu_cal_right_desc_ly2);
      if (imuCalRightDescLy2 == null) {
        id = R.id.imu_cal_right_desc_ly2;
        break missingId;
      }
      UxsdkSettingUiImucalDescItemBinding binding_imuCalRightDescLy2 = UxsdkSettingUiImucalDescItemBinding.bind(imuCalRightDescLy2);

      View imuCalRightDescLy3 = ViewBindings.findChildViewById(rootView, R.id.imu_cal_right_desc_ly3);
      if (imuCalRightDescLy3 == null) {
        id = R.id.imu_cal_right_desc_ly3;
        break missingId;
      }
      UxsdkSettingUiImucalDescItemBinding binding_imuCalRightDescLy3 = UxsdkSettingUiImucalDescItemBinding.bind(imuCalRightDescLy3);

      TextView imuCalStartTv = ViewBindings.findChildViewById(rootView, R.id.imu_cal_start_tv);
      if (imuCalStartTv == null) {
        id = R.id.imu_cal_start_tv;
        break missingId;
      }

      ImageView imuCalStatusImg = ViewBindings.findChildViewById(rootView, R.id.imu_cal_status_img);
      if (imuCalStatusImg == null) {
        id = R.id.imu_cal_status_img;
        break missingId;
      }

      LinearLayout imuCalStatusLy = ViewBindings.findChildViewById(rootView, R.id.imu_cal_status_ly);
      if (imuCalStatusLy == null) {
        id = R.id.imu_cal_status_ly;
        break missingId;
      }

      TextView imuCalStatusOptTv = ViewBindings.findChildViewById(rootView, R.id.imu_cal_status_opt_tv);
      if (imuCalStatusOptTv == null) {
        id = R.id.imu_cal_status_opt_tv;
        break missingId;
      }

      TextView imuCalStatusRestartTv = ViewBindings.findChildViewById(rootView, R.id.imu_cal_status_restart_tv);
      if (imuCalStatusRestartTv == null) {
        id = R.id.imu_cal_status_restart_tv;
        break missingId;
      }

      // This is the last required view; once it is found, every field of the binding is non-null.
      TextView imuCalStatusTv = ViewBindings.findChildViewById(rootView, R.id.imu_cal_status_tv);
      if (imuCalStatusTv == null) {
        id = R.id.imu_cal_status_tv;
        break missingId;
      }

      // The root is cast to LinearLayout here, matching getRoot's return type; the three nested
      // binding objects, not their views, are stored.
      return new UxsdkSettingUiImuCalViewBinding((LinearLayout) rootView, imuCalCloseImg,
          imuCalLeftBotomLy, imuCalLeftContentImg, imuCalPageTv, imuCalPgb, imuCalPgbTv,
          imuCalProcessLy, binding_imuCalRightDescLy1, binding_imuCalRightDescLy2,
          binding_imuCalRightDescLy3, imuCalStartTv, imuCalStatusImg, imuCalStatusLy,
          imuCalStatusOptTv, imuCalStatusRestartTv, imuCalStatusTv);
    }
    // The id is resolved to its resource name so the message identifies the missing view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
