/*
 * Binds the dialog_handset_key layout, a ConstraintLayout root whose single required child is the
 * RecyclerView rvKey. bind returns the binding when rv_key is found and otherwise throws a
 * NullPointerException carrying that id's resource name.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class DialogHandsetKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvKey;

  private DialogHandsetKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvKey) {
    this.rootView = rootView;
    this.rvKey = rvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandsetKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandsetKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. With attachToParent true, the view is added
    // explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_handset_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandsetKeyBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id at R.id.rv_key, so the message can only name
    // that view.
    missingId: {
      id = R.id.rv_key;
      RecyclerView rvKey = ViewBindings.findChildViewById(rootView, id);
      if (rvKey == null) {
        break missingId;
      }

      // getRoot returns this cast root, so the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogHandsetKeyBinding((ConstraintLayout) rootView, rvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
