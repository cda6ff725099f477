/*
 * Wraps uxsdk_warning_tips_dialog, a layout rooted at a ConstraintLayout that holds an icon, a
 * title, action and cancel texts and a separator view. The inflate overloads create the layout and
 * pass its root to bind. bind casts the root, finds the five child views by id in a fixed order
 * and builds the binding only when all five are present. Because container is taken from the root
 * rather than from an id lookup, container and getRoot() return the same object.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkWarningTipsDialogBinding} rootView and
 * id items, used for building view binding of {@link UxsdkWarningTipsDialogBinding}, which
 * is used for loading {@link UxsdkWarningTipsDialogBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkWarningTipsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageViewDialogIcon;

    @NonNull
    public final TextView textViewAction;

    @NonNull
    public final TextView textViewCancel;

    @NonNull
    public final TextView textViewDialogTitle;

    @NonNull
    public final View viewSeparator;

    private UxsdkWarningTipsDialogBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout container,
                                          @NonNull ImageView imageViewDialogIcon,
                                          @NonNull TextView textViewAction,
                                          @NonNull TextView textViewCancel,
                                          @NonNull TextView textViewDialogTitle,
                                          @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.container = container;
        this.imageViewDialogIcon = imageViewDialogIcon;
        this.textViewAction = textViewAction;
        this.textViewCancel = textViewCancel;
        this.textViewDialogTitle = textViewDialogTitle;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkWarningTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkWarningTipsDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. When attachToParent is true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.uxsdk_warning_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkWarningTipsDialogBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so a break leaves the failing id available for the error
        // message.
        int id;
        missingId:
        {
            // The root layout itself serves as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Runs after the root cast above, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any child is checked.
            id = R.id.image_view_dialog_icon;
            ImageView imageViewDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDialogIcon == null) {
                break missingId;
            }

            id = R.id.text_view_action;
            TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
            if (textViewAction == null) {
                break missingId;
            }

            id = R.id.text_view_cancel;
            TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
            if (textViewCancel == null) {
                break missingId;
            }

            id = R.id.text_view_dialog_title;
            TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDialogTitle == null) {
                break missingId;
            }

            // Typed as plain View, so a view of any class with this id satisfies the lookup.
            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            return new UxsdkWarningTipsDialogBinding((ConstraintLayout) rootView, container,
                    imageViewDialogIcon, textViewAction, textViewCancel, textViewDialogTitle,
                    viewSeparator);
        }
        // Turns the failing id into its resource name. For example, if only text_view_cancel is
        // absent, the block stops there after icon and action were found, and the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
