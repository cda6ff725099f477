/*
 * Declares the typed fields for the plate detail layout, a PhotoView for the image and a
 * ConstraintLayout named rootView, on top of the data binding base class. The static overloads
 * resolve the default component when none is passed and hand the layout ID to ViewDataBinding.
 * ViewDataBinding builds the concrete subclass, which feeds the found views to the protected
 * constructor.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.tellevan.fusion5.R;

public abstract class FragmentPlateDetailBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final ConstraintLayout rootView;

  protected FragmentPlateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivImage, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; with false, root is
    // still used for the layout params.
    return ViewDataBinding.<FragmentPlateDetailBinding>inflateInternal(inflater, R.layout.fragment_plate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout params from a container until it is added
    // somewhere.
    return ViewDataBinding.<FragmentPlateDetailBinding>inflateInternal(inflater, R.layout.fragment_plate_detail, null, false, component);
  }

  public static FragmentPlateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the base class finds or creates for this layout, cast back from
    // ViewDataBinding.
    return (FragmentPlateDetailBinding)bind(component, view, R.layout.fragment_plate_detail);
  }
}
