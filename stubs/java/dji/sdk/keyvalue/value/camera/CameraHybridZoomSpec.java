// Stand-in for DJI's Mobile SDK: value CameraHybridZoomSpec.
package dji.sdk.keyvalue.value.camera;

public class CameraHybridZoomSpec {
}
