// Stand-in for DJI's Mobile SDK: value ZoomRatiosRange, the zoom gears of a lens.
package dji.sdk.keyvalue.value.camera;

public class ZoomRatiosRange {
    private int[] gears = new int[0];
    private boolean continuous;

    public ZoomRatiosRange() {
    }

    public ZoomRatiosRange(int[] gears, boolean continuous) {
        this.gears = gears;
        this.continuous = continuous;
    }

    public int[] getGears() {
        return gears;
    }

    public boolean isContinuous() {
        return continuous;
    }
}
