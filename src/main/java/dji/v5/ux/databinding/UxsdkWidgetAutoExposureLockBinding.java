/*
 * Binds uxsdk_widget_auto_exposure_lock into a caller-supplied ViewGroup and exposes its AppCompat
 * image view and title text view. inflate attaches the layout's views to parent and then runs bind
 * on parent, so getRoot() returns that same parent. bind looks up the image view first and the
 * title second, and constructs the binding only when both exist.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkWidgetAutoExposureLockBinding} rootView and
 * id items, used for building view binding of {@link UxsdkWidgetAutoExposureLockBinding}, which
 * is used for loading {@link UxsdkWidgetAutoExposureLockBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkWidgetAutoExposureLockBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received, usually the parent passed to
     * inflate; no cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView autoExposureLockWidgetForegroundImageView;

    @NonNull
    public final AppCompatTextView autoExposureLockWidgetTitleTextView;

    private UxsdkWidgetAutoExposureLockBinding(@NonNull View rootView,
                                               @NonNull AppCompatImageView autoExposureLockWidgetForegroundImageView,
                                               @NonNull AppCompatTextView autoExposureLockWidgetTitleTextView) {
        this.rootView = rootView;
        this.autoExposureLockWidgetForegroundImageView = autoExposureLockWidgetForegroundImageView;
        this.autoExposureLockWidgetTitleTextView = autoExposureLockWidgetTitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkWidgetAutoExposureLockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This explicit check raises a NullPointerException naming parent before inflate uses it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so no separate addView
        // step follows.
        inflater.inflate(R.layout.uxsdk_widget_auto_exposure_lock, parent);
        return bind(parent);
    }

    @NonNull
    public static UxsdkWidgetAutoExposureLockBinding bind(@NonNull View rootView) {
        // Holds the id last looked up. If the image view is found but the title is not, id ends as
        // the title's id and only that name is reported.
        int id;
        missingId:
        {
            id = R.id.auto_exposure_lock_widget_foreground_image_view;
            AppCompatImageView autoExposureLockWidgetForegroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (autoExposureLockWidgetForegroundImageView == null) {
                break missingId;
            }

            id = R.id.auto_exposure_lock_widget_title_text_view;
            AppCompatTextView autoExposureLockWidgetTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoExposureLockWidgetTitleTextView == null) {
                break missingId;
            }

            return new UxsdkWidgetAutoExposureLockBinding(rootView,
                    autoExposureLockWidgetForegroundImageView, autoExposureLockWidgetTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
