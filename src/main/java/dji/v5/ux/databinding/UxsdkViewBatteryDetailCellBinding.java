/*
 * Maps the battery detail cell layout, a RelativeLayout holding a BatteryVerticalProgressBar and a
 * TextView, onto a holder. inflate builds the cell and hands its root to bind. bind resolves the
 * progress bar first and then the text. It throws a NullPointerException with the resource name of
 * the first view that is missing.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.widget.battery.BatteryVerticalProgressBar;

public final class UxsdkViewBatteryDetailCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BatteryVerticalProgressBar batteryPartPgb;

  @NonNull
  public final TextView batteryPartTv;

  private UxsdkViewBatteryDetailCellBinding(@NonNull RelativeLayout rootView,
      @NonNull BatteryVerticalProgressBar batteryPartPgb, @NonNull TextView batteryPartTv) {
    this.rootView = rootView;
    this.batteryPartPgb = batteryPartPgb;
    this.batteryPartTv = batteryPartTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkViewBatteryDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkViewBatteryDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated detached, so parent only contributes layout params. With attachToParent
    // true the cell is appended as the parent's last child, and parent must then be non-null.
    View root = inflater.inflate(R.layout.uxsdk_view_battery_detail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkViewBatteryDetailCellBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.battery_part_pgb;
      BatteryVerticalProgressBar batteryPartPgb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPartPgb == null) {
        break missingId;
      }

      id = R.id.battery_part_tv;
      TextView batteryPartTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryPartTv == null) {
        break missingId;
      }

      // The root is passed as-is and must be the RelativeLayout itself; any other root type fails
      // this cast.
      return new UxsdkViewBatteryDetailCellBinding((RelativeLayout) rootView, batteryPartPgb,
          batteryPartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
