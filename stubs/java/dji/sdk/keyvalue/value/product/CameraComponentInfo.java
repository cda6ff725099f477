// Stand-in for DJI's Mobile SDK: value CameraComponentInfo.
package dji.sdk.keyvalue.value.product;

import dji.sdk.keyvalue.value.camera.CameraCType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

/**
 * Holds a camera's component index and type exactly as given.
 */
public class CameraComponentInfo {
    private final ComponentIndexType index;
    private final CameraCType cameraType;

    public CameraComponentInfo(ComponentIndexType index, CameraCType cameraType) {
        this.index = index;
        this.cameraType = cameraType;
    }

    public ComponentIndexType getIndex() {
        return index;
    }

    public CameraCType getCameraType() {
        return cameraType;
    }
}
