/*
 * Calls the flight, camera, gimbal, remote-controller and payload key managers directly, then
 * reads the same keys back from KeyManager.getInstance(), where each manager's writes and actions
 * land. Before calling a manager, each test seeds the keys it depends on with setValue, so the
 * manager sees a drone state the test chose. Every failure callback feeds the failures list, and
 * JUnit builds a new test instance per test, so size checks count only that test's failures.
 * AircraftCacheHelper.instance carries the product type beyond a single test, so a test that
 * changes it sets it back in a finally block.
 */
package com.tellevan.fusion5.manager

import android.media.SoundPool
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.helper.AircraftCacheHelper
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightAssistantKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DoubleMinMax
import dji.sdk.keyvalue.value.flightassistant.AuxiliaryLightMode
import dji.sdk.keyvalue.value.gimbal.GimbalAttitudeRange
import dji.sdk.keyvalue.value.gimbal.GimbalMode
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The flight settings' setters that no screen calls here: each writes its key or runs its action on the
 * drone played by the SDK stand-in's KeyManager.
 */
@RunWith(RobolectricTestRunner::class)
class FlightSettingsSettersTest {
    private val keys = KeyManager.getInstance()
    /**
     * All camera and gimbal keys below are built for this component index, so the managers must
     * address the same index for these reads to see their writes.
     */
    private val cam = ComponentIndexType.LEFT_OR_MAIN
    /**
     * Reads a key straight from KeyManager, so an assertion sees what the manager wrote rather
     * than what its own getter reports.
     */
    private fun <T> value(key: DJIKey<T>): T? = keys.getValue(key)
    /**
     * Every IDJIError handed to a failure callback ends up here; tests assert the list empty or of
     * an exact size, so one unexpected failure shows as a mismatch.
     */
    private val failures = ArrayList<IDJIError>()
    private val fail: (IDJIError) -> Unit = { failures += it }

    @Test
    fun hideModeAndNightFlightSwitchTheLights() = runBlocking {
        // Seeded ON, so the OFF checked below can only come from setFlightHideMode.
        val bottom = KeyTools.createKey(FlightAssistantKey.KeyBottomAuxiliaryLightMode)
        keys.setValue(bottom, AuxiliaryLightMode.ON, null)
        FlightControllerKeyManager.setFlightHideMode(true)
        assertEquals(AuxiliaryLightMode.OFF, value(bottom))
        assertTrue(FlightControllerKeyManager.getFlightHideMode())
        // Hide mode and night flight exclude each other: enabling hide mode leaves night flight
        // off, and enabling night flight below clears hide mode.
        assertFalse(FlightControllerKeyManager.getNightFlight())

        FlightControllerKeyManager.setNightFlight(true)
        assertTrue(FlightControllerKeyManager.getNightFlight())
        assertFalse(FlightControllerKeyManager.getFlightHideMode())
        FlightControllerKeyManager.setNightFlight(false)
        assertFalse(FlightControllerKeyManager.getNightFlight())

        // an M300 has a top light too: hidden only once it is off
        val top = KeyTools.createKey(FlightAssistantKey.KeyTopAuxiliaryLightMode)
        keys.setValue(top, AuxiliaryLightMode.ON, null)
        // With an M300 product type the manager switches the top light as well; the finally block
        // puts null back so later tests see no product type.
        AircraftCacheHelper.instance.productType = ProductType.M300_RTK
        try {
            FlightControllerKeyManager.setFlightHideMode(true)
            assertEquals(AuxiliaryLightMode.OFF, value(top))
            assertTrue(FlightControllerKeyManager.getFlightHideMode())
            // Turning the top light back on is enough for getFlightHideMode to report false, so
            // the getter follows the lights, not the earlier setter call.
            keys.setValue(top, AuxiliaryLightMode.ON, null)
            assertFalse(FlightControllerKeyManager.getFlightHideMode())
        } finally {
            AircraftCacheHelper.instance.productType = null
        }
    }

    @Test
    fun limitsReturnToHomeAndLowBatterySettingsAreWritten() = runBlocking {
        // Each callback-taking setter reports failures through fail; any failure lands in failures
        // and breaks the empty-list check below.
        FlightControllerKeyManager.setHeightLimit(120, {}, fail)
        FlightControllerKeyManager.setDistanceLimitEnabled(true, onFailure = fail)
        FlightControllerKeyManager.setDistanceLimit(800, onFailure = fail)
        FlightControllerKeyManager.setGoHomeHeight(100, onFailure = fail)
        FlightControllerKeyManager.setFrequencyBand(FrequencyBand.BAND_5_DOT_8G, {}, fail)
        // These low-battery setters return a String instead of taking callbacks; the test expects
        // it empty for each.
        assertEquals("", FlightControllerKeyManager.setLowBatteryRTHEnabled(true))
        assertEquals("", FlightControllerKeyManager.setLowBatteryThresholdLevel1(30))
        assertEquals("", FlightControllerKeyManager.setLowBatteryThresholdLevel2(15))
        FlightControllerKeyManager.setWayLineCurrentIndex(3)
        assertEquals(listOf<IDJIError>(), failures)

        // Some values are read from KeyManager directly and others through the manager's getters,
        // so both the write and the getter's key choice are covered.
        assertEquals(120, value(KeyTools.createKey(FlightControllerKey.KeyHeightLimit)))
        assertEquals(true, value(KeyTools.createKey(FlightControllerKey.KeyDistanceLimitEnabled)))
        assertEquals(800, FlightControllerKeyManager.getDistanceLimit())
        assertEquals(100, value(KeyTools.createKey(FlightControllerKey.KeyGoHomeHeight)))
        assertEquals(FrequencyBand.BAND_5_DOT_8G, FlightControllerKeyManager.getFrequencyBand())
        assertTrue(FlightControllerKeyManager.getLowBatteryRTHEnabled())
        assertEquals(30, FlightControllerKeyManager.getLowBatteryThresholdLevel1())
        assertEquals(15, FlightControllerKeyManager.getLowBatteryThresholdLevel2())
        assertEquals(3, FlightControllerKeyManager.getWayLineCurrentIndex())
    }

    @Test
    fun cameraRecordsOnlyWithRoomLeftAndWritesItsSettings() {
        val recording = KeyTools.createKey(CameraKey.KeyIsRecording, cam)
        keys.setValue(KeyTools.createKey(CameraKey.KeyCameraStorageLocation, cam), CameraStorageLocation.SDCARD, null)
        // 200 seconds left on the SD card is not enough for videoRecord, so it fails with the
        // storage-shortage description and never sets KeyIsRecording.
        keys.setValue(KeyTools.createKey(CameraKey.KeySDCardAvailableVideoDuration, cam), 200, null)
        CameraKeyManager.videoRecord(onFailed = fail)
        assertEquals("录像存储空间不足", failures.single().description())
        assertFalse(CameraKeyManager.isRecording())

        // After the switch to internal storage, videoRecord checks the internal duration instead;
        // it is seeded at 3600, which lets recording start.
        CameraKeyManager.setKeyCameraStorageLocation(CameraStorageLocation.INTERNAL, onFailed = fail)
        keys.setValue(KeyTools.createKey(CameraKey.KeyInternalStorageAvailableVideoDuration, cam), 3600, null)
        CameraKeyManager.videoRecord(onFailed = fail)
        assertEquals(true, value(recording))
        CameraKeyManager.stopRecord(onFailed = fail)
        assertEquals(false, value(recording))

        CameraKeyManager.setCameraZoomRatios(7.0, onFailed = fail)
        CameraKeyManager.setThermalZoomRatios(4.0, onFailed = fail)
        CameraKeyManager.setLaserMeasureEnabled(true, onFailed = fail)
        CameraKeyManager.setCameraFocusRingValue(35, onFailed = fail)
        CameraKeyManager.setTapZoomMultiplier(3, onFailed = fail)
        CameraKeyManager.setTapZoomAtTarget(0.5, 0.5, CameraLensType.CAMERA_LENS_ZOOM, onFailed = fail)
        // Still only the SD-card failure from above: none of the six setters failed.
        assertEquals(1, failures.size)
        assertEquals(7.0, CameraKeyManager.cameraZoomRatios, 0.0)
        // Thermal zoom, focus ring and tap zoom live on lens-specific camera keys, so they are
        // read back with createCameraKey and the matching lens type.
        assertEquals(4.0, value(KeyTools.createCameraKey(CameraKey.KeyThermalZoomRatios, cam, CameraLensType.CAMERA_LENS_THERMAL)))
        assertEquals(true, CameraKeyManager.getLaserMeasureEnabled())
        assertEquals(35, value(KeyTools.createCameraKey(CameraKey.KeyCameraFocusRingValue, cam, CameraLensType.CAMERA_LENS_ZOOM)))
        assertEquals(3, value(KeyTools.createCameraKey(CameraKey.KeyTapZoomMultiplier, cam, CameraLensType.CAMERA_LENS_ZOOM)))
    }

    @Test
    fun gimbalTurnsWithinItsRangeRecentersAndTakesItsModes() {
        val attitude = KeyTools.createKey(GimbalKey.KeyGimbalAttitude, cam)
        // Pitch -90..30 (span 120), roll fixed at 0, yaw -90..90 (span 180); Attitude is pitch,
        // roll, yaw in that order, so the gimbal starts at pitch -10 and yaw 20.
        keys.setValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitudeRange, cam),
            GimbalAttitudeRange(DoubleMinMax(-90.0, 30.0), DoubleMinMax(0.0, 0.0), DoubleMinMax(-90.0, 90.0)), null)
        keys.setValue(attitude, Attitude(-10.0, 0.0, 20.0), null)
        // a quarter of the 120° pitch span down, then three quarters up: stopped at the top
        GimbalKeyManager.rotateGimbal(-25.0, false, onFailed = fail)
        // The amount is a percentage of the span: -0.25 × 120 = -30, and -10 - 30 = -40.
        assertEquals(-40.0, value(attitude)!!.pitch, 1e-9)
        GimbalKeyManager.rotateGimbal(75.0, false, onFailed = fail)
        // +0.75 × 120 = +90 would reach 50, so the pitch stops at the range top of 30; the yaw
        // stays at 20 because the flag was false.
        assertEquals(30.0, value(attitude)!!.pitch, 1e-9)
        assertEquals(20.0, value(attitude)!!.yaw, 1e-9)
        // a tenth of the 180° yaw span to the right, from -30°
        keys.setValue(attitude, Attitude(30.0, 0.0, -30.0), null)
        GimbalKeyManager.rotateGimbal(10.0, true, onFailed = fail)
        // With the flag true the yaw turns instead: 0.10 × 180 = 18, and -30 + 18 = -12.
        assertEquals(-12.0, value(attitude)!!.yaw, 1e-9)
        GimbalKeyManager.recenterGimbal(onFailed = fail)
        // Recenter brings the pitch back to 0 from the 30 set just above.
        assertEquals(0.0, value(attitude)!!.pitch, 1e-9)

        var calibrated = false
        GimbalKeyManager.startGimbalCalibrate({ calibrated = true }, fail)
        GimbalKeyManager.setGimbalMode(GimbalMode.FPV, {}, fail)
        GimbalKeyManager.setPitchRangeExtensionEnabled(true, {}, fail)
        RemoteControllerKeyManager.setControllingGimbal(ComponentIndexType.RIGHT, failed = fail)
        // The calibration callback must already have run when this line executes, so
        // startGimbalCalibrate completes its callback within the call here.
        assertTrue(calibrated && failures.isEmpty())
        // The mode and pitch-extension getters are suspend functions, hence runBlocking inside
        // this non-coroutine test.
        assertEquals(GimbalMode.FPV, runBlocking { GimbalKeyManager.getGimbalMode() })
        assertEquals(true, runBlocking { GimbalKeyManager.getPitchRangeExtensionEnabled() })
        assertEquals(ComponentIndexType.RIGHT, value(KeyTools.createKey(RemoteControllerKey.KeyControllingGimbal)))
    }

    @Test
    fun payloadTakesDataAndTheAvoidanceBeepFollowsTheLevel() {
        var sent = 0
        PayloadKeyManager.actionSendDataToPayload(byteArrayOf(1, 2), object : PayloadKeyManager.OnSendListener {
            override fun onFailed(reason: String) = throw AssertionError(reason)
            override fun onSuccess() {
                sent++
            }
        })
        // The success callback must fire during the call: the count is checked straight after, and
        // onFailed throws.
        assertEquals(1, sent)

        val player = AvoidSoundPlayerManager.getInstance(Host.app)
        // The sound pool is private, so it is fetched by reflection; renaming mAvoidSoundPool
        // makes this lookup throw.
        val pool = AvoidSoundPlayerManager::class.java.getDeclaredField("mAvoidSoundPool")
            .apply { isAccessible = true }.get(player) as SoundPool
        // Between them, levels 2 and 3 play the 1000 and 250 beeps; the 500 beep must stay
        // unplayed.
        player.playSoundByLevel(2)
        player.playSoundByLevel(3)
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.uxsdk_radar_beep_1000))
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.uxsdk_radar_beep_250))
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.uxsdk_radar_beep_500))
    }
}
