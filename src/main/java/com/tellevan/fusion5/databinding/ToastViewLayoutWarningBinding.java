/*
 * Holds the views of the toast_view_layout_warning layout: the root LinearLayout, the nested toast
 * LinearLayout and the tvToastContent TextView. Callers inflate or bind once and then read the
 * public fields directly. getRoot returns the same LinearLayout that bind received.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ToastViewLayoutWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id R.id.toast among the views beneath the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final TextView tvToastContent;

  private ToastViewLayoutWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toast, @NonNull TextView tvToastContent) {
    this.rootView = rootView;
    this.toast = toast;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewLayoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewLayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_view_layout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewLayoutWarningBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // toast is resolved first and tvToastContent second. When both are missing, the exception
      // names only toast.
      id = R.id.toast;
      LinearLayout toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tvToastContent;
      TextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // Construction happens only after both lookups returned non-null, so the @NonNull
      // annotations on the fields hold.
      return new ToastViewLayoutWarningBinding((LinearLayout) rootView, toast, tvToastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
