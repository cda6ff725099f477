/*
 * Declares the binding type for the window_plate_action layout, with six view fields. In
 * WindowPlateActionBindingImpl, clRoot is the layout's root view itself and the other five are its
 * id-carrying children. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.window_plate_action and cast the result to this type.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.fusion5.R;

public abstract class WindowPlateActionBinding extends ViewDataBinding {

    /**
     * WindowPlateActionBindingImpl fills this from slot 0 of its bindings array, so it is the same
     * view as the binding's root.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final AppCompatTextView tvNext;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order here fixes the order in which WindowPlateActionBindingImpl must pass its
     * slots, which differs from slot order.
     */
    protected WindowPlateActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , ConstraintLayout clTitle
        , ImageView ivClose
        , RecyclerView rv
        , AppCompatTextView tvNext
        , TextView tvTitle
    ) {
        // _localFieldCount is passed on unchanged; the views are stored as given, with no null
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clTitle = clTitle;
        this.ivClose = ivClose;
        this.rv = rv;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    public static WindowPlateActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowPlateActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false it is returned
        // on its own.
        return ViewDataBinding.<WindowPlateActionBinding>inflateInternal(inflater, R.layout.window_plate_action, root, attachToRoot, component);
    }

    public static WindowPlateActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowPlateActionBinding inflate(LayoutInflater inflater, Object component) {
        // Uses no parent, so the root is unattached until the caller adds it.
        return ViewDataBinding.<WindowPlateActionBinding>inflateInternal(inflater, R.layout.window_plate_action, null, false, component);
    }

    public static WindowPlateActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowPlateActionBinding bind(@NonNull View view, Object component) {
        // The cast relies on the view having been inflated from window_plate_action, since bind
        // builds the binding for that layout id.
        return (WindowPlateActionBinding) bind(component, view, R.layout.window_plate_action);
    }
}
