/*
 * Wraps the views of the uxsdk_edit_text_dialog layout as typed fields, so callers need not look
 * each one up. Either inflate overload builds the layout and hands its root to bind. bind can also
 * take a root inflated elsewhere; it finds every required child by ID and only then calls the
 * private constructor. A finished binding therefore holds no null fields and keeps no state beyond
 * these view references.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkEditTextDialogBinding implements ViewBinding {
  /**
   * Root of the layout, and the same object as container, because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearContentDialog;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editTextDialogContent;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewDialogMessage;

  @NonNull
  public final TextView textViewDialogTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private UxsdkEditTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearContentDialog, @NonNull ConstraintLayout container,
      @NonNull EditText editTextDialogContent, @NonNull TextView textViewAction,
      @NonNull TextView textViewCancel, @NonNull TextView textViewDialogMessage,
      @NonNull TextView textViewDialogTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clearContentDialog = clearContentDialog;
    this.container = container;
    this.editTextDialogContent = editTextDialogContent;
    this.textViewAction = textViewAction;
    this.textViewCancel = textViewCancel;
    this.textViewDialogMessage = textViewDialogMessage;
    this.textViewDialogTitle = textViewDialogTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkEditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; when attaching is requested, addView does it separately.
    View root = inflater.inflate(R.layout.uxsdk_edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkEditTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was seeking.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.clear_content_dialog;
      ImageView clearContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (clearContentDialog == null) {
        break missingId;
      }

      // The root itself is the container. findChildViewById searches only below the root, so the
      // root is cast instead of looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edit_text_dialog_content;
      EditText editTextDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogContent == null) {
        break missingId;
      }

      id = R.id.text_view_action;
      TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.text_view_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.text_view_dialog_message;
      TextView textViewDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogMessage == null) {
        break missingId;
      }

      id = R.id.text_view_dialog_title;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new UxsdkEditTextDialogBinding((ConstraintLayout) rootView, clearContentDialog,
          container, editTextDialogContent, textViewAction, textViewCancel, textViewDialogMessage,
          textViewDialogTitle, viewSeparator);
    }
    // getResourceName turns the int ID into its full name. For example, a layout lacking
    // edit_text_dialog_content yields a message ending in :id/edit_text_dialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
