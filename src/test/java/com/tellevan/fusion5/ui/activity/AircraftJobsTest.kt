/*
 * Opens MainActivity from the pilot side with a signed-in account and drives the drone and remote
 * controller through DJI keys. The tests then check what the screen does in reply: events on
 * appViewModel, the caches in AircraftHelper and AircraftCacheHelper, back office reports, sounds,
 * vibration, and keys set back on the device. connect() sets the identity keys first and the
 * product type last; setting that type brings the aircraft on line and clearing it takes it away.
 * Time moves through pass() and Host.idleUntil(), which step past delays such as the 5 s daemon
 * check or the 10 s landing retry. Every test ends by clearing the product type before the screen
 * and devices are put away.
 */
package com.tellevan.fusion5.ui.activity

import android.media.SoundPool
import android.net.ConnectivityManager
import android.os.Vibrator
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.event.CommonEvent
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.ui.activity.MainScreen.device
import com.tellevan.fusion5.ui.activity.MainScreen.pass
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.sound.SoundPoolUtil
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightAssistantKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.camera.CameraCType
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightassistant.PerceptionPushOmnidirectionalRadarStatus
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.sdk.keyvalue.value.product.CameraComponentInfo
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.PullMediaFileListParam
import dji.v5.ux.core.communication.GlobalPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** What the main screen does with the drone and remote controller while it is open (the phone's location in HomeViewModelLocationTest). */
@RunWith(RobolectricTestRunner::class)
class AircraftJobsTest {
    companion object {
        /**
         * Runs once for the class, before any test opens a screen.
         */
        @BeforeClass @JvmStatic fun clocks() = MainScreen.clocks()
    }

    private lateinit var main: ActivityController<MainActivity>
    /**
     * Every commonEvent seen while a test runs, in order; lastEvent() reads its tail.
     */
    private val events = ArrayList<CommonEvent>()
    /**
     * A getter, so each read sees the aircraftData AircraftHelper holds at that moment.
     */
    private val aircraft get() = AircraftHelper.instance.aircraftData

    @Before
    fun open() {
        Host.prepare()
        MainScreen.signIn()
        main = MainScreen.openFromPilot()
        // Registered before any device key is set, so every event caused by a test's connect()
        // lands in events.
        appViewModel.commonEvent.observeForever { events += it }
    }

    @After
    fun close() {
        device(ProductKey.KeyProductType, null) // the aircraft goes, the screen closes, the devices are put away
        MainScreen.closeAll()
        MainScreen.unplug()
    }

    /** The remote controller and a [type] aircraft with serial [sn] come on line. */
    private fun connect(type: ProductType = ProductType.M30_SERIES, sn: String? = "SN-1") {
        device(RemoteControllerKey.KeyProductSerialNumber, "RC-1")
        device(RemoteControllerKey.KeyFirmwareVersion, "02.01")
        device(FlightControllerKey.KeySerialNumber, sn)
        device(FlightControllerKey.KeyAircraftName, "Patrol 1")
        device(FlightControllerKey.KeyFirmwareVersion, "10.01")
        // KeyConnection is set to true only when it holds no value yet, so a test that set it to
        // false beforehand keeps the flight controller off line.
        if (FlightControllerKey.KeyConnection.create().get() == null) device(FlightControllerKey.KeyConnection, true)
        // Set last, so the identity keys above are already in place when the type arrives.
        device(ProductKey.KeyProductType, type)
        // Waits at most 3 s for aircraft_connected; the result is ignored, so an unsupported type
        // simply runs the wait out.
        Host.idleUntil(3000) { appViewModel.commonEvent.value?.action == "aircraft_connected" }
    }

    private fun lastEvent(): Pair<String, String?> {
        // A 300 ms wait on a condition that never holds lets the last change post all its events;
        // last() throws if none came.
        Host.idleUntil(300) { false }
        return events.last().let { it.action!! to it.data }
    }

    @Test
    fun supportedAircraftIsIdentifiedUploadedAndStreamed() {
        // Messages of type 20014 sent so far are counted first, so only those sent after
        // connecting raise the count.
        val streamed = Host.backOffice.wsMessages(20014).size
        connect()
        assertEquals("aircraft_connected" to "M30_SERIES", lastEvent())
        // droneId and flightSn both take the flight controller serial; remoteSn and droneName come
        // from the controller serial and the aircraft name.
        assertEquals(listOf("SN-1", "SN-1", "RC-1", "Patrol 1"), listOf(aircraft.droneId, aircraft.flightSn, aircraft.remoteSn, aircraft.droneName))
        assertEquals("SN-1", AircraftCacheHelper.instance.droneSn)
        assertEquals(ProductType.M30_SERIES, AircraftCacheHelper.instance.productType)
        assertTrue(Host.idleUntil { Host.backOffice.drones().containsKey("SN-1") })
        val drone = Host.backOffice.drones()["SN-1"]!!
        // Each field is compared as JSON text, hence the quotes; parent carries the controller's
        // firmware and serial.
        assertEquals(listOf("\"Patrol 1\"", "\"M30_SERIES\"", "\"10.01\"", """{"firmwareVersion":"02.01","deviceSn":"RC-1"}"""),
            listOf("name", "model", "firmwareVersion", "parent").map { drone[it].toString() })
        // the daemon's next check (every 5 s) opens the websocket, which streams the aircraft
        pass(5100)
        assertTrue(Host.idleUntil { Host.backOffice.wsMessages(20014).size > streamed })
    }

    @Test
    fun productTypesGiveTheirEventsAndOnlyTheListedOnesAreSupported() {
        // Ten supported types; every other ProductType value must be refused.
        val supported = setOf(ProductType.M30_SERIES, ProductType.M300_RTK, ProductType.M350_RTK, ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES,
            ProductType.DJI_MAVIC_3, ProductType.DJI_MINI_3, ProductType.DJI_MINI_3_PRO, ProductType.DJI_MATRICE_4_SERIES,
            ProductType.DJI_MATRICE_4D_SERIES, ProductType.DJI_MATRICE_5_SERIES)
        val text = Host.app.resources
        // With UNRECOGNIZED the screen posts remote_connected with the controller's text, not an
        // aircraft event.
        connect(ProductType.UNRECOGNIZED)
        assertEquals("remote_connected" to text.getString(R.string.remote_control_connected), lastEvent())
        for (type in ProductType.values().filter { it != ProductType.UNRECOGNIZED }) {
            // Every type is set from a cleared product type, which first posts
            // remote_disconnected, so each step starts from the same state.
            device(ProductKey.KeyProductType, null)
            assertEquals("remote_disconnected" to text.getString(R.string.device_no_connect), lastEvent())
            device(ProductKey.KeyProductType, type)
            if (type in supported) {
                assertEquals(type.name, "aircraft_connected" to type.name, lastEvent())
                // isDJIMini must be true for DJI_MINI_3 and DJI_MINI_3_PRO only; it is checked for
                // each supported type, so a flag left over from a Mini shows.
                assertEquals(type == ProductType.DJI_MINI_3 || type == ProductType.DJI_MINI_3_PRO, GlobalPreferencesManager.getInstance().isDJIMini)
            } else {
                // The type name is the assertion message; any other type gives
                // aircraft_disconnected with the not-supported text.
                assertEquals(type.name, "aircraft_disconnected" to text.getString(R.string.device_not_support), lastEvent())
            }
        }
    }

    @Test
    fun silentFlightControllerFallsBackToTheCachedSerialAndReconnectWithinDebounceIsNotUploaded() {
        connect(sn = "SN-A")
        assertTrue(Host.idleUntil { Host.backOffice.drones().containsKey("SN-A") })
        device(ProductKey.KeyProductType, null)
        // With no serial from the flight controller, droneId keeps SN-A from the earlier
        // connection.
        connect(sn = null)
        assertEquals("SN-A", aircraft.droneId)
        device(ProductKey.KeyProductType, null)
        // SN-A's accessTime is read after the second disconnect, so any upload caused by the quick
        // SN-B reconnect would change it.
        val accessed = Host.backOffice.drones()["SN-A"]!!["accessTime"].asLong
        connect(sn = "SN-B")
        assertEquals("SN-B", aircraft.droneId)
        // After 800 ms SN-B is the droneId locally, yet it is not on the back office and SN-A's
        // accessTime is unchanged.
        Host.idleUntil(800) { false }
        assertFalse(Host.backOffice.drones().containsKey("SN-B"))
        assertEquals(accessed, Host.backOffice.drones()["SN-A"]!!["accessTime"].asLong)
    }

    @Test
    fun payloadCameraBecomesTheMediaSourceAndItsPhotosPostThePhotoEvent() {
        connect()
        val photos = ArrayList<GeneratedMediaFileInfo>()
        appViewModel.photoPlateEvent.observeForever { photos += it }
        // One payload camera at index RIGHT: the screen keeps it under payload_camera, makes RIGHT
        // the UX camera index and sets the controlling gimbal to RIGHT.
        device(ProductKey.KeyProductCameraCOverview, listOf(CameraComponentInfo(ComponentIndexType.RIGHT, CameraCType.ZENMUSE_H20)))
        Host.idleUntil(500) { false }
        assertEquals(ComponentIndexType.RIGHT, AircraftCacheHelper.instance.payloadComponentMap["payload_camera"]!!.indexType)
        assertEquals(ComponentIndexType.RIGHT, GlobalPreferencesManager.getInstance().cameraIndex)
        assertEquals(ComponentIndexType.RIGHT, RemoteControllerKey.KeyControllingGimbal.create().get())

        // The shot is taken on RIGHT, and the camera then reports a new MP4 with index 2; the
        // photo event must carry exactly one entry, of type JPEG.
        KeyManager.getInstance().performAction(CameraKey.KeyStartShootPhoto.create(ComponentIndexType.RIGHT), null)
        device(CameraKey.KeyNewlyGeneratedMediaFile, GeneratedMediaFileInfo(MediaFileType.MP4, 2), ComponentIndexType.RIGHT)
        Host.idleUntil(500) { false }
        assertEquals(listOf(MediaFileType.JPEG), photos.map { it.type })
        val media = MediaDataCenter.getInstance().mediaManager
        // Both callbacks are empty; the test polls the pulled list instead.
        media.pullMediaFileListFromCamera(PullMediaFileListParam.Builder().build(), object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {}
            override fun onFailure(error: IDJIError) {}
        })
        Host.idleUntil { media.mediaFileListData.data.isNotEmpty() }
        assertEquals(listOf("DJI_0001.JPG"), media.mediaFileListData.data.map { it.fileName })

        // When the aircraft goes, the payload map is emptied.
        device(ProductKey.KeyProductType, null)
        Host.idleUntil(300) { false }
        assertTrue(AircraftCacheHelper.instance.payloadComponentMap.isEmpty())
    }

    @Test
    fun takeOffStartsTheFlightTaskAndLandingEndsIt() {
        val states = ArrayList<Int>()
        // Observed before connect(), so every takeOffEvent value from then on is collected.
        appViewModel.takeOffEvent.observeForever { states += it }
        connect()
        // Connecting sets the failsafe action on the flight controller to GOHOME.
        assertEquals(FailsafeAction.GOHOME, FlightControllerKey.KeyFailsafeAction.create().get())
        Host.idleUntil(300) { false }
        device(FlightControllerKey.KeyIsFlying, false) // the first report repeats the state already posted
        device(FlightControllerKey.KeyFlightLogIndex, 7)
        device(FlightControllerKey.KeyIsFlying, true)
        // There is no task 1.5 s after take-off but there is one within 2 s more, so it is created
        // 1.5 to 3.5 s in, keyed by log index 7 with SN-1 as pilotSn.
        pass(1500)
        assertFalse(Host.backOffice.tasks().containsKey("7"))
        assertTrue(pass(2000) { Host.backOffice.tasks().containsKey("7") })
        assertEquals("SN-1", Host.backOffice.tasks()["7"]!!["pilotSn"].asString)
        Host.idleUntil { AccountHelper.getInstance().flyRecordId == "7" }
        // The take-off time the aircraft cache holds is the one saved under STRING_TAKE_TIME.
        assertEquals(SpUtil.getLong("STRING_TAKE_TIME"), aircraft.takeTime)

        device(FlightControllerKey.KeyIsFlying, false)
        assertTrue(Host.idleUntil { Host.backOffice.tasks()["7"]!!.has("endTime") })
        assertTrue(Host.idleUntil { AccountHelper.getInstance().flyRecordId == "" })
        assertNull(aircraft.takeTime)
        // The repeated false adds nothing, so the three values are one state before take-off, one
        // for take-off and one for landing.
        assertEquals(listOf(101, 100, 101), states)
    }

    @Test
    fun takeOffOfTheSavedFlightKeepsItsTakeOffTimeAndStartsNoTask() {
        connect()
        device(FlightControllerKey.KeyFlightLogIndex, 8)
        device(FlightControllerKey.KeyIsFlying, true)
        assertTrue(pass(3000) { AccountHelper.getInstance().flyRecordId == "8" })
        val tookOff = aircraft.takeTime!!
        // it lands out of coverage: nothing is reported and the flight's id stays saved
        val cm = Host.app.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with nothing in them leave the active network without INTERNET.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        device(FlightControllerKey.KeyIsFlying, false)
        Host.idleUntil(300) { false }
        Host.prepare()
        assertFalse(Host.backOffice.tasks()["8"]!!.has("endTime"))

        // Taking off again under log index 8 brings back the saved take-off time, and the task's
        // startTime on the back office stays as it was.
        val started = Host.backOffice.tasks()["8"]!!["startTime"]
        device(FlightControllerKey.KeyIsFlying, true)
        assertTrue(pass(3000) { aircraft.takeTime != null })
        assertEquals(tookOff, aircraft.takeTime)
        Host.idleUntil(300) { false }
        assertEquals(started, Host.backOffice.tasks()["8"]!!["startTime"])

        // a new flight (another log index) gets its own time and task
        device(FlightControllerKey.KeyIsFlying, false)
        // Log index 9 counts as a new flight: it gets its own task and a take-off time unlike the
        // saved one.
        device(FlightControllerKey.KeyFlightLogIndex, 9)
        device(FlightControllerKey.KeyIsFlying, true)
        assertTrue(pass(3000) { Host.backOffice.tasks().containsKey("9") })
        assertNotEquals(tookOff, aircraft.takeTime)
    }

    @Test
    fun landingReportRetriesEveryTenSecondsUntilTheBackOfficeTakesIt() {
        connect()
        device(FlightControllerKey.KeyFlightLogIndex, 11)
        device(FlightControllerKey.KeyIsFlying, true)
        assertTrue(pass(3000) { AccountHelper.getInstance().flyRecordId == "11" })
        // ServerSocket(0) takes a free port and use() closes it again, so connections to that port
        // are refused.
        val closed = ServerSocket(0).use { it.localPort }
        SpUtil.put("STRING_REQUEST_URL_HOST", "127.0.0.1:$closed/prod-api") // the back office can't be reached
        device(FlightControllerKey.KeyIsFlying, false)
        // flyRecordId is cleared on landing even though the report could not be sent.
        Host.idleUntil { AccountHelper.getInstance().flyRecordId == "" }
        // Retries fall 10 s and 20 s after landing: 10.5 s passes the first, which fails too.
        // After Host.prepare(), another 9 s brings the clock to 19.5 s, still short of the second
        // retry, which then sets endTime within 2 s more.
        pass(10_500) // the first retry fails too
        Host.prepare()
        pass(9_000)
        assertFalse(Host.backOffice.tasks()["11"]!!.has("endTime"))
        assertTrue(pass(2_000) { Host.backOffice.tasks()["11"]!!.has("endTime") })
    }

    @Test
    fun refusedFailsafeSettingShowsItsToast() {
        // HOVER is set and the flight controller marked off line before connect(), which leaves
        // KeyConnection false; the failsafe stays HOVER and the screen shows the failure toast.
        device(FlightControllerKey.KeyFailsafeAction, FailsafeAction.HOVER)
        device(FlightControllerKey.KeyConnection, false) // the aircraft is known but its flight controller is off line
        connect()
        assertEquals(FailsafeAction.HOVER, FlightControllerKey.KeyFailsafeAction.create().get())
        Host.idleUntil(300) { false }
        assertTrue(ShadowToast.showedToast("避障行为强制设置为返航失败"))
    }

    /**
     * SoundPoolUtil's private soundPool is read by reflection so its shadow can list what was
     * played; a loop of -1 repeats a sound until it is stopped, so warnings() counts starts of a
     * looping warning.
     */
    private val sounds get() = shadowOf(SoundPoolUtil::class.java.getDeclaredField("soundPool")
        .apply { isAccessible = true }.get(SoundPoolUtil.getInstance()) as SoundPool)

    /** Times the obstacle warning [res] started looping. */
    private fun warnings(res: Int) = sounds.getResourcePlaybacks(res).count { it.loop == -1 }

    private fun obstacle(metres: Double) {
        // Metres times 1000 go between the readings 0 and 40_000, so 3.7 becomes 3700; pass(1100)
        // then lets the screen act on the report.
        device(FlightAssistantKey.KeyOmnidirectionalRadarStatus, PerceptionPushOmnidirectionalRadarStatus(listOf(0, (metres * 1000).toInt(), 40_000), 0, 0))
        pass(1100)
    }

    @Test
    fun obstacleDistancesPickTheWarningSoundAfterTheScreenWasReopened() {
        // Pilot dropped the plug-in once and opened it again
        main.pause().stop().destroy()
        main = MainScreen.openFromPilot()
        // The horizontal avoidance distances are 6.0 and 3.0; the readings below step through and
        // past them.
        PerceptionManager.getInstance().setObstacleAvoidanceDistances(PerceptionDirection.HORIZONTAL, 6.0, 3.0)
        connect()
        device(FlightControllerKey.KeyIsFlying, true)
        pass(1100)
        val (slow, fast, fastest) = listOf(R.raw.uxsdk_radar_beep_1000, R.raw.uxsdk_radar_beep_500, R.raw.uxsdk_radar_beep_250)
        // Closing in from 5.0 to 3.7 to 3.0 starts the slow, then the fast, then the fastest beep,
        // each once.
        obstacle(5.0)
        assertEquals(listOf(1, 0, 0), listOf(warnings(slow), warnings(fast), warnings(fastest)))
        obstacle(3.7)
        assertEquals(listOf(1, 1, 0), listOf(warnings(slow), warnings(fast), warnings(fastest)))
        obstacle(3.0)
        assertEquals(listOf(1, 1, 1), listOf(warnings(slow), warnings(fast), warnings(fastest)))
        obstacle(6.5) // beyond the braking distance: silence, so the next warning starts again
        // After the silence at 6.5, a reading of 5.0 starts the slow beep a second time.
        obstacle(5.0)
        assertEquals(2, warnings(slow))

        // With avoid tips off, 3.0 starts no new fastest beep, so its count stays 1.
        AircraftCacheHelper.instance.isAvoidTipsEnable = false
        obstacle(3.0)
        assertEquals(1, warnings(fastest))
    }

    @Test
    fun homePointSetVibratesSoundsAsSetAndCopiesTheHome() {
        val vibrator = shadowOf(Host.app.getSystemService(Vibrator::class.java))
        connect()
        device(FlightControllerKey.KeyHomeLocation, LocationCoordinate2D(30.25, 120.16))
        device(FlightControllerKey.KeyIsHomeLocationSet, true)
        // Setting the home point vibrates 50 ms then 500 ms, plays the slow beep once without
        // looping and copies the coordinates into aircraftData.
        assertEquals(listOf(50L, 500L), vibrator.pattern.toList())
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.uxsdk_radar_beep_1000).count { it.loop == 0 })
        assertEquals(30.25 to 120.16, aircraft.homeLocateLat to aircraft.homeLocateLang)

        // With the home refresh voice off, a second home set plays nothing more, though the new
        // coordinates are still copied.
        AircraftCacheHelper.instance.isPlayHomeRefreshVoice = false
        device(FlightControllerKey.KeyIsHomeLocationSet, false)
        device(FlightControllerKey.KeyHomeLocation, LocationCoordinate2D(30.3, 120.2))
        device(FlightControllerKey.KeyIsHomeLocationSet, true)
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.uxsdk_radar_beep_1000).count { it.loop == 0 })
        assertEquals(30.3 to 120.2, aircraft.homeLocateLat to aircraft.homeLocateLang)
    }

    @Test
    fun gimbalConnectingIsRecentredAndItsYawSampledAfterOneAndAHalfSeconds() {
        connect()
        // Attitude takes pitch, roll and yaw, so this is pitch -20 and yaw 30; once the gimbal
        // connects, the screen sets pitch and yaw back to 0.
        device(GimbalKey.KeyGimbalAttitude, Attitude(-20.0, 0.0, 30.0))
        device(GimbalKey.KeyConnection, true)
        val centred = GimbalKey.KeyGimbalAttitude.create().get()!!
        assertEquals(0.0 to 0.0, centred.pitch to centred.yaw)
        device(GimbalKey.KeyGimbalAttitude, Attitude(0.0, 0.0, 12.5))
        // The new yaw 12.5 is not sampled 1.2 s later but is within 0.8 s more, so the sample
        // falls 1.2 to 2.0 s after it was set.
        pass(1200)
        assertNotEquals(12.5, AircraftCacheHelper.instance.gimbalYaw)
        assertTrue(pass(800) { AircraftCacheHelper.instance.gimbalYaw == 12.5 })
    }

    @Test
    fun fiveWayKeyReleasesPostTheirKeyFunction() {
        connect()
        val keys = ArrayList<Pair<Int, Int>>()
        appViewModel.keyFunctionEvent.observeForever { keys += it }
        // Each press sets the five-way status with the given flags and then waits 200 ms.
        fun press(up: Boolean = false, left: Boolean = false) {
            device(RemoteControllerKey.KeyFiveDimensionPressedStatus, FiveDimensionPressedStatus(false, left, false, false, up))
            Host.idleUntil(200) { false }
        }
        // Of the six reports, two release every key. The release after a plain up posts 1 to 0,
        // and the release after up, up with left, then up posts 4 to 0; the presses themselves
        // post nothing.
        press(up = true)
        press()
        press(up = true)
        press(up = true, left = true)
        press(up = true)
        press()
        assertEquals(listOf(1 to 0, 4 to 0), keys)
    }
}
