/*
 * Wraps a layout whose root is a SystemStatusListPanelWidget, exposing it both through getRoot and
 * through systemStatusListPanelWidget. There are no child lookups: bind only checks for null and
 * casts the root.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellevan.fusion5.R;

import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget;

public final class FlyControlSystemPanelWidgetBinding implements ViewBinding {
  @NonNull
  private final SystemStatusListPanelWidget rootView;

  @NonNull
  public final SystemStatusListPanelWidget systemStatusListPanelWidget;

  private FlyControlSystemPanelWidgetBinding(@NonNull SystemStatusListPanelWidget rootView,
      @NonNull SystemStatusListPanelWidget systemStatusListPanelWidget) {
    this.rootView = rootView;
    this.systemStatusListPanelWidget = systemStatusListPanelWidget;
  }

  @Override
  @NonNull
  public SystemStatusListPanelWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyControlSystemPanelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyControlSystemPanelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the panel widget, not parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fly_control_system_panel_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyControlSystemPanelWidgetBinding bind(@NonNull View rootView) {
    // This check throws with the message rootView, even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails with ClassCastException.
    SystemStatusListPanelWidget systemStatusListPanelWidget = (SystemStatusListPanelWidget) rootView;

    return new FlyControlSystemPanelWidgetBinding((SystemStatusListPanelWidget) rootView,
        systemStatusListPanelWidget);
  }
}
