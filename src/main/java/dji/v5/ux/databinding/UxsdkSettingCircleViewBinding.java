/*
 * Wraps the uxsdk_setting_circle_view layout, which exposes no child views, so the binding holds
 * only its root; inflate creates that root and bind checks it for null and wraps it.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.v5.ux.R;

public final class UxsdkSettingCircleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UxsdkSettingCircleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned root is the layout's own view; it is attached by
    // addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.uxsdk_setting_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingCircleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UxsdkSettingCircleViewBinding(rootView);
  }
}
