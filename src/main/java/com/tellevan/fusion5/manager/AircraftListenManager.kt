/*
 * Tracks whether the aircraft is flying and plays obstacle warning sounds while it is.
 * addFlyStateListener forces the failsafe action to go home, then on each take-off status change
 * posts 100 or 101 to appViewModel.takeOffEvent and starts or stops radar listening. While
 * listening, radar pushes go into mVisionProcessor and are throttled to the latest one per second.
 * Each one is then handled on an IO coroutine in mainScope by handleAvoid, which turns the nearest
 * distances into a level and plays or stops a sound. releaseAllListen ends all of this and
 * replaces mainScope so the singleton can be started again.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.sound.SoundPoolUtil
import dji.sdk.keyvalue.value.flightassistant.PerceptionPushOmnidirectionalRadarStatus
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AircraftListenManager private constructor() {

    companion object {
        /**
         * Lazily created under a lock, so every caller shares the one subscription, processor and
         * scope below.
         */
        val instance: AircraftListenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AircraftListenManager()
        }
        /**
         * The radar listener is registered under this tag so it can be cancelled by tag without
         * touching the take-off listener.
         */
        private const val RADAR_TAG = "RADAR_TAG"

    }


    //      获取设备当前的起飞状态
    fun getFlyStateFirst() {
        // Posts 100 when flying and 101 otherwise, the same values the take-off listener posts.
        if (FlightControllerKeyManager.isFlying()) {
            appViewModel.takeOffEvent.postValue(100)
        } else {
            appViewModel.takeOffEvent.postValue(101)
        }
    }

    /**
     * 添加起飞状态监听
     */
    fun addFlyStateListener() {
        //避障行为强制设置为返航
        FlightControllerKeyManager.setFailsafeAction(FailsafeAction.GOHOME) {
            ToastUtil.showFailedCondition(
                "避障行为强制设置为返航失败:${it.description()}",
                "避障行为强制设置为返航失败"
            )
        }
        // Registered with this instance as holder, which is what releaseAllListen cancels by.
        FlightControllerKeyManager.listenTakeOffStatus(this) {
            if (it == null) return@listenTakeOffStatus
            // Only posts when the value differs from the current one, so repeated identical
            // statuses do not re-trigger observers.
            if (appViewModel.takeOffEvent.value == null || appViewModel.takeOffEvent.value as Int != if (it) {
                    100
                } else {
                    101
                }
            ) {
                appViewModel.takeOffEvent.postValue(if (it) {
                    100
                } else {
                    101
                })
            }
            if (it) {
//                如果设备处于飞行状态，则开启避障检查
                listenFlightAssistantListen()
            } else {
//                如果设备未飞行：则取消避障检查
                releaseAvoidListen()
            }
        }


    }

    private var mVisionDisposable: Disposable? = null
    private val mVisionProcessor: DataProcessor<PerceptionPushOmnidirectionalRadarStatus> =
        DataProcessor.create(PerceptionPushOmnidirectionalRadarStatus())
    private var mainScope = MainScope()

    // 如果飞机处于飞行状态，就开始避障的监听
    private fun listenFlightAssistantListen() {
        // Dropping any earlier subscription and radar listener keeps repeated "flying" statuses
        // from stacking duplicate handlers.
        if (mVisionDisposable != null) {
            mVisionDisposable!!.dispose()
        }
        KeyManager.getInstance().cancelListen(RADAR_TAG)
        // throttleLast emits only the newest status in each 1000 ms window, so sounds change at
        // most once per second.
        mVisionDisposable = mVisionProcessor.toFlowable().observeOn(SchedulerProvider.computation())
            .throttleLast(1000, TimeUnit.MILLISECONDS).subscribe {
                mainScope.launch(Dispatchers.IO) {
                    handleAvoid(it)
                }
            }

        PerceptionDataManager.listenRadarObstacleAvoidanceState(RADAR_TAG) {
            if (it != null) {
                mVisionProcessor.onNext(it)
            }
        }

    }


    /**
     * A null list gives 0.0; otherwise the filtered minimum in millimetres is divided by 1000.
     */
    private fun getMinDis(list: List<Int>?): Double {
        return if (list == null) {
            0.0
        } else getMinDistance(list) / 1000.toDouble()
    }

    private suspend fun handleAvoid(it: PerceptionPushOmnidirectionalRadarStatus?) {
        //避障提示关闭时停止所有声音
        if (!AircraftCacheHelper.instance.isAvoidTipsEnable) {
            SoundPoolUtil.getInstance().stopAllSound()
            return
        }
        // A null push falls back to reading the current horizontal radar state.
        val horizontalRadarState = if (it == null) {
            PerceptionDataManager.getHorizontalRadarState()
        } else {
            it
        }
        val downBrakingdis =
            PerceptionDataManager.getObstacleAvoidanceBrakingDis(PerceptionDirection.DOWNWARD)
        val downWarningdis =
            PerceptionDataManager.getObstacleAvoidanceWarningDis(PerceptionDirection.DOWNWARD)
        val upBrakingdis =
            PerceptionDataManager.getObstacleAvoidanceBrakingDis(PerceptionDirection.UPWARD)
        val upWarningdis =
            PerceptionDataManager.getObstacleAvoidanceWarningDis(PerceptionDirection.UPWARD)
        val horBrakingdis =
            PerceptionDataManager.getObstacleAvoidanceBrakingDis(PerceptionDirection.HORIZONTAL)
        val horWarningdis =
            PerceptionDataManager.getObstacleAvoidanceWarningDis(PerceptionDirection.HORIZONTAL)
        val horizontalMineDis = getMinDis(horizontalRadarState?.dists)
        // A missing upDist becomes [0]; 0 is filtered out, so the distance becomes Int.MAX_VALUE /
        // 1000 and the level is 0 unless the braking distance is larger still.
        val upMineDis = getMinDis(arrayListOf(horizontalRadarState?.upDist ?: 0))
        val downMineDis = getMinDis(arrayListOf(horizontalRadarState?.downDist ?: 0))
        val mineHorizontalLevel =
            getObstacleAvoidanceLevel(horizontalMineDis.toFloat(), horBrakingdis ?: 0.0, horWarningdis ?: 0.0)
        val mineUpLevel = getObstacleAvoidanceLevel(upMineDis.toFloat(), upBrakingdis ?: 0.0, upWarningdis ?: 0.0)
        val mineDownlevel =
            getObstacleAvoidanceLevel(downMineDis.toFloat(), downBrakingdis ?: 0.0, downWarningdis ?: 0.0)

        // 取三个方向中最高的避障等级
        when (arrayOf(mineHorizontalLevel, mineUpLevel, mineDownlevel).maxOrNull()) {
            1 ->// 预警避障
                SoundPoolUtil.getInstance().playSound(2)

            2 ->// 危险避障
                SoundPoolUtil.getInstance().playSound(3)

            3 ->// 紧急避障
                SoundPoolUtil.getInstance().playSound(4)

            else -> {
                SoundPoolUtil.getInstance().stopAllSound()
            }
        }
    }

    private fun getMinDistance(distances: List<Int>): Int {
        // Only values from 1 to 60000 count. For [0, 2500, 70000, 1800] the result is 1800, and an
        // empty result gives Int.MAX_VALUE.
        val filteredDistances = distances.filter { it in 1..60000 }
        return filteredDistances.minOrNull() ?: Int.MAX_VALUE
    }


    /**
     * 根据障碍物距离计算避障等级：0 不需要避障，数值越大越紧急（最大为 3）
     */
    private fun getObstacleAvoidanceLevel(mineDis: Float, brakingDis: Double, warningDis: Double): Int {

        // Example with braking 6 and warning 3: above 6 gives 0, 4 to 6 gives 1, 3.5 to below 4
        // gives 2, and below 3.5 gives 3.
        return when {
            mineDis.toDouble() > brakingDis -> 0

            mineDis >= (brakingDis / 3 + warningDis * 2 / 3)
            -> 1

            mineDis >= (brakingDis / 6 + warningDis * 5 / 6)
            -> 2

            else -> 3
        }

    }


    /**
     * The take-off listener stays registered, so radar listening can restart on the next flying
     * status.
     */
    private fun releaseAvoidListen() {
        if (mVisionDisposable != null) {
            mVisionDisposable!!.dispose()
        }
        KeyManager.getInstance().cancelListen(RADAR_TAG)
    }

    /**
     * 监听释放
     */
    fun releaseAllListen() {
        releaseAvoidListen()
        KeyManager.getInstance().cancelListen(this@AircraftListenManager)
        mainScope.cancel()
        // A cancelled scope cannot launch again, so a fresh one is needed for later handleAvoid
        // calls.
        mainScope = MainScope()
    }


    private fun releaseRxJava(vararg disposable: io.reactivex.disposables.Disposable?) =
        disposable.forEach { it?.dispose() }
}
