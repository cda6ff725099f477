/*
 * Holds typed references to the update prompt dialog layout: three buttons, a close icon, a logo
 * image, a NumberProgressBar, a NestedScrollView and four TextViews under a ConstraintLayout root.
 * inflate builds the layout and passes the root to bind. bind looks up all eleven child views by
 * id and throws, naming the first one it cannot find. The constructor is private, so a binding
 * always comes from bind and never holds a null view.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;
import com.xuexiang.xupdate.widget.NumberProgressBar;

public final class DialogUpdatePrompterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are looked up first, so if several views are missing, the error names a
   * button before any image or text view.
   */
  @NonNull
  public final Button btnBackgroundUpdate;

  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUpdateLogo;

  @NonNull
  public final NumberProgressBar npbProgress;

  @NonNull
  public final NestedScrollView nsvUpdate;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateSize;

  @NonNull
  public final TextView tvUpdateSub;

  @NonNull
  public final TextView tvUpdateTitle;

  private DialogUpdatePrompterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackgroundUpdate, @NonNull Button btnIgnore, @NonNull Button btnUpdate,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivUpdateLogo,
      @NonNull NumberProgressBar npbProgress, @NonNull NestedScrollView nsvUpdate,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateSize, @NonNull TextView tvUpdateSub,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnBackgroundUpdate = btnBackgroundUpdate;
    this.btnIgnore = btnIgnore;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivUpdateLogo = ivUpdateLogo;
    this.npbProgress = npbProgress;
    this.nsvUpdate = nsvUpdate;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateSize = tvUpdateSize;
    this.tvUpdateSub = tvUpdateSub;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePrompterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePrompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog's own root, not parent. When
    // attachToParent is true the root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_update_prompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePrompterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here and jumps past the return to the throw below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.btnBackgroundUpdate;
      Button btnBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      Button btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUpdateLogo;
      AppCompatImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLogo == null) {
        break missingId;
      }

      id = R.id.npbProgress;
      NumberProgressBar npbProgress = ViewBindings.findChildViewById(rootView, id);
      if (npbProgress == null) {
        break missingId;
      }

      id = R.id.nsvUpdate;
      NestedScrollView nsvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (nsvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvUpdateSize;
      TextView tvUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSize == null) {
        break missingId;
      }

      id = R.id.tvUpdateSub;
      TextView tvUpdateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSub == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups found a view; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogUpdatePrompterBinding((ConstraintLayout) rootView, btnBackgroundUpdate,
          btnIgnore, btnUpdate, ivClose, ivUpdateLogo, npbProgress, nsvUpdate, tvUpdateInfo,
          tvUpdateSize, tvUpdateSub, tvUpdateTitle);
    }
    // getResourceName turns the id into package:type/entry form, for example
    // com.tellevan.fusion5:id/btnIgnore when btnIgnore is the first missing view. It throws
    // Resources.NotFoundException for an id the app resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
