/*
 * Tests MainActivity as Pilot opens it, with MainScreen supplying the signed-in state, the open
 * through Pilot's home-page entry and the app's clocks. Before each test, Host.prepare and
 * MainScreen.signIn set up the sign-in state. After each test, every MainActivity that was opened
 * is destroyed. Taps on app views go through tap, which moves the main looper past the 500 ms
 * guard, while Pilot's floating box is driven through RemoteViewPageManager. The tests cover the
 * status page, the return to splash, Pilot's launch, the manage page, the disconnect and the
 * keyboard defaults.
 */
package com.tellevan.fusion5.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.keyborad.KeyBoardEnum
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import com.tellevan.fusion5.ui.activity.MainScreen.openFromPilot
import com.tellevan.fusion5.ui.fragment.StatusFragment
import com.tellevan.fusion5.ui.fragment.manage.ManageFragment
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.base.ui.model.ViewPageType
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.ServerState
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.open.pilot.client.manager.ui.RemoteViewPageManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's seeding and Pilot opens, its guard, status page, navigation and closing. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        /**
         * Runs once for the class because kotlinx.coroutines.main.delay must be set before the app
         * starts; it also routes RxJava computation timers to MainScreen's test schedulers.
         */
        @BeforeClass @JvmStatic fun clocks() = MainScreen.clocks()
    }

    /**
     * Pilot's view-page registry, where the app's floating-box buttons are listed, described and
     * clicked.
     */
    private val box = RemoteViewPageManager.getInstance()

    @Before
    fun signedIn() {
        Host.prepare()
        MainScreen.signIn()
    }

    @After
    fun close() = MainScreen.closeAll()

    private fun MainActivity.nav() = Navigation.findNavController(this, R.id.nav_host_fragment)
    /**
     * The fragment shown right now: the primary navigation fragment of the nav host's child
     * manager.
     */
    private fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** The officer taps [view], past the app's guard against taps within 500 ms (of the last one or the clock's start). */
    private fun tap(view: View) {
        // 600 ms is past the 500 ms window, so the click is not swallowed; performClick returns
        // true only when a listener handled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(view.performClick())
    }

    /** Pilot's floating-box button with [text]. */
    private fun tapBox(text: String) =
        assertTrue(text, box.click(ViewPageType.FLOATING_BOX, box.getViews(ViewPageType.FLOATING_BOX).first { it.text == text }.id))

    @Test
    fun pilotHomePageOpensStatusPageWithFlightAccount() {
        // openFromPilot sets Pilot's server state to CONNECTED, taps the home-page entry and
        // builds the activity that the entry names; get() returns the created activity.
        val main = openFromPilot().get()
        // The start destination fragment_empty hosts StatusFragment, which shows the flight
        // account that MainScreen.signIn created.
        assertEquals(R.id.fragment_empty, main.nav().currentDestination!!.id)
        assertTrue(main.page() is StatusFragment)
        val sk = Host.backOffice.account(MainScreen.PHONE)
        assertEquals(sk.skAccount, main.findViewById<TextView>(R.id.tvAccount)!!.text.toString())
        assertEquals(sk.skPassword, main.findViewById<TextView>(R.id.tvPass)!!.text.toString())
        // The box description doubles as the failure message, so a missing entry shows what the
        // box did hold.
        assertTrue(box.describe(ViewPageType.FLOATING_BOX), box.describe(ViewPageType.FLOATING_BOX).contains("任务管理"))
        // The take-off and remote-connected observers are registered only when the activity gets
        // past its guard, which makes them a sign that it did.
        assertTrue(appViewModel.takeOffEvent.hasObservers() && appViewModel.djiRemoteConnectedEvent.hasObservers())
    }

    @Test
    fun signedOutOrKeylessOfficerIsSentBackToSplash() {
        // Signed out, the guard starts SplashActivity and never registers the remote-connected
        // observer.
        AccountHelper.getInstance().logout()
        val signedOut = openFromPilot().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertFalse(appViewModel.djiRemoteConnectedEvent.hasObservers())
        signedOut.finish()

        MainScreen.signIn()
        appViewModel.rsaPrivateKey = "" // the private key lives only in memory: a restarted process has none
        openFromPilot()
        assertEquals(SplashActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertFalse(appViewModel.djiRemoteConnectedEvent.hasObservers())
    }

    @Test
    fun statusPageLaunchesPilotThroughItsLinkElseItsPackage() {
        val main = openFromPilot().get()
        // With Pilot's server connected, the status page's button asks Pilot to navigate to its
        // default page instead of starting an activity.
        tap(main.findViewById(R.id.tvLogin)!!)
        assertEquals(NavigateAction.Value.PILOT_DEFAULT, NavigateManager.getInstance().navigations.last().value)

        val pilot = ComponentName("com.dji.industry.pilot", "com.dji.industry.pilot.MainActivity")
        shadowOf(Host.app.packageManager).addActivityIfNotPresent(pilot)
        shadowOf(Host.app.packageManager).addIntentFilterForActivity(pilot,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // With the server UNINITIALIZED the button asks Pilot for nothing, so the navigation count
        // stays the same.
        RemoteServerConfigManager.getInstance().changeServerState(ServerState.UNINITIALIZED)
        val asked = NavigateManager.getInstance().navigations.size
        tap(main.findViewById(R.id.tvLogin)!!)
        // The installed Pilot package is launched instead.
        assertEquals(asked, NavigateManager.getInstance().navigations.size)
        assertEquals(pilot, shadowOf(Host.app).nextStartedActivity.component)
    }

    @Test
    fun managementTapOpensManagePageOnceAndBackReturnsThenFinishes() {
        val main = openFromPilot().get()
        // Tapped twice in a row, yet the single back press below reaches fragment_empty, so the
        // manage page was pushed only once.
        tapBox("任务管理")
        tapBox("任务管理")
        Host.idleUntil(2000) { main.page() is ManageFragment }
        assertEquals(R.id.manageFragment, main.nav().currentDestination!!.id)

        // The first back press pops back to the status page and leaves the activity open.
        main.onBackPressedDispatcher.onBackPressed()
        Host.idleUntil(2000) { main.page() is StatusFragment }
        assertEquals(R.id.fragment_empty, main.nav().currentDestination!!.id)
        assertFalse(main.isFinishing)
        // With nothing left to pop, the second back press finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pilotDisconnectClosesFloatingViewsAndFinishes() {
        val main = openFromPilot().get()
        val menu = box.describe(ViewPageType.FLOATING_BOX)
        // A disconnect finishes the activity; a floating-box tap after that must leave the box's
        // description unchanged.
        RemoteServerConfigManager.getInstance().changeServerState(ServerState.DISCONNECT)
        Host.idleUntil(2000) { main.isFinishing }
        assertTrue(main.isFinishing)
        tapBox("违法取证")
        // A condition that never holds makes idleUntil simply let 500 ms pass.
        Host.idleUntil(500) { false }
        assertEquals(menu, box.describe(ViewPageType.FLOATING_BOX))
    }

    @Test
    fun keyboardDefaultsAreSeededOnlyIntoAnEmptyTable() {
        // The table is emptied first, so the open below has to seed it; the wait polls because the
        // seeding is asynchronous.
        val keyboards = RepositoryProvider.providerMediaFileCacheRepository(Host.app)
        runBlocking { keyboards.deleteKeyboardAll() }
        openFromPilot()
        Host.idleUntil(5000) { runBlocking { keyboards.getKeyboards().size == 5 } }
        // Keyed by keycode, the seed must hold exactly these five keys with these functions,
        // nothing more.
        val seeded = runBlocking { keyboards.getKeyboards() }.associate { it.keycode to it.functionValue }
        assertEquals(mapOf(KeyBoardEnum.C1.keycode to KeyFunctionEnum.GIMBAL_RECENTER.value,
            KeyBoardEnum.C2.keycode to KeyFunctionEnum.GIMBAL_ONLY_YAW.value, KeyBoardEnum.C4.keycode to KeyFunctionEnum.CAMERA_SCROLL_ZOOM.value,
            KeyBoardEnum.FIVE_UP.keycode to KeyFunctionEnum.EV_ADD.value, KeyBoardEnum.FIVE_DOWN.keycode to KeyFunctionEnum.EV_REDUCE.value), seeded)

        // the officer's own table (one key) stays as it is
        runBlocking {
            keyboards.deleteKeyboardAll()
            keyboards.insertKeyboardEntity(KeyBoardEntity(KeyBoardEnum.C1.keycode, KeyFunctionEnum.EV_ADD.title).apply { functionValue = KeyFunctionEnum.EV_ADD.value })
        }
        openFromPilot()
        // 1.5 s passes with no condition, giving any seeding time to run before the single row is
        // checked.
        Host.idleUntil(1500) { false }
        val kept = runBlocking { keyboards.getKeyboards() }
        assertEquals(listOf(KeyBoardEnum.C1.keycode to KeyFunctionEnum.EV_ADD.value), kept.map { it.keycode to it.functionValue })
    }
}
