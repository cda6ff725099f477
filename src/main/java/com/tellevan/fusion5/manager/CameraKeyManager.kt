/*
 * Wraps the DJI key-value camera keys in one singleton. Most methods build a CameraKey for the
 * camera index from AircraftCacheHelper, or for a caller-given index and lens, and then read it,
 * write it, listen to it or run it as an action. Reads are synchronous get calls, some with a
 * fallback value, while writes and actions report back through onSuccess and onFailed callbacks.
 * videoRecord and takePhoto first read the storage location and its remaining capacity before
 * issuing the action, and build their own error through createCommonError. getFov turns a fixed or
 * live focal length into a pair of horizontal and vertical view angles in degrees.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.helper.AircraftCacheHelper
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraSDCardState
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraWorkMode
import dji.sdk.keyvalue.value.camera.CustomExpandNameSettings
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import dji.sdk.keyvalue.value.camera.LaserMeasureInformation
import dji.sdk.keyvalue.value.camera.TapZoomMode
import dji.sdk.keyvalue.value.camera.ZoomTargetPointInfo
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DoublePoint2D
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.common.EnCodingType
import dji.sdk.keyvalue.value.common.RelativePosition
import dji.v5.common.error.DJICommonError
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import dji.v5.manager.KeyManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.math.atan

/**
 * Holds no state: every member creates its key when called, so a change in the cached camera index
 * applies from the next call on.
 */
object CameraKeyManager {

    // 相机是否已连接
    fun isConnection() = CameraKey.KeyConnection.create(AircraftCacheHelper.getInstance().getCameraIndexType()).get(false)

    // 获取相机放大倍数
    val cameraZoomRatios: Double get() = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, AircraftCacheHelper.getInstance().getCameraIndexType(), CameraLensType.CAMERA_LENS_ZOOM).get(2.0)


    // 设置相机放大倍数
    fun setCameraZoomRatios(
        value: Double,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) {
        // Targets the zoom lens only; the thermal lens ratio goes through a separate key in
        // setThermalZoomRatios.
        KeyTools.createCameraKey(
            CameraKey.KeyCameraZoomRatios,
            AircraftCacheHelper.getInstance().getCameraIndexType(),
            CameraLensType.CAMERA_LENS_ZOOM
        ).set(value, onSuccess, onFailed)
    }

    // 设置热红外相机放大倍数
    fun setThermalZoomRatios(
        value: Double,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) {
        // Same pattern as the zoom setter, but pairs the thermal ratio key with the thermal lens
        // type so the two ratios are set independently.
        KeyTools.createCameraKey(
            CameraKey.KeyThermalZoomRatios,
            AircraftCacheHelper.getInstance().getCameraIndexType(),
            CameraLensType.CAMERA_LENS_THERMAL
        ).set(value, onSuccess, onFailed)
    }


    // 获取指定相机的当前焦距
    // 参数：
    // `cameraIndex[in]`：相机的索引
    // `lensType[in]`：相机的镜头
    fun getCameraZoomFocalLength(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        KeyTools.createCameraKey(CameraKey.KeyCameraZoomFocalLength, cameraIndex, lensType).get()

    // 获取指定相机的混合变焦焦距，以1/10毫米为单位
    // 参数：
    // `cameraIndex[in]`：相机的索引
    // `lensType[in]`：相机的镜头
    fun getCameraHybridZoomFocalLength(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        KeyTools.createKey(
            CameraKey.KeyCameraHybridZoomFocalLength,
            0,
            cameraIndex.value(),
            lensType.value(),
            0
        ).get()

    // 一次性获取混合变焦焦距
    // 监听一次当前值并返回，如果超过2秒无返回则返回null。
    suspend fun getCameraHybridZoomFocalLengthOnce(
        cameraIndex: ComponentIndexType, lensType: CameraLensType
    ): Int? {
        // Marks that the first non-null value has been delivered, so later listener callbacks do
        // not try to resume the continuation again.
        val getOnce = AtomicBoolean(false)
        // The identity hash of this fresh per-call object is the listener holder, and the same
        // hashId is later passed to cancelListen to remove this listener.
        val hashId = System.identityHashCode(getOnce)
        // Waits at most 2000 ms; on timeout withTimeoutOrNull cancels the inner block and yields
        // null instead of throwing.
        val result: Int? = withTimeoutOrNull(2000) {
            // Suspends until the listener below resumes it with a focal length or the wait is
            // cancelled.
            suspendCancellableCoroutine {
                // Null updates are skipped, so only a real focal length value ends the wait.
                KeyTools.createCameraKey(
                    CameraKey.KeyCameraHybridZoomFocalLength,
                    cameraIndex, lensType
                ).listen(hashId, false) { data ->
                    if (data != null && !getOnce.get()) {
                        // Delivers the hybrid focal length, in tenths of a millimetre, as the
                        // function's result.
                        it.resume(data)
                        // After this, any further callbacks from the still-registered listener
                        // fall through the guard and are ignored.
                        getOnce.set(true)
                    }
                }
                // Removes the listener when the wait is cancelled, including by the 2 s timeout.
                // If the caller's coroutine is cancelled, the code after the timeout block never
                // runs, so this is the removal on that path.
                it.invokeOnCancellation { KeyManager.getInstance().cancelListen(hashId) }
            }
        }
        // Runs after a value arrives and after a timeout, so the listener does not stay registered
        // once the function returns.
        KeyManager.getInstance().cancelListen(hashId)
        // Null means no non-null value arrived within 2 seconds.
        return result
    }

    // 获取指定镜头的混合变焦参数规范
    // 参数：
    // `cameraIndex[in]`：相机的索引
    // `lensType[in]`：相机的镜头
    fun getCameraHybridZoomSpec(
        cameraIndex: ComponentIndexType, lensType: CameraLensType
    ) = KeyTools.createCameraKey(CameraKey.KeyCameraHybridZoomSpec, cameraIndex, lensType).get()

    // 获取当前文件生成的存储位置
    // key：[CameraKey.KeyCameraStorageLocation]
    fun getKeyCameraStorageLocation() =
        CameraKey.KeyCameraStorageLocation.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<CameraStorageLocation>()

    // 获取 SD 卡的可拍照数量
    fun getKeySDCardAvailablePhotoCount() =
        CameraKey.KeySDCardAvailablePhotoCount.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<Int>()

    // 获取SD卡可用视频时长，单位：秒
    fun getKeySDCardAvailableVideoDuration() =
        CameraKey.KeySDCardAvailableVideoDuration.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<Int>()

    // 获取内部存储的视频可用时长，单位：秒
    fun getKeyInternalStorageAvailableVideoDuration() =
        CameraKey.KeyInternalStorageAvailableVideoDuration.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<Int>()

    // 获取内部存储的可拍照数量
    fun getKeInternalStorageAvailablePhotoCount() =
        CameraKey.KeyInternalStorageAvailablePhotoCount.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<Int>()

    // 监听当前文件生成的存储位置
    // key：[CameraKey.KeyCameraStorageLocation]
    fun listenKeyCameraStorageLocation(holder: Any, onChange: (CameraStorageLocation?) -> Unit) {
        // The caller's holder object identifies this listener to KeyManager; the index is the
        // cached one at registration time.
        CameraKey.KeyCameraStorageLocation.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    // 获取是否支持内部存储
    // 参数 `cameraIndex` : 相机的索引
    fun getKeyIsInternalStorageSupported(
        cameraIndex: ComponentIndexType,
    ) = CameraKey.KeyIsInternalStorageSupported.create(cameraIndex).get(false)

    // 设置当前文件的存储位置
    fun setKeyCameraStorageLocation(
        storage: CameraStorageLocation,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit
    ) {
        // Unlike most setters here, onFailed has no default, so every caller must supply a handler
        // for a rejected storage change.
        CameraKey.KeyCameraStorageLocation.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .set(storage, onSuccess, onFailed)
    }

    // 设置激光测距开关
    fun setLaserMeasureEnabled(
        enable: Boolean,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) {
        // Writes to the cached camera index; getLaserMeasureEnabled reads the same key back.
        CameraKey.KeyLaserMeasureEnabled.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .set(enable, onSuccess, onFailed)
    }

    // 获取激光测距仪开启状态
    fun getLaserMeasureEnabled() =
        CameraKey.KeyLaserMeasureEnabled.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<Boolean>()

    // 获取当前的相机功能模式
    fun getCameraWorkMode() =
        CameraKey.KeyCameraWorkMode.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get(CameraWorkMode.UNKNOWN)


    /**
     * The default index is evaluated on each call. NOT_SUPPORTED is the fallback passed to get
     * when no type is read.
     */
    fun getCameraType(
        componentIndexType: ComponentIndexType = AircraftCacheHelper.getInstance().getCameraIndexType(),
    ) = CameraKey.KeyCameraType.create(componentIndexType)
        .get(CameraType.NOT_SUPPORTED)


    /**
     * 监听相机类型。
     *
     * @param index 相机的索引。
     * @param holder 监听器的标识符，用于区分不同的监听器。
     * @param change 回调函数，接收 CameraType 类型的参数。
     */
    fun listenKeyCameraType(
        index: ComponentIndexType,
        holder: Any,
        change: (CameraType?) -> Unit
    ) {
        // Listens on the index the caller passes rather than on the cached index.
        CameraKey.KeyCameraType.create(index).listen(holder, false, change)
    }

    // 监听相机工作模式
    fun listenCameraWorkMode(holder: Any, onChange: (CameraWorkMode?) -> Unit) {
        // Reports each work mode change for the cached camera index to onChange.
        CameraKey.KeyCameraWorkMode.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    // 监听是否正在拍照
    fun listenCameraIsShootingPhoto(holder: Any, onChange: (Boolean?) -> Unit) {
        // Reports photo-shooting state changes for the cached camera index; the value may be null.
        CameraKey.KeyIsShootingPhoto.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    // 监听录制状态
    fun listenRecording(holder: Any, onChange: (Boolean?) -> Unit) {
        // Same key that isRecording reads synchronously, delivered here as changes instead.
        CameraKey.KeyIsRecording.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    // 监听激光测距信息
    fun listenLaserMeasureInformation(holder: Any, onChange: (LaserMeasureInformation?) -> Unit) {
        // Pushes measurement updates; getLaserMeasureInformation gives a one-off read of the same
        // key.
        CameraKey.KeyLaserMeasureInformation.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    // 获取激光测距信息
    fun getLaserMeasureInformation() =
        CameraKey.KeyLaserMeasureInformation.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get<LaserMeasureInformation>()


    // 获取当前是否正在录像
    fun isRecording() = CameraKey.KeyIsRecording.create(AircraftCacheHelper.getInstance().getCameraIndexType())
        .get(false)

    /**
     * 开始录像，可用录像时长大于300秒时才开始录像
     */
    fun videoRecord(
        onSuccess: (EmptyMsg) -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) {
        // Capacity is read from whichever store new files currently go to, so the storage location
        // decides which counter gates recording.
        val duration = when (getKeyCameraStorageLocation()) {
            // Internal storage remaining video time, in seconds.
            CameraStorageLocation.INTERNAL -> getKeyInternalStorageAvailableVideoDuration()
            // SD card remaining video time, in seconds. Any other storage location leaves duration
            // null, which ends in the failure branch.
            CameraStorageLocation.SDCARD -> getKeySDCardAvailableVideoDuration()
            else -> null
        }
        // 存储位置未知或可用时长不足时提示存储空间不足
        if (duration != null && duration > 300) {
            // Example: 301 s remaining starts recording, while exactly 300 s fails with inner code
            // 23300, the same code takePhoto uses.
            startRecord(onSuccess, onFailed = onFailed)
        } else
            onFailed(createCommonError(hint = "录像存储空间不足", innerCode = 23300))
    }

    /**
     * Issues the start-record action with no storage check; videoRecord is the guarded entry
     * point.
     */
    fun startRecord(onSuccess: (EmptyMsg) -> Unit = {}, onFailed: (IDJIError) -> Unit = {}) {
        // Runs as an action, so onSuccess receives an EmptyMsg rather than nothing.
        CameraKey.KeyStartRecord.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .action(onSuccess, onFailed)
    }

    // 停止录像
    fun stopRecord(onSuccess: (EmptyMsg) -> Unit = {}, onFailed: (IDJIError) -> Unit = {}) {
        // No precondition check; the action result goes straight to the callbacks.
        CameraKey.KeyStopRecord.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .action(onSuccess, onFailed)
    }

    /**
     * 拍照，可拍照数量大于0时才拍照
     */
    fun takePhoto(onSuccess: (EmptyMsg) -> Unit = {}, onFailed: (IDJIError) -> Unit = {}) {
        // Same storage-location dispatch as videoRecord, but reading remaining photo counts.
        val count = when (getKeyCameraStorageLocation()) {
            // Internal storage photo count for the cached camera index.
            CameraStorageLocation.INTERNAL -> getKeInternalStorageAvailablePhotoCount()
            // SD card photo count. Unknown locations leave count null and lead to the failure
            // branch.
            CameraStorageLocation.SDCARD -> getKeySDCardAvailablePhotoCount()
            else -> null
        }
        // 如果图片数量大于0时才可以拍摄，否则提示存储空间不足
        if (count != null && count > 0) {
            // Example: a count of 1 is enough to shoot, while 0, a null count or an unknown
            // location fails with code 23300.
            actionShootPhoto(onSuccess, onFailed)
        } else
            onFailed(createCommonError(hint = "拍照存储空间不足", innerCode = 23300))
    }

    /**
     * 相机拍照
     */
    fun actionShootPhoto(onSuccess: (EmptyMsg) -> Unit = {}, onFailed: (IDJIError) -> Unit = {}) {
        // Shoots without checking capacity; takePhoto wraps this with the storage check.
        CameraKey.KeyStartShootPhoto.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .action(onSuccess, onFailed)
    }

    /**
     * Returns UNKNOWN as the fallback passed to get when no SD card state is read.
     */
    fun getSDCardStatus() =
        CameraKey.KeyCameraSDCardState.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .get(CameraSDCardState.UNKNOWN)

    // 设置拍摄模式
    fun setCameraMode(
        cameraMode: CameraMode,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) = CameraKey.KeyCameraMode.create(AircraftCacheHelper.getInstance().getCameraIndexType()).set(
        cameraMode,
        onSuccess,
        onFailed
    )

    // 在图中坐标位置放大
    fun setTapZoomAtTarget(
        x: Double, y: Double, cameraLensType: CameraLensType,
        onSuccess: (EmptyMsg) -> Unit = {}, onFailed: (IDJIError) -> Unit = {}
    ) = KeyTools.createCameraKey(
        CameraKey.KeyTapZoomAtTarget,
        AircraftCacheHelper.getInstance().getCameraIndexType(), cameraLensType
    )
        .action(ZoomTargetPointInfo(x, y, false, TapZoomMode.UNKNOWN), onSuccess, onFailed)


    // 设置点选变焦的变焦倍数
    fun setTapZoomMultiplier(
        multiplier: Int,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) = KeyTools.createCameraKey(
        CameraKey.KeyTapZoomMultiplier,
        AircraftCacheHelper.getInstance().getCameraIndexType(),
        CameraLensType.CAMERA_LENS_ZOOM
    ).set(multiplier, onSuccess, onFailed)


    /**
     * 创建相机失败的异常实例
     * @param hint 异常提示
     * @param innerCode 异常code [IDJIError]
     */
    fun createCommonError(hint: String, innerCode: Int) = DJICommonError.FACTORY.build(
        "EXECUTION_FAILED",
        innerCode.toString(),
        hint
    )

    /**
     * 获取曝光补偿
     * @param cameraIndex
     * @param lensType
     */
    fun getExposureCompensation(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, cameraIndex, lensType).get()

    /**
     * onSuccess is called with the value that was sent, not with a value read back from the
     * camera.
     */
    fun setExposureCompensation(
        lensType: CameraLensType, value: CameraExposureCompensation,
        onSuccess: (CameraExposureCompensation) -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) = KeyTools.createCameraKey(
        CameraKey.KeyExposureCompensation,
        AircraftCacheHelper.getInstance().getCameraIndexType(), lensType
    ).set(value, { onSuccess(value) }, onFailed)

    /**
     * Reads the allowed compensation range for a caller-given index and lens, with no fallback
     * value.
     */
    fun getExposureCompensationRange(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        KeyTools.createCameraKey(CameraKey.KeyExposureCompensationRange, cameraIndex, lensType).get()

    /**
     * DEFAULT_CAMERA is the fallback passed to get when the key returns no source.
     */
    fun getCameraVideoStreamSource(cameraIndex: ComponentIndexType) =
        CameraKey.KeyCameraVideoStreamSource.create(cameraIndex)
            .get<CameraVideoStreamSourceType>(CameraVideoStreamSourceType.DEFAULT_CAMERA)

    /**
     * Takes an explicit index instead of the cached one, so the stream source can be switched for
     * any camera.
     */
    fun setCameraVideoStreamSource(
        cameraIndex: ComponentIndexType,
        source: CameraVideoStreamSourceType,
        onSuccess: () -> Unit = {}, onFailed: (IDJIError) -> Unit = {}
    ) {
        // Built from the index alone with no lens argument, unlike the lens-specific keys created
        // with createCameraKey.
        val key = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, cameraIndex)
        // The result is reported only through the callbacks; nothing is returned.
        key.set(source, onSuccess, onFailed)
    }

    // 设置对焦环值(变焦镜头)
    fun setCameraFocusRingValue(
        value: Int,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) {
        // Fixed to the zoom lens of the cached camera index; other lenses cannot be targeted
        // through this method.
        val key = KeyTools.createCameraKey(
            CameraKey.KeyCameraFocusRingValue,
            AircraftCacheHelper.getInstance().getCameraIndexType(),
            CameraLensType.CAMERA_LENS_ZOOM
        )
        // The ring value is sent unchanged, with no range check here.
        key.set(value, onSuccess, onFailed)
    }

    // 设置对焦点
    fun setCameraFocusTarget(
        lensType: CameraLensType,
        value: DoublePoint2D,
        onSuccess: () -> Unit = {},
        onFailed: (IDJIError) -> Unit = {}
    ) = KeyTools.createCameraKey(
        CameraKey.KeyCameraFocusTarget,
        AircraftCacheHelper.getInstance().getCameraIndexType(), lensType
    ).set(value, onSuccess, onFailed)

    /**
     * 获取镜头视场角，按36x24的传感器尺寸计算
     * 返回数据 <水平，垂直>
     */
    fun getFov(cameraType: CameraType, lensType: CameraLensType, cameraIndex: ComponentIndexType) =
        when (lensType) {
            // 广角
            CameraLensType.CAMERA_LENS_WIDE -> {
                // Wide-lens focal lengths are fixed per camera model and feed mathFov as
                // millimetres on the 36x24 basis.
                when (cameraType) {
                    // All the models listed in this branch share the same wide focal length.
                    CameraType.M3E,
                    CameraType.M3T,
                    CameraType.M3M,
                    CameraType.M30,
                    CameraType.M30T,
                    CameraType.ZENMUSE_H20,
                    CameraType.ZENMUSE_H20T,
                    CameraType.ZENMUSE_H30,
                    CameraType.ZENMUSE_H30T -> {
                        // Used as the focal length for the listed models; for example 24.0 gives
                        // about 73.7° by 53.1°.
                        24.0
                    }

                    // This model has its own wide focal length, separate from the group above.
                    CameraType.ZENMUSE_H20N -> {
                        // With 29.0: horizontal 2·atan(36/58) ≈ 63.6°, vertical 2·atan(24/58) ≈
                        // 45.0°.
                        29.0
                    }

                    else -> {
                        // Models not listed have no known wide focal length, so getFov returns
                        // null for them.
                        null
                    }
                }
            }

            // 变焦，混合变焦焦距以1/10毫米为单位
            CameraLensType.CAMERA_LENS_ZOOM -> {
                // The hybrid focal length is in tenths of a millimetre, so a reading of 480
                // becomes 48.0 mm. A null reading makes getFov return null.
                getCameraHybridZoomFocalLength(cameraIndex, lensType)?.let { it.toDouble() / 10 }
            }

            else -> {
                // Any other lens type, such as thermal, has no focal source here and yields null.
                null
            }
        }?.let { focal ->
            // 传感器短边
            val oneInCMOS = 24.0
            // 长边按 36:24 计算
            val vertical = oneInCMOS
            // 24 / 24 × 36 = 36.0, so the frame is 36 × 24 with the short side as the vertical.
            val horizontal = oneInCMOS / 24 * 36

            // Example with focal 24.0: horizontal 2·atan(36/48) ≈ 73.7°, vertical 2·atan(24/48) ≈
            // 53.1°, returned as a pair in that order.
            mathFov(horizontal, focal) to mathFov(vertical, focal)
        }

    /**
     * Pinhole view angle, 2·atan(side / (2·focal)) converted from radians to degrees; the side and
     * the focal length must be in the same unit.
     */
    private fun mathFov(cmos: Double, focus: Double) =
        Math.toDegrees(2 * atan(cmos / (focus * 2)))

    /**
     * 监听新生成的媒体文件
     */
    fun listenNewlyGeneratedMediaFile(holder: Any, onChange: (GeneratedMediaFileInfo?) -> Unit) {
        // Reports each newly generated media file for the cached camera index to onChange.
        CameraKey.KeyNewlyGeneratedMediaFile.create(AircraftCacheHelper.getInstance().getCameraIndexType())
            .listen(holder, onChange = onChange)
    }

    /**
     * 设置视频推流
     * @param info
     */
    fun setCaptureCameraStreamSettings(info: CameraStreamSettingsInfo) {
        // Applies the stream settings to the default lens of the cached camera index.
        val key = KeyTools.createCameraKey(
            CameraKey.KeyCaptureCameraStreamSettings,
            AircraftCacheHelper.getInstance().getCameraIndexType(),
            CameraLensType.CAMERA_LENS_DEFAULT
        )
        // Both callbacks are empty, so the caller gets no report of whether the write took effect.
        key.set(info, {}, {})
    }

    /**
     * 设置自定义扩展目录名称，追加在目录名末尾
     * @param name
     */
    fun setExpandDirectoryName(name: String) {
        // Read once and used for the key below.
        val cameraIndex = AircraftCacheHelper.getInstance().getCameraIndexType()
        // Per the KDoc, the name is UTF-8 and appended at the end of the directory name; the
        // trailing 0 and false are fixed values passed on every call.
        val settings = CustomExpandNameSettings(
            EnCodingType.UTF8,
            RelativePosition.POSITION_END,
            name,
            0,
            false
        )
        // Written to the default lens with empty callbacks, so a failure is not reported back to
        // the caller.
        KeyTools.createCameraKey(
            CameraKey.KeyCustomExpandDirectoryNameSettings,
            cameraIndex,
            CameraLensType.CAMERA_LENS_DEFAULT
        ).set(settings, {}, {})
    }
}
