package com.tellevan.fusion5.viewmodel

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.ui.activity.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phone's location through AMap's client, which HomeViewModel starts with the main screen. A class of its own:
 * AMap's client delivers fixes only in the first test of a JVM that starts it (its static state outlives the test).
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelLocationTest {
    companion object {
        @BeforeClass @JvmStatic fun clocks() = MainScreen.clocks()
    }

    @Test
    fun phoneLocationReachesTheUserLocation() {
        Host.prepare()
        MainScreen.signIn()
        MainScreen.openFromPilot()
        val gps = shadowOf(Host.app.getSystemService(LocationManager::class.java))
        // the phone's GPS keeps reporting its fix
        assertTrue(MainScreen.pass(10_000) {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 30.27; longitude = 120.15; altitude = 18.0; accuracy = 5f; time = System.currentTimeMillis()
                extras = Bundle().apply { putInt("satellites", 9) }
            })
            AircraftHelper.instance.userLocateData != null
        })
        val user = AircraftHelper.instance.userLocateData!! // AMap's coordinates (GCJ-02) lie within metres of the fix
        assertEquals(30.27, user.latitude, 0.01)
        assertEquals(120.15, user.longitude, 0.01)
        assertEquals(18.0, user.rcAltitude, 0.0)
    }
}
