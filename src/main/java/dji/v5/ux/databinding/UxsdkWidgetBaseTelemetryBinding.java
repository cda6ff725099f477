/*
 * Binds uxsdk_widget_base_telemetry into a caller-supplied ViewGroup and exposes four Guideline
 * views and three TextViews for label, value and unit. inflate attaches the layout's views
 * directly to parent and binds parent, so the binding's root is the caller's view. bind looks up
 * all seven children in a fixed order, guidelines first, and throws on the first one missing. As a
 * result, a constructed binding has every field set.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkWidgetBaseTelemetryBinding} rootView and
 * id items, used for building view binding of {@link UxsdkWidgetBaseTelemetryBinding}, which
 * is used for loading {@link UxsdkWidgetBaseTelemetryBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkWidgetBaseTelemetryBinding implements ViewBinding {
    /**
     * Plain View rather than a layout class because bind accepts any view, usually the parent
     * given to inflate, and makes no cast.
     */
    @NonNull
    private final View rootView;

    /**
     * bind only finds the guidelines by id and sets no positions on them.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final TextView textViewLabel;

    @NonNull
    public final TextView textViewUnit;

    @NonNull
    public final TextView textViewValue;

    private UxsdkWidgetBaseTelemetryBinding(@NonNull View rootView,
                                            @NonNull Guideline guidelineBottom,
                                            @NonNull Guideline guidelineLeft,
                                            @NonNull Guideline guidelineRight,
                                            @NonNull Guideline guidelineTop,
                                            @NonNull TextView textViewLabel,
                                            @NonNull TextView textViewUnit,
                                            @NonNull TextView textViewValue) {
        this.rootView = rootView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.textViewLabel = textViewLabel;
        this.textViewUnit = textViewUnit;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkWidgetBaseTelemetryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be null: the views are attached to it immediately and it becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.uxsdk_widget_base_telemetry, parent);
        // Binding parent rather than a returned child works because the inflated views are now
        // descendants of parent.
        return bind(parent);
    }

    @NonNull
    public static UxsdkWidgetBaseTelemetryBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id. For example, if all guidelines and text_view_label are
        // found but text_view_unit is absent, lookups stop there, id names text_view_unit, and
        // text_view_value is never checked.
        int id;
        missingId:
        {
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.text_view_label;
            TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewLabel == null) {
                break missingId;
            }

            id = R.id.text_view_unit;
            TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnit == null) {
                break missingId;
            }

            id = R.id.text_view_value;
            TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewValue == null) {
                break missingId;
            }

            return new UxsdkWidgetBaseTelemetryBinding(rootView, guidelineBottom, guidelineLeft,
                    guidelineRight, guidelineTop, textViewLabel, textViewUnit, textViewValue);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
