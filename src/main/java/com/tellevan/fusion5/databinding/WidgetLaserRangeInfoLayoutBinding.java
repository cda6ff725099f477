/*
 * Binds the widget_laser_range_info_layout layout: a RelativeLayout root with two ImageViews and
 * two TextViews. inflate inflates without attaching, optionally adds the root to parent and then
 * calls bind. bind fetches the four children in a fixed order (ivLaserFrontSight, iv_tag, tvAsl,
 * tvRng). It stops at the first one missing and throws a NullPointerException carrying that view's
 * resource name.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellevan.fusion5.R;

/**
 * Viewbinding实现类
 */
public final class WidgetLaserRangeInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLaserFrontSight;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvAsl;

    @NonNull
    public final TextView tvRng;

    private WidgetLaserRangeInfoLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLaserFrontSight, @NonNull ImageView ivTag, @NonNull TextView tvAsl,
            @NonNull TextView tvRng) {
        this.rootView = rootView;
        this.ivLaserFrontSight = ivLaserFrontSight;
        this.ivTag = ivTag;
        this.tvAsl = tvAsl;
        this.tvRng = tvRng;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLaserRangeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLaserRangeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.widget_laser_range_info_layout, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLaserRangeInfoLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Each step reassigns id before its lookup, so after a break id holds the view that
            // was not found.
            id = R.id.ivLaserFrontSight;
            ImageView ivLaserFrontSight = ViewBindings.findChildViewById(rootView, id);
            if (ivLaserFrontSight == null) {
                break missingId;
            }

            // The layout id is iv_tag while the field is ivTag; renaming the id in the layout must
            // be matched here.
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvAsl;
            TextView tvAsl = ViewBindings.findChildViewById(rootView, id);
            if (tvAsl == null) {
                break missingId;
            }

            id = R.id.tvRng;
            TextView tvRng = ViewBindings.findChildViewById(rootView, id);
            if (tvRng == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new WidgetLaserRangeInfoLayoutBinding((RelativeLayout) rootView,
                    ivLaserFrontSight, ivTag, tvAsl, tvRng);
        }
        // Only reached after a break; for example, if tvAsl alone is missing, id still holds
        // R.id.tvAsl and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
