/*
 * Gives typed access to the item_keycontrol_list layout, a ConstraintLayout root with an operator
 * name text view and a tick image. inflate creates the tree and passes it to bind, which looks up
 * both children by id and throws, naming the first one that is missing.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemKeycontrolListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperatorName;

  /**
   * Holds an ImageView despite the tv prefix, because bind looks up tv_tick as an ImageView.
   */
  @NonNull
  public final ImageView tvTick;

  private ItemKeycontrolListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperatorName, @NonNull ImageView tvTick) {
    this.rootView = rootView;
    this.tvOperatorName = tvOperatorName;
    this.tvTick = tvTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeycontrolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeycontrolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the check below decides whether to attach the view.
    View root = inflater.inflate(R.layout.item_keycontrol_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeycontrolListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view that was not found; if tv_operator_name is missing, tv_tick is
    // never searched.
    missingId: {
      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_tick;
      ImageView tvTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTick == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemKeycontrolListBinding((ConstraintLayout) rootView, tvOperatorName, tvTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing id, for example
    // that of R.id.tv_tick when only the tick is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
