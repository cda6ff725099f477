// Stand-in for DJI's Mobile SDK: entry to the camera media and the camera streams.
package dji.v5.manager.datacenter;

import dji.v5.manager.datacenter.camera.CameraStreamManager;
import dji.v5.manager.datacenter.media.MediaManager;

public class MediaDataCenter {
    private static final MediaDataCenter INSTANCE = new MediaDataCenter();

    private final MediaManager mediaManager = new MediaManager();
    private final CameraStreamManager cameraStreamManager = new CameraStreamManager();

    public static MediaDataCenter getInstance() {
        return INSTANCE;
    }

    public MediaManager getMediaManager() {
        return mediaManager;
    }

    public CameraStreamManager getCameraStreamManager() {
        return cameraStreamManager;
    }
}
