/*
 * Holds typed references to the six value text views and two linear layouts of the
 * uxsdk_expandable_view_child layout. Inflating always goes through bind, and bind alone also
 * serves a root inflated elsewhere. bind checks each required child in turn and builds the binding
 * only after all of them are found. Nothing here sets text or visibility; callers write to the
 * fields directly.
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

public final class UxsdkExpandableViewChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childValue1;

  @NonNull
  public final TextView childValue2;

  @NonNull
  public final TextView childValue3;

  @NonNull
  public final TextView childValue4;

  @NonNull
  public final TextView childValue5;

  @NonNull
  public final TextView childValue6;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout expandableChildLayout;

  /**
   * A nested LinearLayout found by ID, unlike expandableChildLayout, which is the root.
   */
  @NonNull
  public final LinearLayout llChild2;

  private UxsdkExpandableViewChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childValue1, @NonNull TextView childValue2, @NonNull TextView childValue3,
      @NonNull TextView childValue4, @NonNull TextView childValue5, @NonNull TextView childValue6,
      @NonNull LinearLayout expandableChildLayout, @NonNull LinearLayout llChild2) {
    this.rootView = rootView;
    this.childValue1 = childValue1;
    this.childValue2 = childValue2;
    this.childValue3 = childValue3;
    this.childValue4 = childValue4;
    this.childValue5 = childValue5;
    this.childValue6 = childValue6;
    this.expandableChildLayout = expandableChildLayout;
    this.llChild2 = llChild2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkExpandableViewChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkExpandableViewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; attaching, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.uxsdk_expandable_view_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkExpandableViewChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from child_value1 through child_value6 and then ll_child_2. A break leaves id at
    // the view that was missing, so only the first absent one is named.
    missingId: {
      id = R.id.child_value1;
      TextView childValue1 = ViewBindings.findChildViewById(rootView, id);
      if (childValue1 == null) {
        break missingId;
      }

      id = R.id.child_value2;
      TextView childValue2 = ViewBindings.findChildViewById(rootView, id);
      if (childValue2 == null) {
        break missingId;
      }

      id = R.id.child_value3;
      TextView childValue3 = ViewBindings.findChildViewById(rootView, id);
      if (childValue3 == null) {
        break missingId;
      }

      id = R.id.child_value4;
      TextView childValue4 = ViewBindings.findChildViewById(rootView, id);
      if (childValue4 == null) {
        break missingId;
      }

      id = R.id.child_value5;
      TextView childValue5 = ViewBindings.findChildViewById(rootView, id);
      if (childValue5 == null) {
        break missingId;
      }

      id = R.id.child_value6;
      TextView childValue6 = ViewBindings.findChildViewById(rootView, id);
      if (childValue6 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout expandableChildLayout = (LinearLayout) rootView;

      id = R.id.ll_child_2;
      LinearLayout llChild2 = ViewBindings.findChildViewById(rootView, id);
      if (llChild2 == null) {
        break missingId;
      }

      return new UxsdkExpandableViewChildBinding((LinearLayout) rootView, childValue1, childValue2,
          childValue3, childValue4, childValue5, childValue6, expandableChildLayout, llChild2);
    }
    // If child_value4 and ll_child_2 are both missing, id still holds child_value4 when the block
    // exits, so the message ends with :id/child_value4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
