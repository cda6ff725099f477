/*
 * Binds the RTK settings layout to a typed reference to its single RTKWidget child. inflate builds
 * the view tree from R.layout.uxsdk_fragemnt_setting_ui_rtk_layout and passes the root to bind.
 * bind checks that rtk_widget exists and casts the root to ConstraintLayout.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.accessory.RTKWidget;

public final class UxsdkFragemntSettingUiRtkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTKWidget rtkWidget;

  private UxsdkFragemntSettingUiRtkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTKWidget rtkWidget) {
    this.rootView = rootView;
    this.rtkWidget = rtkWidget;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragemntSettingUiRtkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragemntSettingUiRtkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. With attachToParent true, the root
    // is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.uxsdk_fragemnt_setting_ui_rtk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragemntSettingUiRtkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If rtk_widget is not found, break skips the return, and the throw below reports
    // R.id.rtk_widget by its resource name.
    missingId: {
      id = R.id.rtk_widget;
      RTKWidget rtkWidget = ViewBindings.findChildViewById(rootView, id);
      if (rtkWidget == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new UxsdkFragemntSettingUiRtkLayoutBinding((ConstraintLayout) rootView, rtkWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
