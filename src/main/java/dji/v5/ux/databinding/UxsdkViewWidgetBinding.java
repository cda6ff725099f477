/*
 * Wraps the uxsdk_view_widget layout, whose root is a ConstraintLayout, and exposes seven of its
 * child views as final fields. Callers either inflate a fresh copy through one of the inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which looks up each
 * child by id and calls the private constructor only after every lookup succeeds. Because bind
 * throws on the first missing id, a binding that exists holds non-null references, so callers can
 * use its fields without null checks.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkViewWidgetBinding} rootView and
 * id items, used for building view binding of {@link UxsdkViewWidgetBinding}, which
 * is used for loading {@link UxsdkViewWidgetBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkViewWidgetBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as ConstraintLayout so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView textviewAspectRatio;

    @NonNull
    public final TextView textviewAspectRatioLabel;

    @NonNull
    public final TextView textviewCurrentSize;

    @NonNull
    public final TextView textviewCurrentSizeLabel;

    @NonNull
    public final TextView textviewResize;

    @NonNull
    public final LinearLayout widgetContainer;

    private UxsdkViewWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                   @NonNull TextView textviewAspectRatio, @NonNull TextView textviewAspectRatioLabel,
                                   @NonNull TextView textviewCurrentSize, @NonNull TextView textviewCurrentSizeLabel,
                                   @NonNull TextView textviewResize, @NonNull LinearLayout widgetContainer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.textviewAspectRatio = textviewAspectRatio;
        this.textviewAspectRatioLabel = textviewAspectRatioLabel;
        this.textviewCurrentSize = textviewCurrentSize;
        this.textviewCurrentSizeLabel = textviewCurrentSizeLabel;
        this.textviewResize = textviewResize;
        this.widgetContainer = widgetContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the view detached and without layout params from a
        // parent, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkViewWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets parent supply
        // layout params while still returning the layout's own root instead of parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.uxsdk_view_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkViewWidgetBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the error message below turns into a resource name.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null. For example, if barrier is
            // found but textview_aspect_ratio is absent, id ends as R.id.textview_aspect_ratio and
            // only that name is reported.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.textview_aspect_ratio;
            TextView textviewAspectRatio = ViewBindings.findChildViewById(rootView, id);
            if (textviewAspectRatio == null) {
                break missingId;
            }

            id = R.id.textview_aspect_ratio_label;
            TextView textviewAspectRatioLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewAspectRatioLabel == null) {
                break missingId;
            }

            id = R.id.textview_current_size;
            TextView textviewCurrentSize = ViewBindings.findChildViewById(rootView, id);
            if (textviewCurrentSize == null) {
                break missingId;
            }

            id = R.id.textview_current_size_label;
            TextView textviewCurrentSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewCurrentSizeLabel == null) {
                break missingId;
            }

            id = R.id.textview_resize;
            TextView textviewResize = ViewBindings.findChildViewById(rootView, id);
            if (textviewResize == null) {
                break missingId;
            }

            id = R.id.widget_container;
            LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetContainer == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all children were found.
            return new UxsdkViewWidgetBinding((ConstraintLayout) rootView, barrier, textviewAspectRatio,
                    textviewAspectRatioLabel, textviewCurrentSize, textviewCurrentSizeLabel,
                    textviewResize, widgetContainer);
        }
        // Reached only through a break, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
