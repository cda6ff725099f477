/*
 * Holds typed references to a card-rooted list cell: a thumbnail image, two corner icons and an
 * info text view. inflate inflates the layout detached, optionally adds it to the parent, and
 * passes it to bind. bind resolves the four children by id in a fixed order and throws as soon as
 * one is missing.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ItemMediafileListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView leftTopIcon;

  @NonNull
  public final ImageView rightTopIcon;

  @NonNull
  public final TextView tvMediaInfo;

  private ItemMediafileListBinding(@NonNull CardView rootView, @NonNull ImageView ivThumbnail,
      @NonNull ImageView leftTopIcon, @NonNull ImageView rightTopIcon,
      @NonNull TextView tvMediaInfo) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.leftTopIcon = leftTopIcon;
    this.rightTopIcon = rightTopIcon;
    this.tvMediaInfo = tvMediaInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediafileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes go unresolved until the card is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediafileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView by hand returns the card itself. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mediafile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediafileListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The ids are tried in order iv_thumbnail, left_top_icon, right_top_icon, tv_media_info. For
    // example, a missing right_top_icon stops the search with id holding R.id.right_top_icon, and
    // tv_media_info is never looked up.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.left_top_icon;
      ImageView leftTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftTopIcon == null) {
        break missingId;
      }

      id = R.id.right_top_icon;
      ImageView rightTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_media_info;
      TextView tvMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaInfo == null) {
        break missingId;
      }

      // rootView must be a CardView, or the cast throws ClassCastException after all four lookups
      // succeed.
      return new ItemMediafileListBinding((CardView) rootView, ivThumbnail, leftTopIcon,
          rightTopIcon, tvMediaInfo);
    }
    // The resource name rather than the integer goes into the exception message, so the failing
    // child can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
