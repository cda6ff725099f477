// Stand-in for DJI's Mobile SDK: builds keys; a key made without a lens uses the default lens, so both forms meet.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public class KeyTools {
    private static final int DEFAULT_SUB_TYPE = CameraLensType.CAMERA_LENS_DEFAULT.value();

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo) {
        return createKey(keyInfo, 0, 0, DEFAULT_SUB_TYPE, 0);
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo, int componentIndex) {
        return createKey(keyInfo, 0, componentIndex, DEFAULT_SUB_TYPE, 0);
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo, ComponentIndexType index) {
        return createKey(keyInfo, index.value());
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo, int productId, int componentIndex, int subType, int subIndex) {
        return new DJIKey<>(keyInfo, productId, componentIndex, subType, subIndex);
    }

    public static <T, R> DJIKey.ActionKey<T, R> createKey(DJIActionKeyInfo<T, R> keyInfo) {
        return new DJIKey.ActionKey<>(keyInfo, 0, 0, DEFAULT_SUB_TYPE, 0);
    }

    public static <T, R> DJIKey.ActionKey<T, R> createKey(DJIActionKeyInfo<T, R> keyInfo, ComponentIndexType index) {
        return new DJIKey.ActionKey<>(keyInfo, 0, index.value(), DEFAULT_SUB_TYPE, 0);
    }

    public static <T> DJIKey<T> createCameraKey(DJIKeyInfo<T> keyInfo, ComponentIndexType index, CameraLensType lens) {
        return createKey(keyInfo, 0, index.value(), lens.value(), 0);
    }

    public static <T, R> DJIKey.ActionKey<T, R> createCameraKey(DJIActionKeyInfo<T, R> keyInfo, ComponentIndexType index, CameraLensType lens) {
        return new DJIKey.ActionKey<>(keyInfo, 0, index.value(), lens.value(), 0);
    }
}
