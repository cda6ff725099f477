/*
 * Binds the thermal_palette_item layout: a LinearLayout root holding an ImageButton and a
 * TextView. inflate creates the item and forwards it to bind. bind finds both children by id in
 * turn and builds the binding, or throws with the name of the first id it failed to find.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

@SuppressWarnings("unused")
public final class ThermalPaletteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are final and non-null once bind succeeds.
   */
  @NonNull
  public final ImageButton paletteIv;

  @NonNull
  public final TextView paletteTv;

  private ThermalPaletteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton paletteIv,
      @NonNull TextView paletteTv) {
    this.rootView = rootView;
    this.paletteIv = paletteIv;
    this.paletteTv = paletteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermalPaletteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermalPaletteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching, so that bind gets the item root. The root is added
    // to parent afterwards, and a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.thermal_palette_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermalPaletteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paletteIv;
      ImageButton paletteIv = ViewBindings.findChildViewById(rootView, id);
      if (paletteIv == null) {
        break missingId;
      }

      id = R.id.paletteTv;
      TextView paletteTv = ViewBindings.findChildViewById(rootView, id);
      if (paletteTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ThermalPaletteItemBinding((LinearLayout) rootView, paletteIv, paletteTv);
    }
    // For example, if paletteIv is missing, id still holds R.id.paletteIv, so that name is
    // reported and paletteTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
