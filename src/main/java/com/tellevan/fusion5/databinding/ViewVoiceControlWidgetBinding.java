/*
 * Wraps the view_voice_control_widget layout and its two required ImageViews, ivCallOff and
 * ivCallUp. inflate merges the layout into the given parent and binds to that parent, so the
 * parent becomes the binding's root. bind checks ivCallOff before ivCallUp and throws a
 * NullPointerException naming the first one missing.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

/**
 * Viewbinding实现类
 */
public final class ViewVoiceControlWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCallOff;

    @NonNull
    public final ImageView ivCallUp;

    private ViewVoiceControlWidgetBinding(@NonNull View rootView, @NonNull ImageView ivCallOff,
            @NonNull ImageView ivCallUp) {
        this.rootView = rootView;
        this.ivCallOff = ivCallOff;
        this.ivCallUp = ivCallUp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoiceControlWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is stopped here, since the annotation alone does not prevent it at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent immediately, so bind must search parent rather than a
        // separate returned view.
        inflater.inflate(R.layout.view_voice_control_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewVoiceControlWidgetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookup order decides which id the error reports; if both views are missing,
            // ivCallOff is named.
            id = R.id.ivCallOff;
            ImageView ivCallOff = ViewBindings.findChildViewById(rootView, id);
            if (ivCallOff == null) {
                break missingId;
            }

            id = R.id.ivCallUp;
            ImageView ivCallUp = ViewBindings.findChildViewById(rootView, id);
            if (ivCallUp == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, so any container type can serve as
            // the root.
            return new ViewVoiceControlWidgetBinding(rootView, ivCallOff, ivCallUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
