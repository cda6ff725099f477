/*
 * Wraps the root ConstraintLayout of R.layout.uxsdk_fragment_rc_calibration, which exposes no
 * child views. inflate builds the layout and passes the root to bind, which only checks and casts
 * the root.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dji.v5.ux.R;

public final class UxsdkFragmentRcCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UxsdkFragmentRcCalibrationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentRcCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentRcCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uxsdk_fragment_rc_calibration, parent, false);
    // Adding is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentRcCalibrationBinding bind(@NonNull View rootView) {
    // No child lookups happen, so a null root is the only input rejected before the cast, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails the cast with ClassCastException.
    return new UxsdkFragmentRcCalibrationBinding((ConstraintLayout) rootView);
  }
}
