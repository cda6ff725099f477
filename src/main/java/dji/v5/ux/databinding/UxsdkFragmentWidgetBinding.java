/*
 * Wraps the root LinearLayout of R.layout.uxsdk_fragment_widget, which exposes no child views.
 * inflate builds the layout and passes the root to bind, which only checks and casts the root.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.v5.ux.R;

public final class UxsdkFragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UxsdkFragmentWidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uxsdk_fragment_widget, parent, false);
    // Adding is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentWidgetBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root is the only input rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new UxsdkFragmentWidgetBinding((LinearLayout) rootView);
  }
}
