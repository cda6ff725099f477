// Stand-in for DJI's Mobile SDK: holds each camera's latest NV21 frame (put in by a test or the start) and hands it to the frame listeners.
package dji.v5.manager.datacenter.camera;

import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.manager.interfaces.ICameraStreamManager;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class CameraStreamManager implements ICameraStreamManager {
    private final Map<CameraFrameListener, Integer> listeners = new ConcurrentHashMap<>();
    private final Map<Integer, Frame> frames = new ConcurrentHashMap<>();

    /** The camera at index sends a frame (NV21, width x height). */
    public void putFrame(ComponentIndexType index, byte[] nv21, int width, int height) {
        Frame frame = new Frame(nv21, width, height);
        frames.put(index.value(), frame);
        for (Map.Entry<CameraFrameListener, Integer> e : listeners.entrySet()) {
            if (e.getValue() == index.value()) frame.send(e.getKey());
        }
    }

    /** A listener gets the camera's latest frame at once, then each new one. */
    @Override
    public void addFrameListener(ComponentIndexType index, FrameFormat format, CameraFrameListener listener) {
        listeners.put(listener, index.value());
        Frame frame = frames.get(index.value());
        if (frame != null) frame.send(listener);
    }

    @Override
    public void removeFrameListener(CameraFrameListener listener) {
        listeners.remove(listener);
    }

    /** The camera's latest frame as a JPEG (empty when it sent none): what a photo holds. */
    public byte[] snapshotJpeg(int componentIndex) {
        Frame f = frames.get(componentIndex);
        if (f == null) return new byte[0];
        BufferedImage image = new BufferedImage(f.width, f.height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < f.height; y++) {
            for (int x = 0; x < f.width; x++) {
                int uv = f.width * f.height + (y / 2) * f.width + (x & ~1);
                int l = f.data[y * f.width + x] & 0xff, v = (f.data[uv] & 0xff) - 128, u = (f.data[uv + 1] & 0xff) - 128;
                image.setRGB(x, y, clamp(l + 1.402 * v) << 16 | clamp(l - 0.344 * u - 0.714 * v) << 8 | clamp(l + 1.772 * u));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static int clamp(double c) {
        return (int) Math.max(0, Math.min(255, c));
    }

    private static final class Frame {
        final byte[] data;
        final int width;
        final int height;

        Frame(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        void send(CameraFrameListener listener) {
            listener.onFrame(data, 0, data.length, width, height, FrameFormat.NV21);
        }
    }
}
