package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.sdk.keyvalue.value.common.IntValueConfig
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.v5.et.create
import dji.v5.et.get
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FlightControllerKeyManager {

    /**
     * 获取无人机名称，失败时返回 null
     */
    suspend fun getAircraftName(): String? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyAircraftName.create().get({
            continuation.resume(it)
        }, {
            // Failures resume with null instead of throwing, so callers must treat null as a
            // failed read.
            continuation.resume(null)
        })
    }

    /**
     * 获取电机状态
     */
    suspend fun getAreMotorsOn(): Boolean = withContext(Dispatchers.IO) {
        // This blocking read runs on the IO dispatcher. False is returned when no value is
        // available, so a failed read looks the same as motors off.
        FlightControllerKey.KeyAreMotorsOn.create().get(false)
    }

    /**
     * 最大飞行距离范围
     */
    suspend fun getDistanceLimitRange(): IntValueConfig? = withContext(Dispatchers.IO) {
        // The result is null when the key has no value, so callers must handle a missing range.
        FlightControllerKey.KeyDistanceLimitRange.create().get()
    }

    /**
     * 图传信号丢失后的触发任务
     */
    suspend fun getFailsafeAction(): FailsafeAction? = withContext(Dispatchers.IO) {
        FlightControllerKey.KeyFailsafeAction.create().get()
    }

    /**
     * 飞机模式key
     */
    suspend fun getFlightMode(): FlightMode? = withContext(Dispatchers.IO) {
        FlightControllerKey.KeyFlightMode.create().get()
    }

    /**
     * 获取最大飞行距离，失败时返回 null
     */
    suspend fun getFlyMaxDistance(): Int? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyDistanceLimit.create().get({
            continuation.resume(it)
        }, {
            continuation.resume(null)
        })
    }

    /**
     * 获取图传频段，失败时返回 null
     */
    suspend fun getFrequencyBand(): FrequencyBand? = suspendCoroutineTimeout { continuation ->
        AirLinkKey.KeyFrequencyBand.create().get({
            continuation.resume(it)
        }, {
            continuation.resume(null)
        })
    }
}
