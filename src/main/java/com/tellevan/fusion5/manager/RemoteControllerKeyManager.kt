/*
 * Wraps the DJI SDK's remote-controller keys in a stateless singleton. It offers a blocking
 * firmware read, two suspend reads, change listeners and a gimbal setter. The suspend reads turn
 * the SDK's callback-based get into a coroutine result that becomes null on error or after 2000
 * ms. Each listener hands a holder object and the caller's callback straight to the SDK's listen.
 */
package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object RemoteControllerKeyManager {

    /**
     * Re-read through the synchronous get on every access; nothing is cached.
     */
    val keyFirmwareVersion : String? get(){
        return RemoteControllerKey.KeyFirmwareVersion.create().get()
    }

    suspend fun getSerialNumber(): String? {
        // If neither callback fires within 2000 ms the block is cancelled and null is returned, so
        // callers cannot tell a timeout from a read failure.
        return withTimeoutOrNull(2000L) { // 设置超时时间，避免协程一直挂起
            suspendCancellableCoroutine { continuation ->
                // 创建 Key 并读取，失败时返回 null
                RemoteControllerKey.KeyProductSerialNumber.create().get(
                    { serialNumber ->
                        continuation.resume(serialNumber)
                    },
                    {
                        // The error detail is dropped; failure just resumes with null.
                        continuation.resume(null)
                    }
                )
            }
        }
    }

    suspend fun getControlMode() : ControlMode? {
        // Same timeout-or-null pattern as getSerialNumber, so a null here may mean a timeout, a
        // failure or no mode value.
        return withTimeoutOrNull(2000L) { // 设置超时时间，避免协程一直挂起
            suspendCancellableCoroutine { continuation ->
                // 创建 Key 并读取，失败时返回 null
                RemoteControllerKey.KeyControlMode.create().get(
                    { controlMode ->
                        continuation.resume(controlMode)
                    },
                    {
                        continuation.resume(null)
                    }
                )
            }
        }
    }

    /**
     * 五点微动状态
     */
    fun listenKeyFiveDimensionPressed(holder: Any, change: (FiveDimensionPressedStatus?) -> Unit) {
        RemoteControllerKey.KeyFiveDimensionPressedStatus.create()
            .listen(holder, onChange = change)
    }

    fun listenKeyCustomButton1Down(holder: Any, change: (Boolean?) -> Unit) {
        RemoteControllerKey.KeyCustomButton1Down.create()
            .listen(holder, onChange = change)
    }
    fun listenKeyCustomButton2Down(holder: Any, change: (Boolean?) -> Unit) {
        RemoteControllerKey.KeyCustomButton2Down.create()
            .listen(holder, onChange = change)
    }

    fun listenKeyCustomButton3Down(holder: Any, change: (Boolean?) -> Unit) {
        RemoteControllerKey.KeyCustomButton3Down.create()
            .listen(holder, onChange = change)
    }
    /**
     * 拨轮数据变化
     */
    fun listenKeyCustomButton4Down(holder: Any, change: (Int?) -> Unit) {
        // Listens to the scroll-wheel key, so change receives its Int values rather than a button
        // state.
        RemoteControllerKey.KeyScrollWheel.create()
            .listen(holder, onChange = change)
    }


    fun setControllingGimbal(
        indexType: ComponentIndexType,
        success: () -> Unit = {},
        failed: (error: IDJIError) -> Unit = {}
    ) {
        // The outcome arrives only through the callbacks, which default to no-ops so callers may
        // ignore it.
        RemoteControllerKey.KeyControllingGimbal.create().set(indexType, success, failed)
    }
}
