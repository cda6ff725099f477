/*
 * Gives typed access to the checked text view in the uxsdk_expandable_checktextview_group layout.
 * The inflate overloads build that layout and pass its root to bind. bind looks up the single
 * required child and, if it is absent, throws a NullPointerException that names its ID.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkExpandableChecktextviewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView expandableGroupCheckedText;

  /**
   * Same object as rootView, because bind casts the root for this field too.
   */
  @NonNull
  public final ConstraintLayout expendableGroupLayout;

  private UxsdkExpandableChecktextviewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView expandableGroupCheckedText,
      @NonNull ConstraintLayout expendableGroupLayout) {
    this.rootView = rootView;
    this.expandableGroupCheckedText = expandableGroupCheckedText;
    this.expendableGroupLayout = expendableGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkExpandableChecktextviewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkExpandableChecktextviewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent; the root is attached
    // afterwards through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_expandable_checktextview_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkExpandableChecktextviewGroupBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so a failure message always names
    // expandable_group_checked_text.
    missingId: {
      id = R.id.expandable_group_checked_text;
      CheckedTextView expandableGroupCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (expandableGroupCheckedText == null) {
        break missingId;
      }

      // The root fills this role itself, and findChildViewById does not search the root, so the
      // root is cast; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout expendableGroupLayout = (ConstraintLayout) rootView;

      return new UxsdkExpandableChecktextviewGroupBinding((ConstraintLayout) rootView,
          expandableGroupCheckedText, expendableGroupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
