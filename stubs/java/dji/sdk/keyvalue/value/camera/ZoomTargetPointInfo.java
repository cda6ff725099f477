// Stand-in for DJI's Mobile SDK: value ZoomTargetPointInfo.
package dji.sdk.keyvalue.value.camera;

/**
 * Fields are final with no setters, unlike the SDK class.
 */
public class ZoomTargetPointInfo {
    private final Double x;
    private final Double y;
    private final Boolean tapZoomModeEnable;
    private final TapZoomMode tapZoomMode;

    public ZoomTargetPointInfo(Double x, Double y, Boolean tapZoomModeEnable, TapZoomMode tapZoomMode) {
        this.x = x;
        this.y = y;
        this.tapZoomModeEnable = tapZoomModeEnable;
        this.tapZoomMode = tapZoomMode;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public Boolean getTapZoomModeEnable() {
        return tapZoomModeEnable;
    }

    public TapZoomMode getTapZoomMode() {
        return tapZoomMode;
    }
}
