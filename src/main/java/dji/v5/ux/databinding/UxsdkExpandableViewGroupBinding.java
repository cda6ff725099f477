/*
 * Exposes the views of the uxsdk_expandable_view_group layout as typed fields on one binding: an
 * icon, name and value text, a Switch and two background views. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves every required child by ID before calling the private
 * constructor, so a built binding never holds a null field. A missing child stops construction
 * with a NullPointerException that names that ID.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkExpandableViewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandableGroupIcon;

  @NonNull
  public final TextView expandableGroupName;

  /**
   * Typed as android.widget.Switch, so the view with this ID must be that class or a subclass;
   * otherwise assigning the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final Switch expandableGroupSwitch;

  @NonNull
  public final TextView expandableGroupValue;

  @NonNull
  public final View expandableGroupValueBg;

  /**
   * Same object as rootView, because bind casts the root for this field.
   */
  @NonNull
  public final ConstraintLayout expendableGroupLayout;

  @NonNull
  public final View expendableGroupLayoutBg;

  private UxsdkExpandableViewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandableGroupIcon, @NonNull TextView expandableGroupName,
      @NonNull Switch expandableGroupSwitch, @NonNull TextView expandableGroupValue,
      @NonNull View expandableGroupValueBg, @NonNull ConstraintLayout expendableGroupLayout,
      @NonNull View expendableGroupLayoutBg) {
    this.rootView = rootView;
    this.expandableGroupIcon = expandableGroupIcon;
    this.expandableGroupName = expandableGroupName;
    this.expandableGroupSwitch = expandableGroupSwitch;
    this.expandableGroupValue = expandableGroupValue;
    this.expandableGroupValueBg = expandableGroupValueBg;
    this.expendableGroupLayout = expendableGroupLayout;
    this.expendableGroupLayoutBg = expendableGroupLayoutBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkExpandableViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkExpandableViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_expandable_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkExpandableViewGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view it sought, so the views are checked in
    // field order and only the first missing one is reported.
    missingId: {
      id = R.id.expandable_group_icon;
      ImageView expandableGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableGroupIcon == null) {
        break missingId;
      }

      id = R.id.expandable_group_name;
      TextView expandableGroupName = ViewBindings.findChildViewById(rootView, id);
      if (expandableGroupName == null) {
        break missingId;
      }

      id = R.id.expandable_group_switch;
      Switch expandableGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expandableGroupSwitch == null) {
        break missingId;
      }

      id = R.id.expandable_group_value;
      TextView expandableGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (expandableGroupValue == null) {
        break missingId;
      }

      id = R.id.expandable_group_value_bg;
      View expandableGroupValueBg = ViewBindings.findChildViewById(rootView, id);
      if (expandableGroupValueBg == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast here; a root that is
      // not a ConstraintLayout throws ClassCastException before the last lookup runs.
      ConstraintLayout expendableGroupLayout = (ConstraintLayout) rootView;

      id = R.id.expendable_group_layout_bg;
      View expendableGroupLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (expendableGroupLayoutBg == null) {
        break missingId;
      }

      return new UxsdkExpandableViewGroupBinding((ConstraintLayout) rootView, expandableGroupIcon,
          expandableGroupName, expandableGroupSwitch, expandableGroupValue, expandableGroupValueBg,
          expendableGroupLayout, expendableGroupLayoutBg);
    }
    // For example, when expendable_group_layout_bg is the only absent view, the five earlier
    // lookups and the cast succeed, and the message ends with :id/expendable_group_layout_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
