/*
 * Wraps uxsdk_widget_base_camera_info, whose ConstraintLayout root holds a title TextView and a
 * value TextView. The inflate overloads build the layout, optionally attach it to a parent, and
 * hand the root to bind. bind requires both text views and casts the root to ConstraintLayout.
 * Callers can also bind an already inflated view of this layout.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkWidgetBaseCameraInfoBinding} rootView and
 * id items, used for building view binding of {@link UxsdkWidgetBaseCameraInfoBinding}, which
 * is used for loading {@link UxsdkWidgetBaseCameraInfoBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkWidgetBaseCameraInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textviewTitle;

    @NonNull
    public final TextView textviewValue;

    private UxsdkWidgetBaseCameraInfoBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView textviewTitle, @NonNull TextView textviewValue) {
        this.rootView = rootView;
        this.textviewTitle = textviewTitle;
        this.textviewValue = textviewValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkWidgetBaseCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkWidgetBaseCameraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned root is the layout's own ConstraintLayout.
        // Attaching through attachToParent requires a non-null parent, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.uxsdk_widget_base_camera_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkWidgetBaseCameraInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.textview_title;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            id = R.id.textview_value;
            TextView textviewValue = ViewBindings.findChildViewById(rootView, id);
            if (textviewValue == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root of another type throws
            // ClassCastException instead of the missing-id error.
            return new UxsdkWidgetBaseCameraInfoBinding((ConstraintLayout) rootView, textviewTitle,
                    textviewValue);
        }
        // id still holds the lookup that failed, so the message names textview_title or
        // textview_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
