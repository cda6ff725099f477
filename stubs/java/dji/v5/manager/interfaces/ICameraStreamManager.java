// Stand-in for DJI's Mobile SDK: the cameras' live frames.
package dji.v5.manager.interfaces;

import dji.sdk.keyvalue.value.common.ComponentIndexType;

public interface ICameraStreamManager {
    void addFrameListener(ComponentIndexType index, FrameFormat format, CameraFrameListener listener);

    void removeFrameListener(CameraFrameListener listener);

    interface CameraFrameListener {
        void onFrame(byte[] frameData, int offset, int length, int width, int height, FrameFormat format);
    }

    enum FrameFormat {
        YUV420_888, YUV444_888, YUY2, NV21, RGBA_8888
    }
}
