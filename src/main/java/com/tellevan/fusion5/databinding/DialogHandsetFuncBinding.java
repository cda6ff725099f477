/*
 * Binds the dialog_handset_func layout, whose ConstraintLayout root holds the TabLayout keyTabs,
 * the RecyclerView rvKey and the TextView tvKeyTitle. inflate builds the tree and delegates to
 * bind. bind looks up the three children in the order key_tabs, rv_key, tv_key_title, and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tellevan.fusion5.R;

public final class DialogHandsetFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout keyTabs;

  @NonNull
  public final RecyclerView rvKey;

  @NonNull
  public final TextView tvKeyTitle;

  private DialogHandsetFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout keyTabs, @NonNull RecyclerView rvKey, @NonNull TextView tvKeyTitle) {
    this.rootView = rootView;
    this.keyTabs = keyTabs;
    this.rvKey = rvKey;
    this.tvKeyTitle = tvKeyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandsetFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandsetFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the returned root is the inflated
    // layout; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_handset_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandsetFuncBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the view that was not found, which the code after the
    // block uses for the message.
    missingId: {
      id = R.id.key_tabs;
      TabLayout keyTabs = ViewBindings.findChildViewById(rootView, id);
      if (keyTabs == null) {
        break missingId;
      }

      id = R.id.rv_key;
      RecyclerView rvKey = ViewBindings.findChildViewById(rootView, id);
      if (rvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_title;
      TextView tvKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, because any other type fails the cast with a
      // ClassCastException.
      return new DialogHandsetFuncBinding((ConstraintLayout) rootView, keyTabs, rvKey, tvKeyTitle);
    }
    // Reached only through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
