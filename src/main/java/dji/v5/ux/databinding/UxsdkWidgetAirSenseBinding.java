/*
 * Binds the uxsdk_widget_air_sense layout onto a parent ViewGroup and exposes its single
 * ImageView. inflate adds the layout's views straight into parent and then binds parent itself, so
 * the binding's root is the caller's ViewGroup rather than a new view. bind can also be called on
 * a view whose descendants already came from this layout.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkWidgetAirSenseBinding} rootView and
 * id items, used for building view binding of {@link UxsdkWidgetAirSenseBinding}, which
 * is used for loading {@link UxsdkWidgetAirSenseBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkWidgetAirSenseBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageviewAirSense;

    private UxsdkWidgetAirSenseBinding(@NonNull View rootView, @NonNull ImageView imageviewAirSense) {
        this.rootView = rootView;
        this.imageviewAirSense = imageviewAirSense;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkWidgetAirSenseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // There is no detached option: parent is required because the inflated views are attached
        // to it at once and it becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.uxsdk_widget_air_sense, parent);
        return bind(parent);
    }

    @NonNull
    public static UxsdkWidgetAirSenseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageview_air_sense;
            ImageView imageviewAirSense = ViewBindings.findChildViewById(rootView, id);
            if (imageviewAirSense == null) {
                break missingId;
            }

            return new UxsdkWidgetAirSenseBinding(rootView, imageviewAirSense);
        }
        // Reached only when imageview_air_sense is not found under rootView, so the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
