/*
 * Holds the views of the view_toast_custom layout: a CardView root with two required TextViews,
 * desc and toastTextView. inflate always inflates without attaching, adds the root to parent if
 * asked, and passes it to bind. bind looks up each child by id in turn and throws on the first one
 * that is absent.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

public final class ViewToastCustomBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView toastTextView;

    private ViewToastCustomBinding(@NonNull CardView rootView, @NonNull TextView desc,
            @NonNull TextView toastTextView) {
        this.rootView = rootView;
        this.desc = desc;
        this.toastTextView = toastTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root has no parent layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching; any attaching happens only in the step below.
        View root = inflater.inflate(R.layout.view_toast_custom, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToastCustomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // desc is checked before toastTextView, so when both are missing the message names
            // desc.
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.toastTextView;
            TextView toastTextView = ViewBindings.findChildViewById(rootView, id);
            if (toastTextView == null) {
                break missingId;
            }

            // The root must itself be a CardView, or this cast throws ClassCastException.
            return new ViewToastCustomBinding((CardView) rootView, desc, toastTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
