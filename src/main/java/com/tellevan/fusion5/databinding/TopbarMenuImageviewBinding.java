/*
 * Binds the topbar_menu_imageview layout, whose root is itself the ImageView, so the holder's root
 * and ivTopRightMenu are one object. No child lookups are needed. bind fails only on a null view
 * or on one that is not an ImageView.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellevan.fusion5.R;

public final class TopbarMenuImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivTopRightMenu;

  private TopbarMenuImageviewBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivTopRightMenu) {
    this.rootView = rootView;
    this.ivTopRightMenu = ivTopRightMenu;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarMenuImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarMenuImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_menu_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarMenuImageviewBinding bind(@NonNull View rootView) {
    // Throws with the message rootView instead of returning a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not an ImageView.
    ImageView ivTopRightMenu = (ImageView) rootView;

    return new TopbarMenuImageviewBinding((ImageView) rootView, ivTopRightMenu);
  }
}
