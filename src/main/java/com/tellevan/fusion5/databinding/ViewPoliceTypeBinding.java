/*
 * Declares the binding type for the view_police_type layout, exposing its one Spinner as sp. The
 * static inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to overloads marked @Deprecated. Those overloads hand R.layout.view_police_type to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

public abstract class ViewPoliceTypeBinding extends ViewDataBinding {

    @NonNull
    public final Spinner sp;

    protected ViewPoliceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner sp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The spinner is stored as given; the constructor does no null check.
        this.sp = sp;
    }

    public static ViewPoliceTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPoliceTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed through unchanged, so with true the inflated views are added to
        // root.
        return ViewDataBinding.<ViewPoliceTypeBinding>inflateInternal(inflater, R.layout.view_police_type, root, attachToRoot, component);
    }

    public static ViewPoliceTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPoliceTypeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attaching, so the caller must add the binding's root to a
        // hierarchy.
        return ViewDataBinding.<ViewPoliceTypeBinding>inflateInternal(inflater, R.layout.view_police_type, null, false, component);
    }

    public static ViewPoliceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPoliceTypeBinding bind(@NonNull View view, Object component) {
        // bind receives this layout's id, and the cast expects the view to have been inflated from
        // view_police_type.
        return (ViewPoliceTypeBinding) bind(component, view, R.layout.view_police_type);
    }
}
