// Stand-in for DJI's Mobile SDK: the Product key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.payload.*;
import dji.sdk.keyvalue.value.product.*;
import java.util.List;

public final class ProductKey {
    public static final DJIKeyInfo<PayloadSet> KeyCurrentPayloadSet = new DJIKeyInfo<>("ProductKey.KeyCurrentPayloadSet");
    public static final DJIKeyInfo<List<CameraComponentInfo>> KeyProductCameraCOverview = new DJIKeyInfo<>("ProductKey.KeyProductCameraCOverview");
    public static final DJIKeyInfo<ProductType> KeyProductType = new DJIKeyInfo<>("ProductKey.KeyProductType");
}
