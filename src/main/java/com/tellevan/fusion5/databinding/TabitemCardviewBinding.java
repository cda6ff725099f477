/*
 * Wraps the tabitem_cardview layout, whose root is a CardView, together with its cvText label.
 * bind treats the root itself as the card and looks up only the label by id, throwing with that
 * id's name when it is absent.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

@SuppressWarnings("unused")
public final class TabitemCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; both fields hold the root card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cvText;

  private TabitemCardviewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView cvText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvText = cvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabitemCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabitemCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card root rather than the parent. Attaching
    // happens afterwards, and it throws at addView if parent is null.
    View root = inflater.inflate(R.layout.tabitem_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabitemCardviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root, so it is cast rather than searched for. A root that is not a
      // CardView throws ClassCastException before any id check.
      CardView cardView = (CardView) rootView;

      id = R.id.cvText;
      TextView cvText = ViewBindings.findChildViewById(rootView, id);
      if (cvText == null) {
        break missingId;
      }

      return new TabitemCardviewBinding((CardView) rootView, cardView, cvText);
    }
    // Reached only when cvText is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
