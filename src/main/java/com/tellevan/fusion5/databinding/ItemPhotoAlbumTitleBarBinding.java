/*
 * Wraps a layout whose root view is itself a MagicIndicator, so no child lookup is needed. getRoot
 * and the public mMagicIndicator field point at the same object, and inflate follows the
 * detach-then-optionally-add pattern before calling bind.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellevan.fusion5.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ItemPhotoAlbumTitleBarBinding implements ViewBinding {
  @NonNull
  private final MagicIndicator rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  private ItemPhotoAlbumTitleBarBinding(@NonNull MagicIndicator rootView,
      @NonNull MagicIndicator mMagicIndicator) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
  }

  @Override
  @NonNull
  public MagicIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAlbumTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the indicator comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAlbumTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_photo_album_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAlbumTitleBarBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the casts below would otherwise pass it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so both constructor arguments are this one reference. A
    // non-MagicIndicator root throws ClassCastException.
    MagicIndicator magicIndicator = (MagicIndicator) rootView;

    return new ItemPhotoAlbumTitleBarBinding((MagicIndicator) rootView, magicIndicator);
  }
}
