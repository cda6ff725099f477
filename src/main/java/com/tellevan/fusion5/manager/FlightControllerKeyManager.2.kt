package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.sdk.keyvalue.value.common.IntValueConfig
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings
import dji.v5.et.create
import dji.v5.et.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Every getter returns null rather than throwing when a value cannot be read, so callers must
 * handle null as "unknown". The callback-based getters resume with null from the failure callback.
 */
object FlightControllerKeyManager {

    /**
     * 获取当前图传频段 (KeyFrequencyBand)
     */
    suspend fun getFrequencyBand(): FrequencyBand? = suspendCoroutineTimeout { continuation ->
        AirLinkKey.KeyFrequencyBand.create().get(
            { band -> continuation.resume(band) },
            { continuation.resume(null) }
        )
    }

    /**
     * 获取设备支持的所有频段范围 (KeyFrequencyBandRange)
     */
    suspend fun getFrequencyBandList(): List<FrequencyBand>? = suspendCoroutineTimeout { continuation ->
        AirLinkKey.KeyFrequencyBandRange.create().get(
            { list -> continuation.resume(list) },
            { continuation.resume(null) }
        )
    }

    /**
     * 获取返航高度的有效范围 (KeyGoHomeHeightRange)
     */
    suspend fun getGoHomeHeightRange(): IntValueConfig? {
        // The synchronous get() runs on the IO dispatcher, so the calling coroutine's thread,
        // often main, is not held while the read completes.
        return withContext(Dispatchers.IO) {
            FlightControllerKey.KeyGoHomeHeightRange.create().get()
        }
    }

    /**
     * 获取设备的最高高度限制 (KeyHeightLimit)
     */
    suspend fun getHeightLimit(): Int? {
        // Like the height-range read, this runs off the caller's thread.
        return withContext(Dispatchers.IO) {
            FlightControllerKey.KeyHeightLimit.create().get()
        }
    }

    /**
     * 获取设备的最大高度限制范围 (KeyHeightLimitRange)
     */
    suspend fun getHeightLimitRange(): IntValueConfig? {
        // Like the other synchronous reads, this runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            FlightControllerKey.KeyHeightLimitRange.create().get()
        }
    }

    /**
     * 获取设备的家点位置是否已经设置 (KeyIsHomeLocationSet)
     */
    suspend fun getHomeLocationSet(): Boolean? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyIsHomeLocationSet.create().get(
            { isSet -> continuation.resume(isSet) },
            { continuation.resume(null) }
        )
    }

    /**
     * 获取灯光控制 (KeyLEDsSettings)
     */
    suspend fun getLEDsSettings(): LEDsSettings? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyLEDsSettings.create().get(
            { settings -> continuation.resume(settings) },
            { continuation.resume(null) }
        )
    }
}
