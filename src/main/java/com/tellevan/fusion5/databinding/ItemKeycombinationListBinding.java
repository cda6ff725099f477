/*
 * Gives typed access to the item_keycombination_list layout, a ConstraintLayout root with four
 * text views and two image views. inflate builds the tree and passes it to bind. bind looks up the
 * six children by id, one after another, and throws a NullPointerException naming the first one it
 * does not find. It builds the binding only when all six are present.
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

public final class ItemKeycombinationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; an EditText in the layout would still match, since the assignment only
   * requires a TextView.
   */
  @NonNull
  public final TextView etCombination1;

  @NonNull
  public final TextView etCombination2;

  @NonNull
  public final TextView etFunction;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvIndex;

  private ItemKeycombinationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etCombination1, @NonNull TextView etCombination2,
      @NonNull TextView etFunction, @NonNull ImageView imageView, @NonNull ImageView ivDelete,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.etCombination1 = etCombination1;
    this.etCombination2 = etCombination2;
    this.etFunction = etFunction;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeycombinationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeycombinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the view is attached below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_keycombination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeycombinationListBinding bind(@NonNull View rootView) {
    int id;
    // Before every search, id is set to the id being looked for, so a break leaves it pointing at
    // the failed view. For example, if iv_delete is missing, the first four lookups succeed, id
    // holds R.id.iv_delete and tv_index is never searched.
    missingId: {
      id = R.id.et_combination1;
      TextView etCombination1 = ViewBindings.findChildViewById(rootView, id);
      if (etCombination1 == null) {
        break missingId;
      }

      id = R.id.et_combination2;
      TextView etCombination2 = ViewBindings.findChildViewById(rootView, id);
      if (etCombination2 == null) {
        break missingId;
      }

      id = R.id.et_function;
      TextView etFunction = ViewBindings.findChildViewById(rootView, id);
      if (etFunction == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ItemKeycombinationListBinding((ConstraintLayout) rootView, etCombination1,
          etCombination2, etFunction, imageView, ivDelete, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
