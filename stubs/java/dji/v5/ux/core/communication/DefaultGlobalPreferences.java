// Stand-in for DJI's UX SDK: the UX settings shared by the widgets, kept in the UX SDK's settings file.
package dji.v5.ux.core.communication;

import android.content.Context;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.ux.core.ui.GridLineView;
import dji.v5.ux.core.util.UxSharedPreferencesUtil;

public class DefaultGlobalPreferences {
    private static final String CAMERA_INDEX = "camera_index";
    private static final String DJI_MINI = "dji_mini";
    private static final String GRID_LINE_TYPE = "grid_line_type";

    public DefaultGlobalPreferences(Context context) {
        UxSharedPreferencesUtil.initialize(context);
    }

    public ComponentIndexType getCameraIndex() {
        return ComponentIndexType.valueOf(UxSharedPreferencesUtil.getString(CAMERA_INDEX, ComponentIndexType.LEFT_OR_MAIN.name()));
    }

    public void setCameraIndex(ComponentIndexType cameraIndex) {
        UxSharedPreferencesUtil.putString(CAMERA_INDEX, cameraIndex.name());
    }

    public boolean isDJIMini() {
        return UxSharedPreferencesUtil.getBoolean(DJI_MINI, false);
    }

    public void setDJIMini(boolean djiMini) {
        UxSharedPreferencesUtil.putBoolean(DJI_MINI, djiMini);
    }

    public GridLineView.GridLineType getGridLineType() {
        return GridLineView.GridLineType.valueOf(UxSharedPreferencesUtil.getString(GRID_LINE_TYPE, GridLineView.GridLineType.NONE.name()));
    }

    public void setGridLineType(GridLineView.GridLineType type) {
        UxSharedPreferencesUtil.putString(GRID_LINE_TYPE, type.name());
    }
}
