/*
 * Wraps the gimbal keys of the DJI key-value SDK as one stateless object, addressed in most calls
 * to the camera index that AircraftCacheHelper reports at call time. Callers read attitude,
 * attitude range and relative yaw synchronously, and trigger reset, rotation, calibration and
 * factory-restore actions through success and failure callbacks. The percentage-based rotateGimbal
 * builds on getGimbalAttitudeRange and getGimbalAttitude to clamp its step inside the allowed
 * range. Pitch-range extension and gimbal mode are read through suspend wrappers that turn SDK
 * callbacks into a nullable result.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.util.LogPrinterUtils
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.gimbal.CtrlInfo
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode
import dji.sdk.keyvalue.value.gimbal.GimbalAttitudeRange
import dji.sdk.keyvalue.value.gimbal.GimbalCalibrationStatusInfo
import dji.sdk.keyvalue.value.gimbal.GimbalMode
import dji.sdk.keyvalue.value.gimbal.GimbalResetType
import dji.sdk.keyvalue.value.gimbal.GimbalSpeedRotation
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object GimbalKeyManager {

    //监听云台挂载情况(连接状态)
    fun listenConnected(
        holder: Any,
        componentType: ComponentIndexType = AircraftCacheHelper.getInstance().getCameraIndexType(),
        onChange: (connected: Boolean) -> Unit
    ) {
        // The listener is registered against holder; the default component index is evaluated on
        // every call, not once.
        GimbalKey.KeyConnection.create(componentType).listen(holder, onChange = onChange)
    }

    //获取云台姿态角信息
    fun getGimbalAttitude(): Attitude {
        // Returns a fresh Attitude when the key yields no value, so callers get a zeroed object
        // rather than null.
        return GimbalKey.KeyGimbalAttitude.create(AircraftCacheHelper.getInstance().getCameraIndexType()).get(Attitude())
    }

    //获取云台相对于飞机机头的航向角(偏航)
    val yawRelativeToAircraftHeading: Double get() {
        // Falls back to 0.0 when the key has no value, which cannot be told apart from a real zero
        // reading.
        return GimbalKey.KeyYawRelativeToAircraftHeading.create(AircraftCacheHelper.getInstance().getCameraIndexType()).get(0.0)
    }

    //获取云台姿态角范围
    fun getGimbalAttitudeRange(): GimbalAttitudeRange {
        val range = GimbalKey.KeyGimbalAttitudeRange.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get(GimbalAttitudeRange())
        val productType = ProductKey.KeyProductType.create().get(ProductType.UNKNOWN)
        // For the M30 series with a cached gimbal yaw, the SDK yaw range is replaced by a window
        // of 90 degrees either side of that yaw.
        if (productType == ProductType.M30_SERIES) {
            AircraftCacheHelper.getInstance().gimbalYaw?.let { yaw ->
                range.yaw.min = yaw - 90.0
                // Only max is wrapped back past 180; for example, a yaw of 120 gives min 30 and
                // max 210 - 360 = -150.
                range.yaw.max = if (yaw + 90.0 > 180.0) yaw + 90.0 - 360 else yaw + 90.0
            }
        }
        return range
    }

    //云台回正
    fun recenterGimbal(
        onSuccess: (result: EmptyMsg) -> Unit = {},
        onFailed: (error: IDJIError) -> Unit = {})
    {
        GimbalKey.KeyGimbalReset.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .action(GimbalResetType.PITCH_YAW, onSuccess, onFailed)
    }

    //云台回正类型
    fun recenterGimbalType(
        gimbalResetType: GimbalResetType,
        onSuccess: (result: EmptyMsg) -> Unit = {},
        onFailed: (error: IDJIError) -> Unit = {})
    {
        GimbalKey.KeyGimbalReset.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .action(gimbalResetType, onSuccess, onFailed)
    }

    //云台转动 value为滑动百分比 0-100 isHorizontal为是否为水平旋转
    fun rotateGimbal(
        value: Double,
        isHorizontal: Boolean,
        onSuccess: (result: EmptyMsg) -> Unit = {},
        onFailed: (error: IDJIError) -> Unit = {})
    {
        val gimbalAttitudeRange = getGimbalAttitudeRange()
        //获取当前云台姿态
        val gimbalAttitude = getGimbalAttitude()
        var rotateValue = 0.0
        if (isHorizontal) {
            // The step is the full span times the percentage; a yaw range of -150..150 at value 10
            // gives 300 * 10 / 100 = 30 degrees.
            rotateValue = (abs(gimbalAttitudeRange.yaw.max) + abs(gimbalAttitudeRange.yaw.min)) * value / 100
            // When max has wrapped to a negative number, max and current yaw are both moved into
            // 0..360 so they still compare correctly. For example, max -150 becomes 210 and yaw
            // -170 becomes 190.
            val gimbalMaxYaw = if (gimbalAttitudeRange.yaw.max < 0) gimbalAttitudeRange.yaw.max + 360 else gimbalAttitudeRange.yaw.max
            // Current yaw is moved into 0..360 only when both it and max are negative, matching
            // the shifted gimbalMaxYaw above.
            val changeYaw = if (gimbalAttitude.yaw < 0 && gimbalAttitudeRange.yaw.max < 0) gimbalAttitude.yaw + 360 else gimbalAttitude.yaw
            val yaw = changeYaw + rotateValue
            // Clamps the step so the target lands exactly on the limit; with max 210, yaw 190 and
            // a step of 30, the target 220 is cut to a step of 20.
            if (yaw > gimbalMaxYaw) {
                rotateValue = gimbalMaxYaw - changeYaw
            } else if (yaw < gimbalAttitudeRange.yaw.min) {
                // The lower bound is checked against the unshifted min and yaw.
                rotateValue = gimbalAttitudeRange.yaw.min - gimbalAttitude.yaw
            }
        } else {
            // With a pitch range of -90..30 and value 50, the step is 120 * 50 / 100 = 60; from
            // pitch -10 the target 50 exceeds 30, so the step becomes 40.
            rotateValue = (abs(gimbalAttitudeRange.pitch.max) + abs(gimbalAttitudeRange.pitch.min)) * value / 100
            if (gimbalAttitude.pitch + rotateValue > gimbalAttitudeRange.pitch.max) {
                rotateValue = gimbalAttitudeRange.pitch.max - gimbalAttitude.pitch
            } else if (gimbalAttitude.pitch + rotateValue < gimbalAttitudeRange.pitch.min) {
                rotateValue = gimbalAttitudeRange.pitch.min - gimbalAttitude.pitch
            }
        }
        val gimbalAngleRotation = GimbalAngleRotation()
        // A relative angle means the step is added to the current attitude; only the chosen axis
        // moves over 2 seconds, and roll and the other axis are ignored.
        gimbalAngleRotation.mode = GimbalAngleRotationMode.RELATIVE_ANGLE
        gimbalAngleRotation.rollIgnored = true
        gimbalAngleRotation.duration = 2.0
        if (isHorizontal) {
            gimbalAngleRotation.pitchIgnored = true
            gimbalAngleRotation.yaw = (rotateValue)
        } else {
            gimbalAngleRotation.yawIgnored = true
            gimbalAngleRotation.pitch = (rotateValue)
        }
        GimbalKey.KeyRotateByAngle.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .action(gimbalAngleRotation, onSuccess, onFailed)
    }

    //方向摇杆控制云台 通过速度控制
    fun rotateGimbal(
        x: Double,
        y: Double,
        onSuccess: (result: EmptyMsg) -> Unit = {},
        onFailed: (error: IDJIError) -> Unit = {})
    {
        val sensitivity = 150 //灵敏度 值越大旋转速度越大
        val base = 16.0
        // Stick input is scaled by 150 / 16 = 9.375, so x = 1.0 asks for a yaw speed of 9.375.
        val changePitch = sensitivity * y / base
        val yawSpeed = sensitivity * x / base
        // Inputs with both scaled speeds below 1 in magnitude, such as 0.1 giving 0.9375, send no
        // command and are only logged.
        if (Math.abs(yawSpeed) >= 1 || Math.abs(changePitch) >= 1) {
            // Pitch speed comes from y, yaw speed from x, and roll speed is fixed at 0.
            val gimbalAngleRotation = GimbalSpeedRotation(
                changePitch, yawSpeed, 0.0, CtrlInfo()
            )
            GimbalKey.KeyRotateBySpeed.create(AircraftCacheHelper.getInstance().getCameraIndexType())
                .action(gimbalAngleRotation, onSuccess, onFailed)
        } else {
            LogPrinterUtils.e("TAG", "rotateGimbal: 没有转动,$yawSpeed,$changePitch")
        }
    }

    //启动云台自动校准
    fun startGimbalCalibrate(
        success: (EmptyMsg) -> Unit = {},
        failed: (IDJIError) -> Unit = {}
    ){
        // Progress of the calibration started here is reported through
        // listenGimbalCalibrationStatus.
        GimbalKey.KeyGimbalCalibrate.create(AircraftCacheHelper.getInstance().getCameraIndexType()).action(success, failed)
    }

    //云台重置设置
    fun resetGimbalSetting(
        success: (EmptyMsg) -> Unit = {},
        failed: (IDJIError) -> Unit = {}
    ){
        GimbalKey.KeyRestoreFactorySettings.create(AircraftCacheHelper.getInstance().getCameraIndexType()).action(success, failed)
    }

    //监听云台校准状态
    fun listenGimbalCalibrationStatus(
        holder: Any,
        onChange: (GimbalCalibrationStatusInfo) -> Unit
    ){
        GimbalKey.KeyGimbalCalibrationStatus.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    //获取是否开启了俯仰轴范围扩展 获取失败则返回null
    suspend fun getPitchRangeExtensionEnabled() = suspendCancellableCoroutine<Boolean?> { coroutine ->
        GimbalKey.KeyPitchRangeExtensionEnabled.create().get({
            coroutine.resume(it)
        }, {
            // Any SDK error becomes null, so a null result means "unknown", not "disabled".
            coroutine.resume(null)
        })
    }

    //设置是否开启俯仰轴范围扩展
    fun setPitchRangeExtensionEnabled(b: Boolean, s: () -> Unit, f: (IDJIError) -> Unit) {
        GimbalKey.KeyPitchRangeExtensionEnabled.create().set(b, s, f)
    }

    //获取云台模式
    suspend fun getGimbalMode() = withTimeoutOrNull(2000L) {
        suspendCancellableCoroutine<GimbalMode?> { coroutine ->
            GimbalKey.KeyGimbalMode.create().get({
                coroutine.resume(it)
            }, {
                coroutine.resume(null)
            })
        }
    }

    //设置云台模式
    fun setGimbalMode(mode: GimbalMode, onSuccess: () -> Unit, onFailure: (IDJIError) -> Unit) {
        GimbalKey.KeyGimbalMode.create().set(mode, onSuccess, onFailure)
    }


}
