package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.v5.ux.R;

/**
 * Describes the reference of {@link UxsdkViewSettingFlycSensorProgressTipBinding} rootView and
 * id items, used for building view binding of {@link UxsdkViewSettingFlycSensorProgressTipBinding}, which
 * is used for loading {@link UxsdkViewSettingFlycSensorProgressTipBinding} in the source code via the
 * view binding library.
 */
public final class UxsdkViewSettingFlycSensorProgressTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UxsdkViewSettingFlycSensorProgressTipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkViewSettingFlycSensorProgressTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkViewSettingFlycSensorProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate with attachToRoot false so the returned view is the layout's own root rather
        // than the parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.uxsdk_view_setting_flyc_sensor_progress_tip, parent, false);
        if (attachToParent) {
            // Parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkViewSettingFlycSensorProgressTipBinding bind(@NonNull View rootView) {
        // A null root fails here with the parameter name as the message, before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a LinearLayout. Any other view type throws ClassCastException.
        return new UxsdkViewSettingFlycSensorProgressTipBinding((LinearLayout) rootView);
    }
}
