// Stand-in for DJI's Mobile SDK: value FiveDimensionPressedStatus.
package dji.sdk.keyvalue.value.remotecontroller;

/**
 * Holds one remote-controller five-way button state; each direction is a Boolean kept as passed,
 * null included.
 */
public class FiveDimensionPressedStatus {
    private final Boolean rightwards;
    private final Boolean leftwards;
    private final Boolean middlePressed;
    private final Boolean downwards;
    private final Boolean upwards;

    public FiveDimensionPressedStatus(Boolean rightwards, Boolean leftwards, Boolean middlePressed, Boolean downwards, Boolean upwards) {
        this.rightwards = rightwards;
        this.leftwards = leftwards;
        this.middlePressed = middlePressed;
        this.downwards = downwards;
        this.upwards = upwards;
    }

    public Boolean getRightwards() {
        return rightwards;
    }

    public Boolean getLeftwards() {
        return leftwards;
    }

    public Boolean getMiddlePressed() {
        return middlePressed;
    }

    public Boolean getDownwards() {
        return downwards;
    }

    public Boolean getUpwards() {
        return upwards;
    }
}
