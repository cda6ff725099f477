/*
 * Wraps the DJI key-value and payload-center APIs for aircraft payloads. It maps cached component
 * slots to payload managers, sends hex-string or byte commands, and listens for payload data,
 * hints and megaphone state. It also reads identity values and sets widget values. Slot choices
 * come from AircraftCacheHelper; when no slot is cached, sends and listens fall back to keys
 * created without a component index. The two suspend readers attach a temporary flight-controller
 * listener, take the first non-empty value within two seconds, then cancel that listener.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.widget.payload.NumConvertUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.PayloadKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.payload.MegaphonePlayStateMsg
import dji.sdk.keyvalue.value.payload.WidgetValue
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.payload.PayloadCenter
import dji.v5.manager.aircraft.payload.PayloadIndexType
import dji.v5.manager.interfaces.IPayloadManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object PayloadKeyManager {

    val TAG = "PayloadKey"

    /**
     * Maps the cached spotlight slot onto the payload-center index, with UP_TYPE_C becoming
     * EXTERNAL and any other value becoming UNKNOWN. The lookup may return null when no manager
     * exists for that index.
     */
    fun getSpotLightPayloadManager(): IPayloadManager? {
        val spotLightComponentInfo = AircraftCacheHelper.getInstance().getSpotLightIndexType()
        val pi = when (spotLightComponentInfo) {
            ComponentIndexType.LEFT_OR_MAIN -> {
                PayloadIndexType.LEFT_OR_MAIN
            }
            ComponentIndexType.RIGHT -> {
                PayloadIndexType.RIGHT
            }
            ComponentIndexType.UP -> {
                PayloadIndexType.UP
            }
            ComponentIndexType.UP_TYPE_C -> {
                PayloadIndexType.EXTERNAL
            }
            else -> PayloadIndexType.UNKNOWN
        }
        return PayloadCenter.getInstance().payloadManager[pi]
    }

    /**
     * Uses the same slot-to-index mapping as the spotlight lookup, but for a caller-chosen
     * component.
     */
    fun getPayloadManager(componentIndex: ComponentIndexType): IPayloadManager? {
        val pi = when (componentIndex) {
            ComponentIndexType.LEFT_OR_MAIN -> {
                PayloadIndexType.LEFT_OR_MAIN
            }
            ComponentIndexType.RIGHT -> {
                PayloadIndexType.RIGHT
            }
            ComponentIndexType.UP -> {
                PayloadIndexType.UP
            }
            ComponentIndexType.UP_TYPE_C -> {
                PayloadIndexType.EXTERNAL
            }
            else -> PayloadIndexType.UNKNOWN
        }
        return PayloadCenter.getInstance().payloadManager[pi]
    }

    /**
     * Listen for floating hint messages from the payload
     */
    fun listenMessageCallback(
        holder: Any,
        componentType: ComponentIndexType,
        onChange: (msg: String?) -> Unit
    ) {
        // The key is bound to the given component, so hints from other payload slots do not reach
        // this callback.
        val key = PayloadKey.KeyDataFloatHintMsgFromPayload.create(componentType)
        key.listen(holder, onChange = onChange)
    }

    /**
     * Send data to payload
     */
    fun actionSendDataToPayloadString(cmd: String) {
        // The !! throws if the converter returns null, and the command goes to the default speaker
        // component.
        val commandData: ByteArray = NumConvertUtil.hexStringToByteArray(cmd)!!
        actionSendDataToPayload(commandData)
    }

    /**
     * Send data to spot light
     */
    fun actionSendSpotLightDataToPayloadString(
        cmd: String
    ) {
        // Passing the spotlight lookup explicitly replaces the speaker default. When no spotlight
        // entry is cached, null is passed and the index-less key is used.
        actionSendDataToPayload(
            data = NumConvertUtil.hexStringToByteArray(cmd)!!,
            componentType = AircraftCacheHelper.getInstance().payloadComponentMap["payload_spotlight"]?.indexType
        )
    }

    /**
     * Send data to payload, default send to megaphone
     */
    @JvmOverloads
    fun actionSendDataToPayload(
        data: ByteArray,
        sendListener: OnSendListener? = null,
        componentType: ComponentIndexType? = AircraftCacheHelper.getInstance().payloadComponentMap["payload_speaker"]?.indexType
    ) {
        // A null slot, meaning no matching payload is cached, sends through a key with no
        // component index rather than dropping the command.
        if (componentType == null) {
            val key = PayloadKey.KeySendDataToPayload.create()
            key.action(data, {
                sendListener?.onSuccess()
            }, {
                sendListener?.onFailed(it.description())
            })
        } else {
            val key = PayloadKey.KeySendDataToPayload.create(componentType)
            key.action(data, {
                sendListener?.onSuccess()
            }, {
                sendListener?.onFailed(it.description())
            })
        }
    }

    /**
     * Listen payload data, default listen megaphone
     */
    @JvmOverloads
    fun listenCommandDataCallback(
        holder: Any,
        onChange: (data: ByteArray?) -> Unit,
        componentType: ComponentIndexType? = AircraftCacheHelper.getInstance().payloadComponentMap["payload_speaker"]?.indexType
    ) {
        // Like the send path, a null slot listens on the key with no component index.
        if (componentType == null) {
            val key = PayloadKey.KeyDataFromPayload.create()
            key.listen(holder, onChange = onChange)
        } else {
            val key = PayloadKey.KeyDataFromPayload.create(componentType)
            key.listen(holder, onChange = onChange)
        }
    }

    fun getFirmwareVersion(componentType: ComponentIndexType): String? {
        val key = PayloadKey.KeyFirmwareVersion.create(componentType)
        return key.get()
    }

    fun getSerialNumber(componentType: ComponentIndexType): String? {
        val key = PayloadKey.KeySerialNumber.create(componentType)
        val sn = key.get()
        return sn
    }

    suspend fun getFirstSerialNumber(): String? {
        // The flag stops a second resume, which would throw on an already resumed continuation
        // when the listener fires again.
        val ab = AtomicBoolean(false)
        val key = FlightControllerKey.KeySerialNumber.create()
        // The identity hash of this call's own flag serves as the listener holder, so the cancel
        // below removes only this listener.
        val key_int = System.identityHashCode(ab)
        // Returns null if no non-empty serial arrives within 2000 ms. Null and empty updates are
        // ignored and keep waiting.
        val firstPayloadSN: String? = withTimeoutOrNull(2000) {
            suspendCancellableCoroutine<String> { continuation ->
                key.listen(key_int) { name ->
                    name?.let {
                        if (it.isNotEmpty()) {
                            if (ab.get().not()) {
                                continuation.resume(it)
                                ab.set(true)
                            }
                        }
                    }

                }
            }
        }
        // Runs after both a value and a timeout, because the listener otherwise stays registered
        // after the wait ends.
        KeyManager.getInstance().cancelListen(key_int)
        return firstPayloadSN
    }

    /**
     * Same first-value-with-timeout pattern as the serial reader, applied to the flight controller
     * firmware version.
     */
    suspend fun getFirstFirmwareVersion(): String? {
        val ab = AtomicBoolean(false)
        val i = System.identityHashCode(ab)
        val key = FlightControllerKey.KeyFirmwareVersion.create()
        val firstVersion = withTimeoutOrNull(2000) {
            suspendCancellableCoroutine<String> { continuation ->
                key.listen(i) { version ->
                    version?.let {
                        if (it.isNotEmpty()) {
                            if (ab.get().not()) {
                                continuation.resume(it)
                                ab.set(true)
                            }
                        }
                    }
                }
            }
        }
        // Removes the temporary listener whether the version arrived or the two-second wait
        // expired.
        KeyManager.getInstance().cancelListen(i)
        return firstVersion
    }

    fun getPayloadProductName(componentType: ComponentIndexType): String? {
        val key = PayloadKey.KeyPayloadProductName.create(componentType)
        return key.get()
    }

    /**
     * Failures are shown as a toast with the error description and are not passed to the caller.
     * The success callback is optional.
     */
    fun setWidgetValue(
        pm: IPayloadManager,
        wv: WidgetValue,
        onSuccess: (() -> Unit)? = null
    ) {
        pm.setWidgetValue(wv, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                onSuccess?.invoke()
            }

            override fun onFailure(error: IDJIError) {
                ToastUtil.showFailed(error.description())
            }
        })
    }

    fun listenMegaphonePlayState(holder: Any, onChange: (msg: MegaphonePlayStateMsg?) -> Unit) {
        // Does nothing when no speaker component is cached, so the callback is never registered in
        // that case.
        AircraftCacheHelper.getInstance().getSpeakerComponentInfo()?.let {
            val key = PayloadKey.KeyMegaphonePlayState.create(it.indexType)
            key.listen(holder, onChange = onChange)
        }

    }

    /**
     * Callback for byte sends; onFailed receives the SDK error's description text.
     */
    interface OnSendListener {
        fun onFailed(reason: String)
        fun onSuccess()
    }

}
