/*
 * Binds the widget list layout to its RecyclerView. inflate builds
 * R.layout.uxsdk_fragment_widget_list and passes the root to bind. bind finds
 * recyclerview_widgets, or throws naming that id, and stores it with the ConstraintLayout root.
 * Callers work with the list through the recyclerviewWidgets field.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkFragmentWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewWidgets;

  private UxsdkFragmentWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewWidgets) {
    this.rootView = rootView;
    this.recyclerviewWidgets = recyclerviewWidgets;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies LayoutParams. Attaching is done below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_fragment_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentWidgetListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup of recyclerview_widgets breaks out past the return, leaving id set to
    // R.id.recyclerview_widgets for the message.
    missingId: {
      id = R.id.recyclerview_widgets;
      RecyclerView recyclerviewWidgets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWidgets == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new UxsdkFragmentWidgetListBinding((ConstraintLayout) rootView, recyclerviewWidgets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
