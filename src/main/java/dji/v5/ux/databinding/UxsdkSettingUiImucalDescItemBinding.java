/*
 * Binds the uxsdk_setting_ui_imucal_desc_item layout to a typed holder. inflate builds the view
 * tree and hands its root to bind. bind finds the one required TextView by id and wraps it with
 * the root in an immutable object. If the view is absent, it fails at once with a
 * NullPointerException that names the id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkSettingUiImucalDescItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingUiImucalDescTv;

  private UxsdkSettingUiImucalDescItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingUiImucalDescTv) {
    this.rootView = rootView;
    this.settingUiImucalDescTv = settingUiImucalDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingUiImucalDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingUiImucalDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uxsdk_setting_ui_imucal_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingUiImucalDescItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.setting_ui_imucal_desc_tv;
      TextView settingUiImucalDescTv = ViewBindings.findChildViewById(rootView, id);
      if (settingUiImucalDescTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout or
      // this throws ClassCastException.
      return new UxsdkSettingUiImucalDescItemBinding((LinearLayout) rootView,
          settingUiImucalDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
