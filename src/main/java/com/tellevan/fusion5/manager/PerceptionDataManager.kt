/*
 * Wraps DJI perception and flight-assistant keys in a singleton: two suspend functions turn
 * callback-based obstacle distance queries into nullable results, and the rest read or subscribe
 * to omnidirectional radar status keys. Coroutine callers get null instead of an exception when
 * the SDK reports a failure, and subscriptions pass the caller's holder straight to the SDK listen
 * extension.
 */
package com.tellevan.fusion5.manager

import com.blankj.utilcode.util.LogUtils
import dji.sdk.keyvalue.key.FlightAssistantKey
import dji.sdk.keyvalue.value.flightassistant.PerceptionPushOmnidirectionalRadarStatus
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 感知相关数据
 */
object PerceptionDataManager {


    /**
     * 获取指定方向的避障刹车距离，失败时返回 null
     */
    suspend fun getObstacleAvoidanceBrakingDis(direction: PerceptionDirection): Double? {
        // suspendCoroutine suspends until the callback resumes it, and a second resume would throw
        // IllegalStateException, so each callback path resumes exactly once.
        return suspendCoroutine { coroutine ->
            PerceptionManager.getInstance().getObstacleAvoidanceBrakingDistance(direction, object :
                CommonCallbacks.CompletionCallbackWithParam<Double> {
                override fun onSuccess(t: Double?) {
                    // The SDK may hand back a null value even on success, so a null result does
                    // not by itself mean the query failed.
                    coroutine.resume(t)
                }

                override fun onFailure(error: IDJIError) {
                    // Failure resolves to null rather than throwing, so callers cannot tell it
                    // apart from a null success; the error is only logged, after resuming.
                    coroutine.resume(null)
                    LogUtils.e("getObstacleAvoidanceBrakingDis Error:$error")
                }
            })
        }
    }

    /**
     * 获取指定方向的避障告警距离，失败时返回 null
     */
    suspend fun getObstacleAvoidanceWarningDis(direction: PerceptionDirection): Double? {
        return suspendCoroutine { coroutine ->
            PerceptionManager.getInstance().getObstacleAvoidanceWarningDistance(direction, object :
                CommonCallbacks.CompletionCallbackWithParam<Double> {
                override fun onSuccess(t: Double?) {
                    coroutine.resume(t)
                }

                override fun onFailure(error: IDJIError) {
                    // Same pattern as the braking distance query: failure becomes null and is
                    // logged.
                    coroutine.resume(null)
                    LogUtils.e("getObstacleAvoidanceWarningDis Error:$error")
                }
            })
        }
    }


    /**
     * 获取雷达避障状态更新
     */
    fun listenRadarObstacleAvoidanceState(
        holder: Any,
        onChange: (PerceptionPushOmnidirectionalRadarStatus) -> Unit
    ) {
        // Each call creates a fresh key and registers another listener under the holder, so
        // onChange receives every pushed radar status update.
        FlightAssistantKey.KeyOmnidirectionalRadarStatus.create().listen(holder, onChange = onChange)
    }

    /**
     * 获取雷达避障状态
     */
    fun getHorizontalRadarState(): PerceptionPushOmnidirectionalRadarStatus? {
        // A one-shot read of the key's current value, which may be null.
        return FlightAssistantKey.KeyOmnidirectionalRadarStatus.create().get()
    }

    fun getUpRadarState(): PerceptionPushOmnidirectionalRadarStatus? {
        return FlightAssistantKey.KeyOmniPerceptionRadarUpDistance.create().get()
    }

    fun getDownRadarState(): PerceptionPushOmnidirectionalRadarStatus? {
        return FlightAssistantKey.KeyOmniPerceptionRadarDownDistance.create().get()
    }


}
