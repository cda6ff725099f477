// Stand-in for DJI's Mobile SDK: value VideoResolutionFrameRate.
package dji.sdk.keyvalue.value.camera;

/**
 * No setters here, unlike the SDK class.
 */
public class VideoResolutionFrameRate {
    private final VideoResolution resolution;
    private final VideoFrameRate frameRate;

    public VideoResolutionFrameRate(VideoResolution resolution, VideoFrameRate frameRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public VideoFrameRate getFrameRate() {
        return frameRate;
    }
}
