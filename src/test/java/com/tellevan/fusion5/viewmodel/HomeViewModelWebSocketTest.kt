/*
 * Drives MainActivity's websocket to the back office by setting drone keys through KeyManager and
 * reading what Host.backOffice received. setUp swaps RxJava's computation scheduler for a
 * TestScheduler, so work scheduled on it runs only when a test advances `clock`. setUp also signs
 * in and sets the aircraft's serial, name and connection. `flying` brings this to an open socket,
 * after which tests read the recorded messages under a code (20014, 22210) or push commands to the
 * app. tearDown clears the product type, closes the activity, waits for no socket and resets
 * RxJava, so no state or scheduler reaches the next test.
 */
package com.tellevan.fusion5.viewmodel

import com.tellevan.fusion5.Host
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.socket.BaseSocketEntity
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.ui.activity.LoginActivity
import com.tellevan.fusion5.ui.activity.MainActivity
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.key.RtkMobileStationKey
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.camera.CameraWorkMode
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.common.Velocity3D
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.rtkmobilestation.RTKTakeoffAltitudeInfo
import dji.v5.manager.KeyManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** The websocket to the back office as MainActivity starts it, against the back-office stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelWebSocketTest {
    /**
     * Virtual time: nothing scheduled on it runs until advanceTimeBy moves it.
     */
    private val clock = TestScheduler()
    /**
     * A getter, so each use reads Host's current back office.
     */
    private val office get() = Host.backOffice
    /**
     * Kept so closeMain can take the activity through pause, stop and destroy; null when none is
     * running.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * The index picks the component, such as one of two batteries; tearDown passes a null value to
     * clear the product type.
     */
    private fun <T> drone(info: DJIKeyInfo<T>, value: T?, index: Int = 0) =
        KeyManager.getInstance().setValue(KeyTools.createKey(info, index), value, null)

    private fun signIn() = Host.signIn()

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
    /**
     * Does nothing when no activity is running.
     */
    private fun closeMain() { main?.pause()?.stop()?.destroy(); main = null }

    /** Open app connections at the stand-in (a command no one handles, as the probe). */
    private fun sockets() = office.sendCommand(0, "probe")

    /**
     * Waits for exactly one connection; two open sockets would keep this false.
     */
    private fun connected() = assertTrue("socket open", Host.idleUntil { sockets() == 1 })
    private fun dropped() = assertTrue("socket dropped", Host.idleUntil { sockets() == 0 })

    /** MainActivity running, the aircraft connected and known, the daemon's tick past, the socket open. */
    private fun flying() {
        startMain()
        drone(ProductKey.KeyProductType, ProductType.M300_RTK)
        // The condition never holds, so this only lets pending main-thread work run before the
        // clock is advanced.
        Host.idleUntil(500) { false }
        // Five virtual seconds pass, so the scheduled tick runs and can open the socket.
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        connected()
    }

    @Before
    fun setUp() {
        // Must be in place before the app builds its Rx timers, since each computation scheduler
        // lookup then returns `clock`.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Host.prepare()
        signIn()
        drone(FlightControllerKey.KeySerialNumber, "SN-M300-7")
        drone(FlightControllerKey.KeyAircraftName, "警用一号")
        drone(FlightControllerKey.KeyConnection, true)
        AircraftHelper.instance.aircraftData.droneId = null // none known yet, as at the app's start
    }

    @After
    fun tearDown() {
        drone(ProductKey.KeyProductType, null)
        // The condition never holds, so this only lets the product change be handled before the
        // activity closes.
        Host.idleUntil(300) { false }
        closeMain()
        // Waits for every socket to close, so the next test starts from zero.
        Host.idleUntil { sockets() == 0 }
        RxJavaPlugins.reset()
        // telemetry sets this on the shared account, so it is reset here.
        AccountHelper.getInstance().flyRecordId = ""
    }

    @Test
    fun connectsOnlySignedInWithTheAircraftConnectedAndKnown() {
        // Advances five virtual seconds, then waits up to 1200 ms for any socket; true means one
        // opened.
        fun tick(): Boolean { clock.advanceTimeBy(5, TimeUnit.SECONDS); return Host.idleUntil(1200) { sockets() > 0 } }
        startMain()
        // No product type is set yet and droneId is null, so the tick opens nothing.
        assertFalse("no drone id", tick())
        // The connection is dropped before the product type is set, so the aircraft becomes known
        // only while disconnected.
        drone(FlightControllerKey.KeyConnection, false)
        drone(ProductKey.KeyProductType, ProductType.M300_RTK)
        assertFalse("aircraft not connected", tick())
        drone(FlightControllerKey.KeyConnection, true)
        // The aircraft is connected and known again, leaving sign-in as the only missing
        // condition.
        AccountHelper.getInstance().logout()
        assertFalse("signed out", tick())
        signIn()
        // All three conditions hold now, so this tick opens the socket.
        assertTrue(tick())
    }

    @Test
    fun telemetry() {
        flying()
        drone(AirLinkKey.KeyDownLinkQualityRaw, 4)
        drone(FlightControllerKey.KeyAircraftLocation3D, LocationCoordinate3D(22.551, 113.95, 80.0))
        drone(FlightControllerKey.KeyAircraftVelocity, Velocity3D(3.0, 4.0, -2.0))
        drone(FlightControllerKey.KeyAltitude, 80.0)
        drone(RtkMobileStationKey.KeyRTKTakeoffAltitudeInfo, RTKTakeoffAltitudeInfo(12.5))
        drone(FlightControllerKey.KeyWindSpeed, 35)
        drone(FlightControllerKey.KeyCompassHeading, 170.0)
        drone(GimbalKey.KeyGimbalAttitude, Attitude(-30.0, 0.0, 15.0))
        drone(GimbalKey.KeyYawRelativeToAircraftHeading, 30.0)
        // Two batteries at index 0 and 1 give the averages asserted below.
        drone(BatteryKey.KeyChargeRemainingInPercent, 80, 0)
        drone(BatteryKey.KeyChargeRemainingInPercent, 70, 1)
        drone(BatteryKey.KeyBatteryTemperature, 30.0, 0)
        drone(BatteryKey.KeyBatteryTemperature, 34.0, 1)
        drone(CameraKey.KeyCameraType, CameraType.ZENMUSE_H20T)
        KeyManager.getInstance().setValue(KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_ZOOM), 5.6, null)
        drone(FlightControllerKey.KeyHomeLocation, LocationCoordinate2D(22.55, 113.95))
        drone(FlightControllerKey.KeyIsHomeLocationSet, true)
        AccountHelper.getInstance().flyRecordId = "42"
        AircraftCacheHelper.instance.currentlensType = CameraLensType.CAMERA_LENS_WIDE // nothing in the app sets it yet
        val before = office.wsMessages(20014).size
        // Two new messages rather than one, so a message assembled while the keys above were still
        // being set is not the one checked.
        assertTrue(Host.idleUntil { office.wsMessages(20014).size >= before + 2 })
        val m = office.wsMessages(20014).last()
        assertEquals("BY_THIS_TENANT", m["typeEnum"].asString)
        assertFalse(m["transmit"].asBoolean)
        val d = m["data"].asJsonObject
        val att = d["attitudeData"].asJsonObject
        val air = d["aircraftData"].asJsonObject
        assertEquals("SN-M300-7", air["droneId"].asString)
        assertEquals(4, air["hdSignal"].asInt)
        assertEquals("42", air["flyRecordId"].asString)
        assertEquals(22.551, att["locateData"].asJsonObject["gpsLat"].asDouble, 1e-9)
        // The speed is the length of the velocity's x and y: sqrt(3² + 4²) = 5; the vertical speed
        // comes from the z of -2.
        assertEquals(5.0, att["horizontalSpeed"].asDouble, 1e-6)
        assertEquals(2.0, att["verticalSpeed"].asDouble, 1e-6)
        assertEquals(80.0, att["height"].asDouble, 1e-6)
        assertEquals(12.5, att["takeoffLocationAltitude"].asDouble, 1e-6)
        // The wind speed key's 35 is reported divided by ten.
        assertEquals(3.5, att["windSpeed"].asDouble, 1e-6)
        // The gimbal attitude (-30, 0, 15) gives pitch -30 and yaw 15.
        assertEquals(15.0, att["yaw"].asDouble, 1e-6)
        assertEquals(-30.0, att["pitch"].asDouble, 1e-6)
        // 0.001 degree of latitude times about 111_320 m per degree is about 111.3 m.
        assertEquals(111.3, att["distance"].asDouble, 0.5) // 0.001° north of the home point
        // The compass heading of 170 plus the gimbal's 30 relative to the aircraft heading gives
        // 200.
        assertEquals(200.0, d["angleData"].asJsonObject["cameraAngle"].asDouble, 1e-6)
        assertEquals(170.0, d["angleData"].asJsonObject["droneAngle"].asDouble, 1e-6)
        assertEquals(75, d["batteryData"].asJsonObject["remainPercent"].asInt) // two batteries on the M300
        // The mean of 30 and 34 is 32.
        assertEquals(32.0, d["batteryData"].asJsonObject["temperature"].asDouble, 1e-6)
        // The zoom ratio of 5.6 set above is reported as 6.
        assertEquals(6, d["cameraParams"].asJsonObject["currentFocus"].asInt)
        assertEquals(200, d["cameraParams"].asJsonObject["maxFocus"].asInt)
        // 2 × atan(18 / 24) = 73.74 degrees across the 36 mm side.
        assertEquals(73.74, d["cameraParams"].asJsonObject["wFov"].asDouble, 0.01) // 24 mm on 36x24
        // 2 × atan(12 / 24) = 53.13 degrees across the 24 mm side.
        assertEquals(53.13, d["cameraParams"].asJsonObject["hFov"].asDouble, 0.01)
        assertEquals("测试飞手", d["userData"].asJsonObject["userName"].asString)

        // the distance is taken from the position of the same tick
        drone(FlightControllerKey.KeyAircraftLocation3D, LocationCoordinate3D(22.552, 113.95, 80.0))
        // Searches every message for the new latitude, because later ticks also add messages.
        val moved = { office.wsMessages(20014).map { it["data"].asJsonObject["attitudeData"].asJsonObject }
            .firstOrNull { it["locateData"].asJsonObject["gpsLat"].asDouble == 22.552 } }
        assertTrue(Host.idleUntil { moved() != null })
        // 0.002 degree north of home is about 222.6 m, so the distance was computed from the same
        // tick's position, not the previous one.
        assertEquals(222.6, moved()!!["distance"].asDouble, 0.5)
    }

    @Test
    fun cameraStateGoesToTheServer() {
        flying()
        val before = office.wsMessages(22210).size
        drone(CameraKey.KeyCameraWorkMode, CameraWorkMode.RECORD_VIDEO)
        drone(CameraKey.KeyIsRecording, true)
        // One new message for each of the two key changes.
        assertTrue(Host.idleUntil { office.wsMessages(22210).size >= before + 2 })
        val m = office.wsMessages(22210).last()
        assertEquals("SN-M300-7", m["data"].asJsonObject["sn"].asString)
        assertEquals("RECORD_VIDEO", m["data"].asJsonObject["systemState"].asJsonObject["mode"].asString)
        assertTrue(m["data"].asJsonObject["systemState"].asJsonObject["isRecording"].asBoolean)
    }

    @Test
    fun serverCommandsArePosted() {
        flying()
        val got = ArrayList<BaseSocketEntity<Any>>()
        appViewModel.serverCommandEvent.observeForever { got += it }
        // The payload reaches the app as a server command, sent by the back office over the open
        // socket.
        office.sendCommand(BaseSocketEntity.COMMAND_TAKE_PHOTO, mapOf("id" to 7, "zoom" to 2.5))
        assertTrue(Host.idleUntil { got.any { it.bizCode == BaseSocketEntity.COMMAND_TAKE_PHOTO } })
        val data = got.first { it.bizCode == BaseSocketEntity.COMMAND_TAKE_PHOTO }.data as Map<*, *>
        // The integer id comes back as a Long and the zoom as a Double.
        assertEquals(7L, data["id"])
        assertEquals(2.5, data["zoom"])
    }

    @Test
    fun socketIsDropped() {
        // A fresh MainActivity for each product trigger: its disconnect branch also cancels the view model's key listeners
        flying()
        // A null product type drops the socket.
        drone(ProductKey.KeyProductType, null)
        dropped()
        closeMain()
        // Each of these types, set after an M300_RTK, drops the socket too.
        for (product in listOf(ProductType.UNRECOGNIZED, ProductType.DJI_MATRICE_400)) {
            startMain()
            // Unlike flying(), no clock advance comes before this check.
            connected()
            drone(ProductKey.KeyProductType, ProductType.M300_RTK)
            drone(ProductKey.KeyProductType, product)
            dropped()
            closeMain()
        }
        startMain(); connected()
        // Losing the aircraft connection drops the socket; reconnecting needs a clock advance to
        // reopen it.
        drone(FlightControllerKey.KeyConnection, false)
        dropped()
        drone(FlightControllerKey.KeyConnection, true)
        clock.advanceTimeBy(5, TimeUnit.SECONDS); connected()
        // Opening the login screen drops the socket while MainActivity is still running.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        dropped()
        login.pause().stop().destroy()
        signIn()
        // After signing in again, one tick reopens the socket.
        clock.advanceTimeBy(5, TimeUnit.SECONDS); connected()
        closeMain()
        // Closing MainActivity drops the socket too.
        dropped()
    }
}
