/*
 * Holds typed references to the views of the uxsdk_setting_menu_imu_status_layout and builds them
 * by looking each one up by ID. inflate places the layout's content straight into the given parent
 * and then binds against that parent, so the parent, not an inflated view, becomes the root. bind
 * looks up every required child in a fixed order, wraps one child in its own nested binding, and
 * throws on the first ID it cannot find. Because the constructor is private and only bind calls
 * it, every field of an instance refers to a view that was found.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.ProgressStatusWidget;

/**
 * A view binding for {@link dji.v5.ux.R.layout#uxsdk_setting_menu_imu_status_layout}
 */
public final class UxsdkSettingMenuImuStatusLayoutBinding implements ViewBinding {
    /**
     * The view bind was called with; when the binding comes from inflate, this is the parent
     * passed to inflate.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final Button settingMenuImuCalibrate;
    @NonNull
    public final View settingMenuSensorDivider1;
    @NonNull
    public final View settingMenuSensorDivider2;
    @NonNull
    public final TextView settingUiFlycAcc0Title;
    @NonNull
    public final TextView settingUiFlycAcc1Title;
    @NonNull
    public final TextView settingUiFlycAcc2Title;
    @NonNull
    public final TextView settingUiFlycAccBias;
    @NonNull
    public final TextView settingUiFlycAccTitle;
    @NonNull
    public final ProgressStatusWidget settingUiFlycImuAcc1;
    @NonNull
    public final ProgressStatusWidget settingUiFlycImuAcc2;
    @NonNull
    public final ProgressStatusWidget settingUiFlycImuAcc3;
    @NonNull
    public final ProgressStatusWidget settingUiFlycImuGyr1;
    @NonNull
    public final ProgressStatusWidget settingUiFlycImuGyr2;
    @NonNull
    public final ProgressStatusWidget settingUiFlycImuGyr3;
    /**
     * A ConstraintLayout Group references its member views by ID, so changing this Group's
     * visibility changes those members together.
     */
    @NonNull
    public final Group settingUiFlycImuLy2;
    @NonNull
    public final Group settingUiFlycImuLy3;
    /**
     * A nested binding rather than a plain view: bind finds the view with ID
     * setting_ui_flyc_sensor_progress_tip_layout and passes it to that class's own bind, so the
     * tip layout's inner views are reached through this field.
     */
    @NonNull
    public final UxsdkViewSettingFlycSensorProgressTipBinding settingUiFlycSensorProgressTipLayout;

    private UxsdkSettingMenuImuStatusLayoutBinding(@NonNull View rootView, @NonNull Guideline glLeft,
            @NonNull Guideline glRight, @NonNull Button settingMenuImuCalibrate,
            @NonNull View settingMenuSensorDivider1, @NonNull View settingMenuSensorDivider2,
            @NonNull TextView settingUiFlycAcc0Title, @NonNull TextView settingUiFlycAcc1Title,
            @NonNull TextView settingUiFlycAcc2Title, @NonNull TextView settingUiFlycAccBias,
            @NonNull TextView settingUiFlycAccTitle, @NonNull ProgressStatusWidget settingUiFlycImuAcc1,
            @NonNull ProgressStatusWidget settingUiFlycImuAcc2,
            @NonNull ProgressStatusWidget settingUiFlycImuAcc3,
            @NonNull ProgressStatusWidget settingUiFlycImuGyr1,
            @NonNull ProgressStatusWidget settingUiFlycImuGyr2,
            @NonNull ProgressStatusWidget settingUiFlycImuGyr3, @NonNull Group settingUiFlycImuLy2,
            @NonNull Group settingUiFlycImuLy3,
            @NonNull UxsdkViewSettingFlycSensorProgressTipBinding settingUiFlycSensorProgressTipLayout) {
        this.rootView = rootView;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.settingMenuImuCalibrate = settingMenuImuCalibrate;
        this.settingMenuSensorDivider1 = settingMenuSensorDivider1;
        this.settingMenuSensorDivider2 = settingMenuSensorDivider2;
        this.settingUiFlycAcc0Title = settingUiFlycAcc0Title;
        this.settingUiFlycAcc1Title = settingUiFlycAcc1Title;
        this.settingUiFlycAcc2Title = settingUiFlycAcc2Title;
        this.settingUiFlycAccBias = settingUiFlycAccBias;
        this.settingUiFlycAccTitle = settingUiFlycAccTitle;
        this.settingUiFlycImuAcc1 = settingUiFlycImuAcc1;
        this.settingUiFlycImuAcc2 = settingUiFlycImuAcc2;
        this.settingUiFlycImuAcc3 = settingUiFlycImuAcc3;
        this.settingUiFlycImuGyr1 = settingUiFlycImuGyr1;
        this.settingUiFlycImuGyr2 = settingUiFlycImuGyr2;
        this.settingUiFlycImuGyr3 = settingUiFlycImuGyr3;
        this.settingUiFlycImuLy2 = settingUiFlycImuLy2;
        this.settingUiFlycImuLy3 = settingUiFlycImuLy3;
        this.settingUiFlycSensorProgressTipLayout = settingUiFlycSensorProgressTipLayout;
    }

    /**
     * For an instance made by inflate, this returns the parent given to inflate.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent choice here: the two-argument inflate with a non-null root always
     * attaches the new content to parent. A null parent is rejected before inflating, with an
     * exception whose message is just "parent".
     */
    @NonNull
    public static UxsdkSettingMenuImuStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.uxsdk_setting_menu_imu_status_layout, parent);
        // Binds the parent rather than any single inflated view, so the lookups in bind run over
        // everything beneath parent.
        return bind(parent);
    }

    @NonNull
    public static UxsdkSettingMenuImuStatusLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a break the error path can report
        // which view was missing.
        int id;
        // Every lookup that returns null breaks out of this labeled block, which skips the
        // constructor and falls through to the throw below; the successful path returns from
        // inside the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first failure, so the message names
            // the earliest missing ID. For example, if gl_left is found but gl_right is not, the
            // exception names gl_right and none of the later IDs are checked.
            id = R.id.gl_left;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = R.id.gl_right;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = R.id.setting_menu_imu_calibrate;
            Button settingMenuImuCalibrate = ViewBindings.findChildViewById(rootView, id);
            if (settingMenuImuCalibrate == null) {
                break missingId;
            }

            id = R.id.setting_menu_sensor_divider_1;
            View settingMenuSensorDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (settingMenuSensorDivider1 == null) {
                break missingId;
            }

            id = R.id.setting_menu_sensor_divider_2;
            View settingMenuSensorDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (settingMenuSensorDivider2 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_acc_0_title;
            TextView settingUiFlycAcc0Title = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycAcc0Title == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_acc_1_title;
            TextView settingUiFlycAcc1Title = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycAcc1Title == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_acc_2_title;
            TextView settingUiFlycAcc2Title = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycAcc2Title == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_acc_bias;
            TextView settingUiFlycAccBias = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycAccBias == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_acc_title;
            TextView settingUiFlycAccTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycAccTitle == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_acc_1;
            ProgressStatusWidget settingUiFlycImuAcc1 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuAcc1 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_acc_2;
            ProgressStatusWidget settingUiFlycImuAcc2 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuAcc2 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_acc_3;
            ProgressStatusWidget settingUiFlycImuAcc3 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuAcc3 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_gyr_1;
            ProgressStatusWidget settingUiFlycImuGyr1 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuGyr1 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_gyr_2;
            ProgressStatusWidget settingUiFlycImuGyr2 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuGyr2 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_gyr_3;
            ProgressStatusWidget settingUiFlycImuGyr3 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuGyr3 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_ly2;
            Group settingUiFlycImuLy2 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuLy2 == null) {
                break missingId;
            }

            id = R.id.setting_ui_flyc_imu_ly3;
            Group settingUiFlycImuLy3 = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycImuLy3 == null) {
                break missingId;
            }

            // Found as a plain View rather than a typed widget, because it is only the root handed
            // to the nested binding below.
            id = R.id.setting_ui_flyc_sensor_progress_tip_layout;
            View settingUiFlycSensorProgressTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingUiFlycSensorProgressTipLayout == null) {
                break missingId;
            }
            // The nested binding resolves the tip layout's own children from this view; the outer
            // binding keeps only the resulting binding object.
            UxsdkViewSettingFlycSensorProgressTipBinding binding_settingUiFlycSensorProgressTipLayout = UxsdkViewSettingFlycSensorProgressTipBinding.bind(settingUiFlycSensorProgressTipLayout);

            // Reached only when all nineteen lookups succeeded, so every argument passed here is
            // non-null.
            return new UxsdkSettingMenuImuStatusLayoutBinding(rootView, glLeft, glRight, settingMenuImuCalibrate, settingMenuSensorDivider1, settingMenuSensorDivider2, settingUiFlycAcc0Title, settingUiFlycAcc1Title, settingUiFlycAcc2Title, settingUiFlycAccBias, settingUiFlycAccTitle, settingUiFlycImuAcc1, settingUiFlycImuAcc2, settingUiFlycImuAcc3, settingUiFlycImuGyr1, settingUiFlycImuGyr2, settingUiFlycImuGyr3, settingUiFlycImuLy2, settingUiFlycImuLy3, binding_settingUiFlycSensorProgressTipLayout);
        }
        // Reached only after a break. getResourceName turns the numeric ID left in id into its
        // resource name, so the exception names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
