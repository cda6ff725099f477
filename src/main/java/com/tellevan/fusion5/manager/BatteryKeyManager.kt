/*
 * Reads battery state through the DJI SDK key-value layer for the battery selected by a component
 * index. Simple values are read synchronously through get with a fallback value. The rest go
 * through suspend wrappers that turn the SDK's success and error callbacks into one awaited
 * result. Each wrapper gives null on an error callback or after 2000 ms. The object holds no
 * state, so calls can run in any order or at the same time.
 */
package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.key.BatteryKey
import dji.v5.et.create
import dji.v5.et.get
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object BatteryKeyManager {

    /**
     * 查询是否连接
     */
    fun isConnected(componentIndex: Int): Boolean {
        // False is passed as the fallback value, so a false result does not tell an unlinked
        // battery apart from an unread key.
        return BatteryKey.KeyConnection.create(componentIndex).get(false)
    }


    /**
     * 发送 KeySerialNumber 请求返回电池序列号
     */
    suspend fun getSerialNumber(componentIndex: Int): String? = withTimeoutOrNull(2000) {
        // The coroutine waits until one of the two callbacks resumes it. After 2000 ms,
        // withTimeoutOrNull cancels it and returns null. A callback that fires after that
        // cancellation is ignored by the cancelled continuation, so it cannot resume twice.
        suspendCancellableCoroutine { continuation ->
            BatteryKey.KeySerialNumber.create(componentIndex).get(
                { result -> continuation.resume(result) },
                { error -> continuation.resume(null) }
            )
        }
    }

    /**
     * 发送 KeyNumberOfDischarges 请求返回电池放电次数
     */
    suspend fun getNumberOfDischarges(componentIndex: Int): Int? =
        withTimeoutOrNull(2000) {
            // The same bridge pattern applies here. A null result means either an SDK error or no
            // reply within 2000 ms, and callers cannot tell which.
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyNumberOfDischarges.create(componentIndex).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }

    /**
     * 发送 KeyFullChargeCapacity 请求返回当前满充容量
     */
    suspend fun getFullChargeCapacity(componentIndex: Int): Int? =
        withTimeoutOrNull(2000) {
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyFullChargeCapacity.create(componentIndex).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }

    /**
     * 发送 KeyChargeRemainingInPercent 请求返回电池当前剩余电量
     */
    fun getChargeRemainingInPercent(componentIndex: Int): Int {
        // The fallback is 0, so a result of 0 can mean an empty battery or a value that was never
        // read.
        return BatteryKey.KeyChargeRemainingInPercent.create(componentIndex).get(0)
    }

    /**
     * 发送 KeyNumberOfCells 请求返回电池的电芯数
     */
    suspend fun getNumberOfCells(componentIndex: Int): Int? =
        withTimeoutOrNull(2000) {
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyNumberOfCells.create(componentIndex).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }

    /**
     * 发送 KeyVoltage 请求返回电池电压
     */
    suspend fun getVoltage(componentIndex: Int): Int? =
        withTimeoutOrNull(2000) {
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyVoltage.create(componentIndex).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }

    /**
     * 同步读取 KeyBatteryTemperature 的当前值，返回电池温度
     */
    fun getBatteryTemperature(componentIndex: Int): Double? {
        // This read has no fallback, so it returns null when get yields no value, without waiting
        // for the device.
        return BatteryKey.KeyBatteryTemperature.create(componentIndex).get()
    }

    /**
     * 发送 KeyBatteryTemperature 请求返回电池温度
     */
    suspend fun getBatteryTemperatureSuspend(componentIndex: Int): Double? {
        // This reads the same key as getBatteryTemperature, but waits up to 2000 ms for a device
        // reply instead of returning at once.
        return withTimeoutOrNull(2000) {
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyBatteryTemperature.create(componentIndex).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }
    }


    /**
     * 发送 KeyCellVoltages 请求返回电芯电压
     */
    suspend fun getCellVoltages(componentIndex: Int): List<Int>? =
        withTimeoutOrNull(2000) {
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyCellVoltages.create(componentIndex).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }

    /**
     * 发送 KeyBatteryHighVoltageStorageTime 请求返回电池高压存放时长
     */
    suspend fun getHighVoltageStorageTime(index: Int): Long? =
        withTimeoutOrNull(2000) {
            // The index parameter is passed to create just as componentIndex is elsewhere.
            suspendCancellableCoroutine { continuation ->
                BatteryKey.KeyBatteryHighVoltageStorageTime.create(index).get(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resume(null) }
                )
            }
        }


}
