package com.tellevan.fusion5.widget.voice

import android.media.MediaRecorder
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import com.tellevan.fusion5.App
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.signInToMain
import com.tellevan.fusion5.tap
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.util.NERtcManager
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast

/**
 * HomeViewModel's daemon logs the officer in to the voice service; the back office calls through it (its own RTM
 * client on the app's app id) and VoiceControlWidget on the main screen rings, answers (recording the call), hangs
 * up or refuses; the back office cancelling or going offline turns it off.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {
    /** The daemon's 5-second clock. */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // one app view model, as in the app's process (each test here has an App of its own, the lazy keeps the first)
        App.appViewModelInstance = appViewModel
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun backOfficeCallRingsTheWidget() {
        val widget = find(signInToMain().window.decorView)!!
        val officer = AccountHelper.getInstance().user.id.toString()
        tick()
        val console = Console("admin")
        fun ring() {
            console.call(officer)
            assertTrue(Host.idleUntil { widget.isShown })
        }
        assertFalse(widget.isShown)
        ring()
        assertEquals("管理后台发起了语音通话", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(Host.app.getSystemService(Vibrator::class.java)).isVibrating)
        // answered: recording for the caller until the officer hangs up
        widget.findViewById<View>(R.id.ivCallUp).tap()
        assertTrue(Host.idleUntil { !widget.findViewById<View>(R.id.ivCallUp).isShown })
        assertEquals("onLocalInvitationAccepted", console.heard.last())
        val recorder = recorder()!!
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
        assertTrue(shadowOf(recorder).outputPath.substringAfterLast('/').startsWith("admin_"))
        widget.findViewById<View>(R.id.ivCallOff).tap()
        assertTrue(Host.idleUntil { !widget.isShown })
        assertNull(recorder())
        // refused
        ring()
        widget.findViewById<View>(R.id.ivCallOff).tap()
        assertTrue(Host.idleUntil { !widget.isShown })
        assertEquals("onLocalInvitationRefused", console.heard.last())
        // cancelled by the back office
        ring()
        console.client.rtmCallManager.cancelLocalInvitation(console.invitation, null)
        assertTrue(Host.idleUntil { !widget.isShown })
        // failed: the back office went offline while it rang
        ring()
        console.client.logout(null)
        assertTrue(Host.idleUntil { !widget.isShown })
        assertNull(recorder())
    }

    @Test
    fun daemonLogsInOnceWhileSignedInAndLoggedInOrLoggingIn() {
        signInToMain()
        var logins = 0
        App.mAgoraSignManager.registerListener(listener(RtmClientListener::class.java) { name, args ->
            if (name == "onConnectionStateChanged" && args[0] == 2 && logins++ == 0) App.mAgoraSignManager.login() // again while logging in
        })
        tick()
        tick()
        assertEquals(1, logins)
        assertTrue(App.mAgoraSignManager.isConnected())
        // signed out (which logs the voice service out): the daemon doesn't log in
        AccountHelper.getInstance().logout()
        tick()
        assertEquals(1, logins)
        assertFalse(App.mAgoraSignManager.isConnected())
    }

    /** Runs the daemon's next check. */
    private fun tick() {
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        Host.idleUntil { true }
    }

    private fun recorder(): MediaRecorder? =
        NERtcManager::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(NERtcManager.getInstance()) as MediaRecorder?

    /** The back office's console: its own RTM client on the app's app id, logged in as [id]; [heard] its call events. */
    private class Console(id: String) {
        val heard = ArrayList<String>()
        val client: RtmClient = RtmClient.createInstance(Host.app, "YOUR_AGORA_APP_ID", listener(RtmClientListener::class.java) { _, _ -> })
        lateinit var invitation: LocalInvitation

        init {
            client.rtmCallManager.setEventListener(listener(RtmCallEventListener::class.java) { name, _ -> heard += name })
            client.login(null, id, null)
        }

        fun call(peer: String) {
            invitation = client.rtmCallManager.createLocalInvitation(peer)
            client.rtmCallManager.sendLocalInvitation(invitation, null)
        }
    }

    companion object {
        private fun <T> listener(type: Class<T>, heard: (String, Array<Any?>) -> Unit): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> heard(m.name, args ?: arrayOf()); null })

        private fun find(v: View): VoiceControlWidget? = v as? VoiceControlWidget
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    }
}
