/*
 * Singleton that holds the latest battery, camera, user location, attitude, angle and aircraft
 * data objects for other code to read and replace. Battery, camera and location start null; the
 * others start as fresh instances.
 */
package com.tellevan.fusion5.helper

import com.tellevan.fusion5.entity.account.UserData
import com.tellevan.fusion5.entity.battery.BatteryData
import com.tellevan.fusion5.entity.camera.CameraParams
import com.tellevan.fusion5.entity.flight.AircraftData
import com.tellevan.fusion5.entity.flight.AngleData
import com.tellevan.fusion5.entity.flight.AttitudeData
import com.tellevan.fusion5.entity.flight.RcLocateData

class AircraftHelper private constructor(){

    /**
     * 电池信息
     */
    var batteryData: BatteryData? = null

    /**
     * 相机信息
     */
    var cameraParams: CameraParams? = null
    /**
     * 用户定位数据
     */
    var userLocateData: RcLocateData? = null

    /**
     * 飞机姿态信息
     */
    var attitudeData = AttitudeData()

    /**
     * 飞机数据
     */
    var aircraftData = AircraftData()

    /**
     * Created once and never reassigned; callers reach it only through getUserData.
     */
    private val userData = UserData()

    fun getUserData() = userData

    var angleData = AngleData()

    companion object {
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AircraftHelper()
        }

        @JvmStatic fun getInstance() = instance
    }


}
