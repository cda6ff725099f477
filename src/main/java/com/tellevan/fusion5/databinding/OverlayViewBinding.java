/*
 * Holds typed references to the four id-bearing views of the overlay_view layout, plus the
 * bindable vm variable, and supplies the static factories that create or attach such a binding.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.overlay_view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead. setVm is abstract, so the concrete subclass
 * decides how a new vm schedules a rebind, while getVm simply reads mVm back.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.view.windowview.FloatMainViewModel;

@SuppressWarnings("unused")
public abstract class OverlayViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat btnExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Current view model. It stays null until setVm is called, and the subclass reads it on every
   * binding pass and whenever it writes the switch state back.
   */
  @Bindable
  protected FloatMainViewModel mVm;

  /**
   * _localFieldCount sizes the library's table of observed fields, so it must cover every observer
   * slot a subclass registers; the subclass passes 1 and uses only slot 0.
   */
  protected OverlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat btnExpand, LinearLayout llExpand, LinearLayout llLeft, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.llExpand = llExpand;
    this.llLeft = llLeft;
    this.root = root;
  }

  public abstract void setVm(@Nullable FloatMainViewModel vm);

  @Nullable
  public FloatMainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
  ) {
    // attachToRoot is passed through unchanged, so with true the view is added to root by the
    // library.
    return ViewDataBinding.<OverlayViewBinding>inflateInternal(inflater, R.layout.overlay_view, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ parameters are not resolved against any
    // container.
    return ViewDataBinding.<OverlayViewBinding>inflateInternal(inflater, R.layout.overlay_view, null, false, component);
  }

  @NonNull
  public static OverlayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was laid out from overlay_view, because the library picks
    // the binding class from that layout id.
    return (OverlayViewBinding)bind(component, view, R.layout.overlay_view);
  }
}
