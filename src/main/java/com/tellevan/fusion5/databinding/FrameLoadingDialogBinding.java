/*
 * Wraps the frame_loading_dialog layout. Its root LinearLayout is exposed both as the root and as
 * the loading field, next to the tvLoadingText child. inflate creates the view tree and passes it
 * to bind, which finds the text view by id and throws if it is not there.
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

public final class FrameLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for each of these two fields.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvLoadingText;

  private FrameLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading,
      @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; the view is added
    // below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.frame_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLoadingDialogBinding bind(@NonNull View rootView) {
    LinearLayout loading = (LinearLayout) rootView;

    int id;
    // Breaking out of this block leaves id holding the id that was not found, and the code after
    // the block turns that id into a resource name.
    missingId: {
      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new FrameLoadingDialogBinding((LinearLayout) rootView, loading, tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the text view is missing, the message is the fixed prefix followed by the resource name
    // of R.id.tvLoadingText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
