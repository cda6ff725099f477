/*
 * Wraps the view_thermal_zoom_widget layout, whose one required child, an AppCompatTextView with
 * id tvZoomValue, is exposed under that name. inflate adds the layout's views straight into the
 * given parent and then binds against that parent. As a result, getRoot returns the parent rather
 * than a newly inflated view.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

/**
 * Viewbinding实现类
 */
public final class ViewThermalZoomWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvZoomValue;

    private ViewThermalZoomWidgetBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvZoomValue) {
        this.rootView = rootView;
        this.tvZoomValue = tvZoomValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThermalZoomWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with a NullPointerException whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent at once, which is why the lookup
        // below searches parent.
        inflater.inflate(R.layout.view_thermal_zoom_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewThermalZoomWidgetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tvZoomValue;
            AppCompatTextView tvZoomValue = ViewBindings.findChildViewById(rootView, id);
            if (tvZoomValue == null) {
                break missingId;
            }

            return new ViewThermalZoomWidgetBinding(rootView, tvZoomValue);
        }
        // This is reached only after the break; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
