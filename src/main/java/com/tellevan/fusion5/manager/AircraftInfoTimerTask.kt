/*
 * Runs as a timer task: on each tick it collects account, flight, gimbal, battery and camera
 * readings from the key managers and cache helpers. It writes them into the shared AircraftHelper
 * singleton, replacing the attitude, angle, battery and camera objects with new ones each time. It
 * then asks the websocket manager to send real-time data. Order matters: attitudeData is stored on
 * AircraftHelper before calculateDistance runs, because that method reads the position back from
 * the stored object. Without setWebSocket nothing is sent, but the shared data is still refreshed.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.entity.battery.BatteryData
import com.tellevan.fusion5.entity.camera.CameraParams
import com.tellevan.fusion5.entity.flight.AngleData
import com.tellevan.fusion5.entity.flight.AttitudeData
import com.tellevan.fusion5.entity.flight.LocateData
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.util.GPSUtil

import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.utils.GpsUtils

import java.util.TimerTask

import kotlin.math.roundToInt
import kotlin.math.sqrt

class AircraftInfoTimerTask() : TimerTask() {

    /**
     * Null until setWebSocket is called. Every use goes through a safe call, so with no manager
     * the offline, disconnect and send calls do nothing.
     */
    private var mWebSocketManager: NVWebSocketManager? = null

    fun setWebSocket(mWebSocketManager: NVWebSocketManager) {
        this.mWebSocketManager = mWebSocketManager
    }

    override fun run() {
        AircraftHelper.getInstance().getUserData().setUserName(AccountHelper.getInstance().userInfoVo.nickname)
        AircraftHelper.getInstance().getUserData().setUserId(AccountHelper.getInstance().user.id)
        AircraftHelper.getInstance().getUserData().setDeptId(AccountHelper.getInstance().user.deptId)
        AircraftHelper.getInstance().getUserData()
            .setDeptName(AccountHelper.getInstance().user.dept?.name ?: "")
        AircraftHelper.getInstance().getUserData()
            .setTenantId(AccountHelper.getInstance().tokenInfo?.tenantId)

        // With no drone id the manager is told to go offline and disconnect. The method does not
        // return here, though: it still builds the snapshot and calls sendRealTimeData at the end.
        if (AircraftHelper.getInstance().aircraftData.droneId.isNullOrEmpty()) {
            mWebSocketManager?.sendMsgToServerOffLine()
            mWebSocketManager?.disconnect(true)
        }

        val satelliteCount = FlightControllerKeyManager.getGPSSatelliteCount()
        AircraftHelper.getInstance().aircraftData.satelliteCount = satelliteCount
        AircraftHelper.getInstance().aircraftData.isFlying = if (FlightControllerKeyManager.isFlying()) 1 else 0
        AircraftHelper.getInstance().getUserData().setActionId(AccountHelper.getInstance().actionId)
        // An empty flyRecordId is stored as null, so an empty string never reaches aircraftData.
        AircraftHelper.getInstance().aircraftData.flyRecordId = AccountHelper.getInstance().flyRecordId.ifEmpty { null }
        AircraftHelper.getInstance().aircraftData.hdSignal = FlightControllerKeyManager.keyDownLinkQualityRaw
        val locationCoordinate3D = FlightControllerKeyManager.aircraftLocation3D
        val velocity3D = FlightControllerKeyManager.aircraftVelocity3D
        // 飞机朝向
        val compassHeading = FlightControllerKeyManager.compassHeading

        //云台角度
        val gimbalAttitude = GimbalKeyManager.getGimbalAttitude()
        val aircraftAttitude = FlightControllerKeyManager.aircraftAttitude
        //云台角度相对飞机偏移角度
        val yawRelativeToAircraftHeading = GimbalKeyManager.yawRelativeToAircraftHeading
        val attitudeData = AttitudeData().apply {
            // The z velocity is negated, so a z of -2.0 is reported as a verticalSpeed of 2.0.
            verticalSpeed = -velocity3D.z.toFloat()
            horizontalSpeed =
                transformHorizontalSpeed(velocity3D.x.toFloat(), velocity3D.y.toFloat())
            // Roll, yaw and pitch here come from the gimbal, not the aircraft. The aircraft's own
            // attitude is kept separately in aircraftAttitude.
            roll = gimbalAttitude.roll
            yaw = gimbalAttitude.yaw
            pitch = gimbalAttitude.pitch
            this.aircraftAttitude = aircraftAttitude
            this.locateData = LocateData(locationCoordinate3D.latitude, locationCoordinate3D.longitude)
            height = FlightControllerKeyManager.altitude.toFloat()
            takeoffLocationAltitude = FlightControllerKeyManager
                .getRTKTakeoffAltitudeInfo().altitude
            // Wind speed is set only when the key returns a value, and that value is divided by
            // 10: a raw 57 becomes 5.7.
            FlightControllerKeyManager.windSpeed?.let {
                windSpeed = it / 10f
            }
        }
        // This must be assigned before calculateDistance, which reads locateData from
        // AircraftHelper. The distance is then written into the object that is already stored.
        AircraftHelper.getInstance().attitudeData = attitudeData
        attitudeData.distance = calculateDistance().toFloat()


        val angleData = AngleData().apply {
            droneAngle = compassHeading
            // The camera heading is the compass heading plus the gimbal's yaw offset. The sum is
            // not normalized, so 350 plus 20 gives 380.
            cameraAngle = compassHeading + yawRelativeToAircraftHeading
        }
        AircraftHelper.getInstance().angleData = angleData


        val batteryData = BatteryData().apply {
            // These three product types read two battery slots, 0 and 1, and report the average of
            // their charge. Temperature is averaged only when both readings are non-null;
            // otherwise it keeps its default.
            if (AircraftCacheHelper.getInstance().productType == ProductType.M30_SERIES ||
                AircraftCacheHelper.getInstance().productType == ProductType.M300_RTK ||
                AircraftCacheHelper.getInstance().productType == ProductType.M350_RTK) {
                // 如果是M30或M300或M350
                remainPercent = (BatteryKeyManager.getChargeRemainingInPercent(0) +
                        BatteryKeyManager.getChargeRemainingInPercent(1)) / 2
                val temperature1 = BatteryKeyManager.getBatteryTemperature(0)
                val temperature2 = BatteryKeyManager.getBatteryTemperature(1)
                if (temperature1 != null && temperature2 != null) {
                    temperature = (temperature1 + temperature2) / 2
                }
            } else {
                // 如果是其他
                remainPercent = BatteryKeyManager.getChargeRemainingInPercent(0)
                val batteryTemperature = BatteryKeyManager.getBatteryTemperature(0)
                if (batteryTemperature != null) {
                    temperature = batteryTemperature
                }
            }
        }
        AircraftHelper.getInstance().batteryData = batteryData


        val cameraParams = CameraParams()
        val cameraIndexType = AircraftCacheHelper.getInstance().getCameraIndexType()
        val type = CameraKeyManager.getCameraType(cameraIndexType)
        // currentFocus is the zoom ratio rounded to an integer, for example 23.6 becomes 24. The
        // min and max are fixed per camera family, for example 2 to 400 for the H30 models. Any
        // camera type not listed reports 0 for all three values.
        when (type) {
            CameraType.ZENMUSE_H30, CameraType.ZENMUSE_H30T -> {
                cameraParams.currentFocus = CameraKeyManager.cameraZoomRatios.roundToInt()
                cameraParams.minFocus = 2
                cameraParams.maxFocus = 400
            }
            CameraType.M30T, CameraType.M30, CameraType.ZENMUSE_H20, CameraType.ZENMUSE_H20T, CameraType.ZENMUSE_H20N -> {
                cameraParams.currentFocus = CameraKeyManager.cameraZoomRatios.roundToInt()
                cameraParams.minFocus = 2
                cameraParams.maxFocus = 200
            }
            CameraType.M4E, CameraType.M4T -> {
                cameraParams.currentFocus = CameraKeyManager.cameraZoomRatios.roundToInt()
                cameraParams.minFocus = 1
                cameraParams.maxFocus = 112
            }
            CameraType.M3T, CameraType.M3E, CameraType.M3M -> {
                cameraParams.currentFocus = CameraKeyManager.cameraZoomRatios.roundToInt()
                cameraParams.minFocus = 1
                cameraParams.maxFocus = 56
            }
            else -> {
                cameraParams.currentFocus = 0
                cameraParams.minFocus = 0
                cameraParams.maxFocus = 0
            }

        }

        // The field of view is set only when a current lens type is cached and getFov returns a
        // pair. The pair's first value goes to wFov and its second to hFov.
        AircraftCacheHelper.getInstance().currentlensType?.let { lens ->
            CameraKeyManager
                .getFov(type, lens, cameraIndexType)?.let { fov ->
                    cameraParams.wFov = fov.first
                    cameraParams.hFov = fov.second
                }
        }

        // The camera name is copied only when a cached camera param exists; otherwise cameraName
        // keeps its default.
        AircraftCacheHelper.getInstance().currentCameraParam?.let {
            cameraParams.cameraName = it.cameraName
        }

        AircraftHelper.getInstance().cameraParams = cameraParams

        // This is called last, after every AircraftHelper field for this tick has been replaced.
        mWebSocketManager?.sendRealTimeData()
    }

    /**
     * 计算水平速度
     */
    private fun transformHorizontalSpeed(x: Float, y: Float) : Float {
        // Takes the magnitude of the two horizontal components: x = 3 and y = 4 give 5.
        return sqrt(x*x + y*y)
    }

    /**
     * 计算当前距离
     */
    private fun calculateDistance(): Double {
        // The position is read from the attitudeData stored on AircraftHelper, not passed in, so
        // run must store that object first.
        val lat = AircraftHelper.getInstance().attitudeData?.locateData?.gpsLat
        val lng = AircraftHelper.getInstance().attitudeData?.locateData?.gpsLon
        // Stays 0.0 when either coordinate is null or when the current or home point fails
        // GpsUtils.isValid.
        var distance = 0.0
        if (lat != null && lng != null) {
            if (GpsUtils.isValid(lat, lng) && GpsUtils.isValid(
                    AircraftHelper.getInstance().aircraftData.homeLocateLat,
                    AircraftHelper.getInstance().aircraftData.homeLocateLang
                )) {
                // The distance is measured from the current position to the home location held in
                // aircraftData.
                distance = GPSUtil.getGPSDistance(
                    lat, lng,
                    AircraftHelper.getInstance().aircraftData.homeLocateLat,
                    AircraftHelper.getInstance().aircraftData.homeLocateLang
                )
            }
        }
        return distance
    }
}
