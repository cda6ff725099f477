/*
 * Exposes product-level DJI keys, the camera component overview and the current payload set, as
 * one-shot reads or as subscriptions registered under a caller-supplied holder.
 */
package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.payload.PayloadSet
import dji.sdk.keyvalue.value.product.CameraComponentInfo
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen

object ProductKeyManager {

    /**
     * 监听相机组件概览的变化
     */
    fun listenerProductCameraOverview(holder: Any, onChange: (List<CameraComponentInfo>) -> Unit) {
        ProductKey.KeyProductCameraCOverview.create()
            .listen(holder, onChange = onChange)
    }

    /**
     * 获取当前负载组合
     */
    fun getCurrentPayloadSet(): PayloadSet? {
        // Returns the current value once and may be null; use the listener to follow later
        // changes.
        return ProductKey.KeyCurrentPayloadSet.create().get()
    }

    fun listenerCurrentPayloadSet(holder: Any, onChange: (PayloadSet) -> Unit) {
        ProductKey.KeyCurrentPayloadSet.create().listen(holder, onChange = onChange)
    }


}
