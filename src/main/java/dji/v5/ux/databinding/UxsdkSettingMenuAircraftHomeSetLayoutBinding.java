/*
 * Binds six views of the uxsdk_setting_menu_aircraft_home_set_layout layout: a LinearLayout
 * container, a DividerRelativeLayout row with its summary text, and three image views. The layout
 * is inflated directly into a required parent, which then serves as the binding's root. bind
 * resolves every view under that root by id. Construction succeeds only when all six are found;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.DividerRelativeLayout;

public final class UxsdkSettingMenuAircraftHomeSetLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, rather than a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout settingLinearFlycView;

  @NonNull
  public final DividerRelativeLayout settingMenuFlycHomeSet;

  @NonNull
  public final TextView settingMenuFlycHomeSetSummary;

  @NonNull
  public final ImageView settingMenuFlycHomepointNow;

  @NonNull
  public final ImageView settingMenuFlycHomepointRcA;

  @NonNull
  public final ImageView settingMenuFlycHomepointRcB;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private UxsdkSettingMenuAircraftHomeSetLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout settingLinearFlycView,
      @NonNull DividerRelativeLayout settingMenuFlycHomeSet,
      @NonNull TextView settingMenuFlycHomeSetSummary, @NonNull ImageView settingMenuFlycHomepointNow,
      @NonNull ImageView settingMenuFlycHomepointRcA,
      @NonNull ImageView settingMenuFlycHomepointRcB) {
    this.rootView = rootView;
    this.settingLinearFlycView = settingLinearFlycView;
    this.settingMenuFlycHomeSet = settingMenuFlycHomeSet;
    this.settingMenuFlycHomeSetSummary = settingMenuFlycHomeSetSummary;
    this.settingMenuFlycHomepointNow = settingMenuFlycHomepointNow;
    this.settingMenuFlycHomepointRcA = settingMenuFlycHomepointRcA;
    this.settingMenuFlycHomepointRcB = settingMenuFlycHomepointRcB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuAircraftHomeSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected up front, since the layout is added into parent and parent then becomes the root
    // that bind searches; a null would leave no container to add to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Unlike a three-argument call with false, this form attaches the inflated content to parent,
    // so the ids below are found under parent.
    inflater.inflate(R.layout.uxsdk_setting_menu_aircraft_home_set_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkSettingMenuAircraftHomeSetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The ids are checked in the order they are declared; if both setting_menu_flyc_homepoint_rc_a
    // and setting_menu_flyc_homepoint_rc_b are absent, only rc_a is reported.
    missingId: {
      id = R.id.setting_linear_flyc_view;
      LinearLayout settingLinearFlycView = ViewBindings.findChildViewById(rootView, id);
      if (settingLinearFlycView == null) {
        break missingId;
      }

      id = R.id.setting_menu_flyc_home_set;
      DividerRelativeLayout settingMenuFlycHomeSet = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuFlycHomeSet == null) {
        break missingId;
      }

      id = R.id.setting_menu_flyc_home_set_summary;
      TextView settingMenuFlycHomeSetSummary = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuFlycHomeSetSummary == null) {
        break missingId;
      }

      id = R.id.setting_menu_flyc_homepoint_now;
      ImageView settingMenuFlycHomepointNow = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuFlycHomepointNow == null) {
        break missingId;
      }

      id = R.id.setting_menu_flyc_homepoint_rc_a;
      ImageView settingMenuFlycHomepointRcA = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuFlycHomepointRcA == null) {
        break missingId;
      }

      id = R.id.setting_menu_flyc_homepoint_rc_b;
      ImageView settingMenuFlycHomepointRcB = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuFlycHomepointRcB == null) {
        break missingId;
      }

      // The root is passed without a cast here, so any View type works as the root, unlike the
      // RelativeLayout-typed root of the chart binding.
      return new UxsdkSettingMenuAircraftHomeSetLayoutBinding(rootView, settingLinearFlycView,
          settingMenuFlycHomeSet, settingMenuFlycHomeSetSummary, settingMenuFlycHomepointNow,
          settingMenuFlycHomepointRcA, settingMenuFlycHomepointRcB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
