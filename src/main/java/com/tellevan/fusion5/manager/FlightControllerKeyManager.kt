/*
 * Wraps the aircraft's key-value store in one object with no fields, so that screens can read,
 * write, watch and trigger flight-controller, flight-assistant, RTK and air-link values without
 * handling keys themselves. Key-backed members create their key on each call and pass it to the
 * SDK's get, set, listen or action extension. Reads come in three forms: synchronous getters that
 * fall back to a fixed default, suspend getters that turn the SDK's success and error callbacks
 * into a nullable result, and listeners tied to a holder object. The light methods build on each
 * other: the hide and night modes each write a whole LEDsSettings, and their getters read it back
 * to work out which mode is active. The only app-side state touched here is two SpUtil entries and
 * a flag on AircraftCacheHelper.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.suspendCoroutineTimeout

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.FlightAssistantKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RtkMobileStationKey
import dji.sdk.keyvalue.value.airlink.Bandwidth
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.sdk.keyvalue.value.airlink.FrequencyInterferenceInfo
import dji.sdk.keyvalue.value.airlink.WlmDongleListInfo
import dji.sdk.keyvalue.value.airlink.WlmLinkStatus
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.common.IntValueConfig
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.common.Velocity3D
import dji.sdk.keyvalue.value.flightassistant.AuxiliaryLightMode
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState
import dji.sdk.keyvalue.value.flightcontroller.FCBatteryThresholdBehavior
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings
import dji.sdk.keyvalue.value.rtkmobilestation.RTKTakeoffAltitudeInfo
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType
import dji.v5.manager.aircraft.perception.data.PerceptionDirection

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object FlightControllerKeyManager {
    /**
     * Null when the read reports an error; the callback read runs inside withTimeoutOrNull with a
     * 2000 ms limit.
     */
    suspend fun getSerialNumber(): String? = withTimeoutOrNull(2000L) {
        suspendCoroutine<String?> { continuation ->
            FlightControllerKey.KeySerialNumber.create().get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    /**
     * get() with no default gives null when the key has no value, and the property re-reads the
     * key on every access.
     */
    val keyFirmwareVersion: String? get() {
        return FlightControllerKey.KeyFirmwareVersion.create().get()
    }

    /**
     * Falls back to 0.0, so a missing reading cannot be told apart from a heading of exactly zero.
     */
    val compassHeading: Double get() {
        return FlightControllerKey.KeyCompassHeading.create().get(0.0)
    }

    /**
     * 获取设备的家点位置是否已经设置 (KeyIsHomeLocationSet)
     * Null means the read failed or timed out, which is not the same as false (home not set).
     */
    suspend fun getHomeLocationSet(): Boolean? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyIsHomeLocationSet.create().get(
            { isSet -> continuation.resume(isSet) },
            { continuation.resume(null) }
        )
    }
    /**
     * Passing false here, as in most listeners in this object, only registers for changes;
     * listeners that pass true also ask the SDK for the current value at once.
     */
    fun listenHomeLocationSet(holder: Any, onChange: (Boolean?) -> Unit) {
        FlightControllerKey.KeyIsHomeLocationSet.create().listen(holder, false, onChange)
    }

    fun listenConnectionStatus(holder: Any, onChange: (Boolean?) -> Unit) {
        FlightControllerKey.KeyConnection.create().listen(holder, false, onChange)
    }
    /**
     * Defaults to false, so a key with no value reads as disconnected.
     */
    fun isConnection():Boolean{
        return FlightControllerKey.KeyConnection.create().get(false)
    }

    /**
     * A missing value reads as not flying.
     */
    fun isFlying(): Boolean {
        return FlightControllerKey.KeyIsFlying.create().get(false)
    }

    fun listenTakeOffStatus(holder: Any, onChange: (Boolean?) -> Unit) {
        FlightControllerKey.KeyIsFlying.create().listen(holder, false, onChange)
    }


    /**
     * 获取无人机名称，失败时返回 null
     */
    suspend fun getAircraftName(): String? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyAircraftName.create().get({
            continuation.resume(it)
        }, {
            continuation.resume(null)
        })
    }

    /**
     * onFailed defaults to a no-op, so a caller that omits it never hears about a failed rename.
     */
    fun setAircraftName(name: String, onSuccess: () -> Unit, onFailed: (IDJIError) -> Unit = {}) {
        FlightControllerKey.KeyAircraftName.create().set(name, onSuccess, onFailed)
    }

    /**
     * A freshly constructed LocationCoordinate3D is returned when no fix is cached.
     */
    val aircraftLocation3D: LocationCoordinate3D get() {
        return FlightControllerKey.KeyAircraftLocation3D.create().get(LocationCoordinate3D())
    }

    val aircraftAttitude: Attitude get() {
        return FlightControllerKey.KeyAircraftAttitude.create().get(Attitude())
    }

    fun isVisionPositioningEnabled(): Boolean {
        return FlightAssistantKey.KeyVisionPositioningEnabled.create().get(false)
    }

    fun isUltrasonicUsed(): Boolean {
        return FlightControllerKey.KeyIsUltrasonicUsed.create().get(false)
    }

    fun getUltrasonicHeight(): Int {
        return FlightControllerKey.KeyUltrasonicHeight.create().get(0)
    }

    /**
     * Returns -1.0 when the key has no value.
     */
    val altitude: Double get() {
        return FlightControllerKey.KeyAltitude.create().get(-1.0)
    }

    /**
     * UNKNOWN is the fallback when no behaviour has been reported.
     */
    fun getFCBatteryThresholdBehavior(): FCBatteryThresholdBehavior {
        return FlightControllerKey.KeyBatteryThresholdBehavior.create()
            .get(FCBatteryThresholdBehavior.UNKNOWN)
    }

    val aircraftVelocity3D: Velocity3D get() {
        return FlightControllerKey.KeyAircraftVelocity.create().get(Velocity3D())
    }

    /**
     * 0.0 is returned when the takeoff altitude is not known.
     */
    fun getTakeoffLocationAltitude(): Double {
        return FlightControllerKey.KeyTakeoffLocationAltitude.create().get(0.0)
    }

    /**
     * Falls back to an empty RTKTakeoffAltitudeInfo when the RTK key has no value.
     */
    fun getRTKTakeoffAltitudeInfo(): RTKTakeoffAltitudeInfo {
        return RtkMobileStationKey.KeyRTKTakeoffAltitudeInfo.create().get(RTKTakeoffAltitudeInfo())
    }

    /**
     * Null when the key has no cached value, since no default is given.
     */
    val windSpeed: Int? get() {
        return FlightControllerKey.KeyWindSpeed.create().get()
    }

    /**
     * (0.0, 0.0) is the fallback, so use getHomeLocationSet to tell an unset home point from one
     * at that coordinate.
     */
    fun getHomeLocation(): LocationCoordinate2D =
        FlightControllerKey.KeyHomeLocation.create().get(LocationCoordinate2D(0.0, 0.0))

    fun setHomeLocation(
        position: LocationCoordinate2D,
        onSuccess: () -> Unit,
        onFailure: (error: IDJIError) -> Unit
    ) {
        FlightControllerKey.KeyHomeLocation.create().set(position, onSuccess, onFailure)
    }

    fun getLowBatteryRTHEnabled(): Boolean =
        FlightControllerKey.KeyLowBatteryRTHEnabled.create().get(false)

    /**
     * Returns an empty string on success and the error's text on failure, so callers test
     * isEmpty() to learn the outcome; for example, a rejected write yields a non-empty message.
     */
    suspend fun setLowBatteryRTHEnabled(isEnable: Boolean): String =
        suspendCoroutine { continuation ->
            FlightControllerKey.KeyLowBatteryRTHEnabled.create().set(
                isEnable,
                {
                    continuation.resume("")
                },
                { error ->
                    continuation.resume(error.toString())
                })
        }

    /**
     * Callback form of the same write: null is passed on success and the IDJIError on failure, and
     * a null callback makes the write fire-and-forget.
     */
    fun setLowBatteryRTHEnabled(
        isEnable: Boolean,
        onCallBack: ((IDJIError?) -> Unit)?
    ) {
        FlightControllerKey.KeyLowBatteryRTHEnabled.create().set(isEnable, {
            onCallBack?.invoke(null)
        }, { error ->
            onCallBack?.invoke(error)
        })
    }

    /**
     * 20 is returned when no threshold has been read.
     */
    fun getLowBatteryThresholdLevel1(): Int =
        FlightControllerKey.KeyLowBatteryWarningThreshold.create().get(20)

    /**
     * Same empty-string-on-success convention as setLowBatteryRTHEnabled.
     */
    suspend fun setLowBatteryThresholdLevel1(value: Int): String = suspendCoroutine { continuation ->
        FlightControllerKey.KeyLowBatteryWarningThreshold.create().set(
            value,
            {
                continuation.resume("")
            },
            { error ->
                continuation.resume(error.toString())
            })
    }

    fun setLowBatteryThresholdLevel1(
        value: Int,
        onSuccess: () -> Unit,
        onFailed: (IDJIError) -> Unit
    ) {
        FlightControllerKey.KeyLowBatteryWarningThreshold.create().set(value, onSuccess, onFailed)
    }

    /**
     * 10 is returned when no serious threshold has been read.
     */
    fun getLowBatteryThresholdLevel2(): Int =
        FlightControllerKey.KeySeriousLowBatteryWarningThreshold.create().get(10)

    /**
     * Empty string on success, error text on failure.
     */
    suspend fun setLowBatteryThresholdLevel2(value: Int): String = suspendCoroutine { continuation ->
        FlightControllerKey.KeySeriousLowBatteryWarningThreshold.create().set(
            value,
            {
                continuation.resume("")
            },
            { error ->
                continuation.resume(error.toString())
            })
    }

    fun setLowBatteryThresholdLevel2(
        value: Int,
        onSuccess: () -> Unit,
        onFailed: (IDJIError) -> Unit
    ) {
        FlightControllerKey.KeySeriousLowBatteryWarningThreshold.create()
            .set(value, onSuccess, onFailed)
    }

    //最大飞行高度
    /**
     * 获取设备的最大高度限制范围 (KeyHeightLimitRange)
     */
    suspend fun getHeightLimitRange(): IntValueConfig? = withContext(Dispatchers.IO) {
        // The read is started on the IO dispatcher, and the caller resumes with the value, or with
        // null when the SDK reports an error.
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyHeightLimitRange.create()
            key.get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    fun listenHeightLimitRange(holder: Any, onChange: (IntValueConfig?) -> Unit) {
        // true also asks for the current range at once, so the caller receives a value without
        // waiting for a change.
        FlightControllerKey.KeyHeightLimitRange.create().listen(holder, true, onChange)
    }

    fun listenHeightLimit(holder: Any, onChange: (Int?) -> Unit) {
        FlightControllerKey.KeyHeightLimit.create().listen(holder, false, onChange)
    }

    /**
     * 获取设备的最高高度限制 (KeyHeightLimit)
     */
    suspend fun getHeightLimit(): Int? = withContext(Dispatchers.IO) {
        // Null when the read fails; same IO-dispatched callback pattern as getHeightLimitRange.
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyHeightLimit.create()
            key.get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    //最大飞行距离
    fun listenDistanceLimitEnabled(holder: Any, onChange: (Boolean?) -> Unit) {
        // Reports whether the distance limit is switched on; the limit value itself comes through
        // listenDistanceLimit.
        FlightControllerKey.KeyDistanceLimitEnabled.create().listen(holder, false, onChange)
    }

    fun setDistanceLimitEnabled(
        data: Boolean,
        onSuccess: () -> Unit = {},
        onFailure: (IDJIError) -> Unit
    ) {
        // onSuccess defaults to a no-op, but a failure handler must be given.
        FlightControllerKey.KeyDistanceLimitEnabled.create().set(data, onSuccess, onFailure)
    }

    fun setHeightLimit(data: Int, onSuccess: () -> Unit, onFailure: (IDJIError) -> Unit) {
        // The value is passed to the SDK as is; getHeightLimitRange reports the range the aircraft
        // accepts.
        FlightControllerKey.KeyHeightLimit.create().set(data, onSuccess, onFailure)
    }

    /**
     * 获取最大飞行距离，失败时返回 null
     */
    suspend fun getFlyMaxDistance(): Int? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyDistanceLimit.create().get({
            // Resumes with the value, which may itself be null.
            continuation.resume(it)
        }, {
            continuation.resume(null)
        })
    }

    /**
     * 最大飞行距离范围
     */
    suspend fun getDistanceLimitRange(): IntValueConfig? = withContext(Dispatchers.IO) {
        // Null when the read fails.
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyDistanceLimitRange.create()
            key.get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    fun listenDistanceLimitRange(holder: Any, onChange: (IntValueConfig?) -> Unit) {
        // Asks for the current range at once as well as later changes.
        FlightControllerKey.KeyDistanceLimitRange.create().listen(holder, true, onChange)
    }

    fun listenDistanceLimit(holder: Any, onChange: (Int?) -> Unit) {
        FlightControllerKey.KeyDistanceLimit.create().listen(holder, false, onChange)
    }

    fun setDistanceLimit(data: Int, onSuccess: () -> Unit = {}, onFailure: (IDJIError) -> Unit) {
        // onSuccess defaults to a no-op, but a failure handler must be given.
        FlightControllerKey.KeyDistanceLimit.create().set(data, onSuccess, onFailure)
    }

    suspend fun getDistanceLimit(): Int? {
        // Reads the cached value synchronously and gives null when there is none; the function
        // itself never suspends.
        return FlightControllerKey.KeyDistanceLimit.create().get()
    }


    //返航高度限制
    /**
     * 获取返航高度的有效范围 (KeyGoHomeHeightRange)
     */
    suspend fun getGoHomeHeightRange(): IntValueConfig? = withContext(Dispatchers.IO) {
        // Null when the read fails; the range bounds the value that setGoHomeHeight should be
        // given.
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyGoHomeHeightRange.create()
            key.get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    fun listenGoHomeHeightRange(holder: Any, onChange: (IntValueConfig?) -> Unit) {
        // Delivers the current range at once, then any changes.
        FlightControllerKey.KeyGoHomeHeightRange.create().listen(holder, true, onChange)
    }

    fun listenGoHomeHeight(holder: Any, onChange: (Int?) -> Unit) {
        FlightControllerKey.KeyGoHomeHeight.create().listen(holder, false, onChange)
    }

    fun setGoHomeHeight(data: Int, onSuccess: () -> Unit = {}, onFailure: (IDJIError) -> Unit) {
        // onSuccess defaults to a no-op, but a failure handler must be given.
        FlightControllerKey.KeyGoHomeHeight.create().set(data, onSuccess, onFailure)
    }


    //失控动作
    /**
     * 图传信号丢失后的触发任务
     */
    suspend fun getFailsafeAction(): FailsafeAction? = withContext(Dispatchers.IO) {
        // Null when the read fails, so a failed read cannot be mistaken for any particular action.
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyFailsafeAction.create()
            key.get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    fun setFailsafeAction(
        data: FailsafeAction,
        onSuccess: () -> Unit = {},
        onFailure: (IDJIError) -> Unit = {}
    ) {
        // Both callbacks default to no-ops, so a bare call does not report success or failure.
        FlightControllerKey.KeyFailsafeAction.create().set(data, onSuccess, onFailure)
    }

    //指南针校准-开始
    fun startCompassCalibration(
        onSuccess: (data: EmptyMsg) -> Unit = {},
        onFailed: (error: IDJIError) -> Unit = {}
    ) {
        // Starts calibration; progress then arrives through listenCompassCalibrationStatus and
        // listenCompassHasError, and stopCompassCalibration ends it.
        FlightControllerKey.KeyStartCompassCalibration.create().action(onSuccess, onFailed)
    }

    //指南针校准-状态
    fun listenCompassCalibrationStatus(holder: Any, onChange: (CompassCalibrationState?) -> Unit) {
        // Reports each calibration state change; no current value is fetched when registering.
        FlightControllerKey.KeyCompassCalibrationStatus.create().listen(holder, false, onChange)
    }

    //指南针校准-是否有error
    fun listenCompassHasError(holder: Any, onChange: (Boolean?) -> Unit) {
        // Changes only; a compass error that is already set when registering is not pushed.
        FlightControllerKey.KeyCompassHasError.create().listen(holder, false, onChange)
    }

    //指南针校准-结束
    fun stopCompassCalibration(
        onSuccess: (data: EmptyMsg) -> Unit = {},
        onFailed: (error: IDJIError) -> Unit = {}
    ) {
        // Triggers the stop action; both callbacks default to no-ops.
        FlightControllerKey.KeyStopCompassCalibration.create().action(onSuccess, onFailed)
    }

    /**
     * 获取电机状态
     * Null data and a failed read both give false, so "motors off" cannot be told apart from
     * "unknown".
     */
    suspend fun getAreMotorsOn(): Boolean = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyAreMotorsOn.create()
            // The read is started on the IO dispatcher.
            key.get({ data ->
                continuation.resume(data ?: false)
            }, {
                continuation.resume(false)
            })
        }
    }

    fun listenAreMotorsOnOnce(holder: Any, onChange: (Boolean?) -> Unit) {
        // true makes the SDK deliver the current motor state straight away as well as later
        // changes.
        FlightControllerKey.KeyAreMotorsOn.create().listen(holder, true, onChange)
    }

    /**
     * 飞机模式key
     */
    suspend fun getFlightMode(): FlightMode? = withContext(Dispatchers.IO) {
        // Null when the read fails; the read is started on the IO dispatcher.
        suspendCoroutine { continuation ->
            val key = FlightControllerKey.KeyFlightMode.create()
            key.get({ data ->
                continuation.resume(data)
            }, {
                continuation.resume(null)
            })
        }
    }

    fun setLEDsSettings(data: LEDsSettings, onSuccess: () -> Unit, onFailure: (IDJIError) -> Unit) {
        // Writes the whole LEDsSettings at once, so every flag in data replaces the aircraft's
        // current one.
        val key = FlightControllerKey.KeyLEDsSettings.create()
        key.set(data, onSuccess, onFailure)
    }

    /**
     * 获取灯光控制 (KeyLEDsSettings)
     * Null on error or a late result, like the other 2000 ms reads. getFlightHideMode and
     * getNightFlight both treat null as false.
     */
    suspend fun getLEDsSettings(): LEDsSettings? = suspendCoroutineTimeout { continuation ->
        FlightControllerKey.KeyLEDsSettings.create().get(
            { settings -> continuation.resume(settings) },
            { continuation.resume(null) }
        )
    }

    fun getTopAuxiliaryLightMode(): AuxiliaryLightMode? {
        // Synchronous cached read; null when no mode is cached.
        return FlightAssistantKey.KeyTopAuxiliaryLightMode.create().get()
    }

    fun setTopAuxiliaryLightMode(
        mode: AuxiliaryLightMode,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((error: IDJIError) -> Unit)? = null,
    ) {
        // Both callbacks are nullable and default to null, so callers may pass neither.
        FlightAssistantKey.KeyTopAuxiliaryLightMode.create().set(mode, onSuccess, onFailure)
    }

    fun getBottomAuxiliaryLightMode(): AuxiliaryLightMode? {
        // Null when no mode is cached; getFlightHideMode treats that as OFF.
        return FlightAssistantKey.KeyBottomAuxiliaryLightMode.create().get()
    }

    fun setBottomAuxiliaryLightMode(
        mode: AuxiliaryLightMode,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((error: IDJIError) -> Unit)? = null,
    ) {
        FlightAssistantKey.KeyBottomAuxiliaryLightMode.create().set(mode, onSuccess, onFailure)
    }

    /**
     * Turning hide mode on clears all four LED flags and switches the bottom auxiliary light OFF,
     * and the top auxiliary light as well only when the helper reports an M300 or M350. Turning it
     * off lights only the front and status LEDs and leaves the auxiliary lights as they are.
     * Results of every write are dropped by the empty callbacks.
     */
    fun setFlightHideMode(b: Boolean) {
        val settings = LEDsSettings()
        if (b) {
            settings.frontLEDsOn = false//前向LED
            settings.statusIndicatorLEDsOn = false//飞机状态LED
            settings.rearLEDsOn = false//后向LED
            settings.navigationLEDsOn = false
            // Only these models get the top auxiliary light write; getFlightHideMode applies the
            // same check when reading.
            if (AircraftCacheHelper.getInstance().isM300orM350()) {
                setTopAuxiliaryLightMode(AuxiliaryLightMode.OFF)
            }
            setBottomAuxiliaryLightMode(AuxiliaryLightMode.OFF, {}, {})
        } else {
            settings.frontLEDsOn = true
            settings.statusIndicatorLEDsOn = true
            settings.rearLEDsOn = false
            settings.navigationLEDsOn = false
        }
        // The LED write happens after the auxiliary light writes in both branches; each write
        // reports on its own.
        setLEDsSettings(settings, {}, {})
    }

    fun setNightFlight(b: Boolean) {
        // Front and status LEDs are always on; rear and navigation LEDs follow b. For example,
        // setNightFlight(false) writes the same four flags as setFlightHideMode(false), and
        // neither touches the auxiliary lights.
        val settings = LEDsSettings()
        settings.frontLEDsOn = true
        settings.statusIndicatorLEDsOn = true
        settings.rearLEDsOn = b
        settings.navigationLEDsOn = b
        setLEDsSettings(settings, {}, {})
    }

    /**
     * Hidden means all four LED flags read false and the auxiliary lights are OFF. Example: a
     * non-M300/M350 with every flag false and no cached bottom mode gives true, because a null
     * mode counts as OFF. A failed LED read returns false.
     */
    suspend fun getFlightHideMode(): Boolean {
        var isHide = false
        val settings = getLEDsSettings() ?: return false
        val bottomAuxiliaryLightMode = getBottomAuxiliaryLightMode() ?: AuxiliaryLightMode.OFF
        if (AircraftCacheHelper.getInstance().isM300orM350()) {
            val topAuxiliaryLightMode = getTopAuxiliaryLightMode() ?: AuxiliaryLightMode.OFF
            // == false means a null flag does not count as off, so it makes the result false.
            isHide =
                settings.frontLEDsOn == false && settings.statusIndicatorLEDsOn == false && settings.rearLEDsOn == false && settings.navigationLEDsOn == false && topAuxiliaryLightMode == AuxiliaryLightMode.OFF && bottomAuxiliaryLightMode == AuxiliaryLightMode.OFF
        } else {
            isHide =
                settings.frontLEDsOn == false && settings.statusIndicatorLEDsOn == false && settings.rearLEDsOn == false && settings.navigationLEDsOn == false && bottomAuxiliaryLightMode == AuxiliaryLightMode.OFF
        }
        return isHide
    }

    suspend fun getNightFlight(): Boolean {
        var isNightFly = false
        val settings = getLEDsSettings() ?: return false
        // True only when both the rear and navigation flags are true, the two flags that
        // setNightFlight(true) sets; front and status flags are not checked.
        isNightFly = settings.rearLEDsOn == true && settings.navigationLEDsOn == true
        return isNightFly
    }

    //重置避障设置
    fun resetAvoidance() {
        // Mini 3 aircraft are left untouched. Mini 3 Pro gets the BRAKE avoidance type and the
        // tips flag but no per-direction enabling. Every other model also gets horizontal, upward
        // and downward avoidance enabled.
        if (!AircraftCacheHelper.getInstance().isDJIMini3()) {
            val perceptionManager = PerceptionManager.getInstance()
            // The null callback means the result of the type change is not observed.
            perceptionManager.setObstacleAvoidanceType(ObstacleAvoidanceType.BRAKE, null)
            // This only sets the app-side flag on AircraftCacheHelper; nothing is sent to the
            // aircraft.
            AircraftCacheHelper.getInstance().isAvoidTipsEnable = true
            if (!AircraftCacheHelper.getInstance().isDJIMini3Pro()) {
                // The three direction calls are independent and each uses a null callback, so one
                // failing does not stop the others.
                perceptionManager.setObstacleAvoidanceEnabled(true, PerceptionDirection.HORIZONTAL, null)
                perceptionManager.setObstacleAvoidanceEnabled(true, PerceptionDirection.UPWARD, null)
                perceptionManager.setObstacleAvoidanceEnabled(true, PerceptionDirection.DOWNWARD, null)
            }
        }
    }

    /**
     * 获取频段列表
     * 获取设备支持的所有频段范围 (KeyFrequencyBandRange)
     */
    // Null on error or when the result comes after 2000 ms; an empty list is passed through
    // unchanged.
    suspend fun getFrequencyBandList(): List<FrequencyBand>? = suspendCoroutineTimeout { continuation ->
        AirLinkKey.KeyFrequencyBandRange.create().get(
            { list -> continuation.resume(list) },
            { continuation.resume(null) }
        )
    }

    /**
     * 获取频段
     * 获取当前图传频段 (KeyFrequencyBand)，失败时返回 null
     */
    // Null on error or when the result comes after 2000 ms.
    suspend fun getFrequencyBand(): FrequencyBand? = suspendCoroutineTimeout { continuation ->
        AirLinkKey.KeyFrequencyBand.create().get({
            // The band may itself be null even when the read succeeds.
            continuation.resume(it)
        }, {
            continuation.resume(null)
        })
    }

    /**
     * 设置频段
     */
    fun setFrequencyBand(data: FrequencyBand, success: () -> Unit, failure: (IDJIError) -> Unit) {
        // Use getFrequencyBandList to see which bands the aircraft supports.
        val key = AirLinkKey.KeyFrequencyBand.create()
        key.set(data, success, failure)
    }

    /**
     * 监听信号质量变化
     */
    fun listenSignalQuality(holder: Any, onChange: (value: Int?) -> Unit) {
        // Pushes changes only; use getSignalQuality for the value at the time of the call.
        AirLinkKey.KeySignalQuality.create().listen(holder, false, onChange)
    }

    /**
     * 获取当前的信号质量
     */
    fun getSignalQuality(): Int? {
        // Cached synchronous read; null when nothing has been reported yet.
        return AirLinkKey.KeySignalQuality.create().get()
    }

    /**
     * 获取当前的动态数据速率
     */
    fun getDynamicDataRate(): Double? {
        // Null when no rate is cached.
        return  AirLinkKey.KeyDynamicDataRate.create().get()
    }

    fun listenBandwidth(holder: Any, onChange: (value: Bandwidth?) -> Unit) {
        // Changes only; no current value is fetched when registering.
        AirLinkKey.KeyBandwidth.create().listen(holder, false, onChange)
    }

    fun listenDynamicDataRate(holder: Any, onChange: (value: Double?) -> Unit) {
        // Same key as getDynamicDataRate, delivered as changes.
        AirLinkKey.KeyDynamicDataRate.create().listen(holder, false, onChange)
    }

    fun listenFrequencyInterference(
        holder: Any,
        onChange: (value: List<FrequencyInterferenceInfo>?) -> Unit
    ) {
        // The list may be null when the SDK has no interference data.
        AirLinkKey.KeyFrequencyInterference.create().listen(holder, false, onChange)
    }

    fun listenWlmLinkStatus(holder: Any, onChange: (value: WlmLinkStatus?) -> Unit) {
        // Changes only, tied to holder.
        AirLinkKey.KeyWlmLinkStatus.create().listen(holder, false, onChange)
    }

    fun listenWlmAircraftDongleListInfo(
        holder: Any,
        onChange: (value: WlmDongleListInfo?) -> Unit
    ) {
        // Changes only, tied to holder.
        AirLinkKey.KeyWlmAircraftDongleListInfo.create().listen(holder, false, onChange)
    }

    /**
     * 获取卫星数量
     */
    fun getGPSSatelliteCount() = FlightControllerKey.KeyGPSSatelliteCount.create().get(0)

    /**
     * 获取遥控器信号强度
     */
    val keyDownLinkQualityRaw: Int get() {
        // The key is built through KeyTools.createKey rather than create(), and the read result is
        // cast to Int? before the null fallback to 0.
        val key = KeyTools.createKey(AirLinkKey.KeyDownLinkQualityRaw)
        val remoteControlSignal = key.get() as Int?
        return remoteControlSignal ?: 0
    }

    fun setWayLineCurrentIndex(index: Int) {
        // Stored in SpUtil, so the index persists across app launches until overwritten.
        SpUtil.put("INT_CURRENT_WAY_LINE_INDEX", index)
    }

    fun getWayLineCurrentIndex(): Int {
        // -1 means no index has been stored.
        return SpUtil.getInt("INT_CURRENT_WAY_LINE_INDEX", -1)
    }

    fun setWayLineCurrentId(id: String){
        // Persisted alongside the index; the two are written separately, so one may be updated
        // without the other.
        SpUtil.put("STRING_CURRENT_WAY_LINE_CURRENT_ID",id)
    }

    fun getWayLineCurrentId(): String {
        // An empty string is returned when no id has been stored.
        return SpUtil.getString("STRING_CURRENT_WAY_LINE_CURRENT_ID","")!!
    }

    /**
     * The log index is turned into a String; a null index and a failed read both give null, and
     * the read runs inside withTimeoutOrNull with a 2000 ms limit.
     */
    suspend fun getTrackId(): String? = withTimeoutOrNull(2000L) {
        suspendCoroutine<String?> { continuation ->
            FlightControllerKey.KeyFlightLogIndex.create().get({ data ->
                continuation.resume(data?.toString())
            }, {
                continuation.resume(null)
            })
        }
    }
}
