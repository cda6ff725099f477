/*
 * Binds the single ImageView of the uxsdk_setting_menu_perception_precision_landing_layout, whose
 * root must be a DividerConstraintLayout. Both inflate overloads inflate without attaching, add
 * the root to the parent only when asked, and then call bind, which finds the image by ID and
 * casts the root.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.DividerConstraintLayout;

/**
 * A view binding for {@link dji.v5.ux.R.layout#uxsdk_setting_menu_perception_precision_landing_layout}
 */
public final class UxsdkSettingMenuPerceptionPrecisionLandingLayoutBinding implements ViewBinding {
    /**
     * Typed as DividerConstraintLayout so that getRoot returns that type; bind produces it with a
     * cast from View.
     */
    @NonNull
    private final DividerConstraintLayout rootView;
    @NonNull
    public final ImageView settingMenuPerceptionPicReturn;

    private UxsdkSettingMenuPerceptionPrecisionLandingLayoutBinding(
            @NonNull DividerConstraintLayout rootView,
            @NonNull ImageView settingMenuPerceptionPicReturn) {
        this.rootView = rootView;
        this.settingMenuPerceptionPicReturn = settingMenuPerceptionPicReturn;
    }

    @Override
    @NonNull
    public DividerConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkSettingMenuPerceptionPrecisionLandingLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated root gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkSettingMenuPerceptionPrecisionLandingLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that layout params are resolved against
        // it while the view is not yet added. Adding is left to the next lines, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.uxsdk_setting_menu_perception_precision_landing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkSettingMenuPerceptionPrecisionLandingLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.setting_menu_perception_pic_return;
            ImageView settingMenuPerceptionPicReturn = ViewBindings.findChildViewById(rootView, id);
            if (settingMenuPerceptionPicReturn == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind is given a root view that is not a
            // DividerConstraintLayout.
            return new UxsdkSettingMenuPerceptionPrecisionLandingLayoutBinding((DividerConstraintLayout) rootView, settingMenuPerceptionPicReturn);
        }
        // Reached only when the image view is missing; the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
