// Stand-in for DJI's Mobile SDK: product checks, read from the connected product's keys.
package dji.sdk.keyvalue.utils;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.manager.KeyManager;

public class ProductUtil {
    public static boolean isM400Product() {
        return KeyManager.getInstance().getValue(KeyTools.createKey(ProductKey.KeyProductType)) == ProductType.DJI_MATRICE_400;
    }

    /** A Matrice 4E: the main camera is an M4E. */
    public static boolean isM4EProduct() {
        return KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraType, ComponentIndexType.LEFT_OR_MAIN)) == CameraType.M4E;
    }
}
