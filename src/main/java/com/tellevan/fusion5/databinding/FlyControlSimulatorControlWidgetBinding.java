/*
 * Wraps a layout whose root is itself a SimulatorControlWidget, so the binding holds the same
 * widget under both getRoot and widgetSimulatorControl. inflate builds the layout and bind casts
 * the root. There are no child lookups, so no view can be reported missing.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellevan.fusion5.R;

import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget;

public final class FlyControlSimulatorControlWidgetBinding implements ViewBinding {
  @NonNull
  private final SimulatorControlWidget rootView;

  @NonNull
  public final SimulatorControlWidget widgetSimulatorControl;

  private FlyControlSimulatorControlWidgetBinding(@NonNull SimulatorControlWidget rootView,
      @NonNull SimulatorControlWidget widgetSimulatorControl) {
    this.rootView = rootView;
    this.widgetSimulatorControl = widgetSimulatorControl;
  }

  @Override
  @NonNull
  public SimulatorControlWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyControlSimulatorControlWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyControlSimulatorControlWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the widget, not parent. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fly_control_simulator_control_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyControlSimulatorControlWidgetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    SimulatorControlWidget widgetSimulatorControl = (SimulatorControlWidget) rootView;

    return new FlyControlSimulatorControlWidgetBinding((SimulatorControlWidget) rootView,
        widgetSimulatorControl);
  }
}
