package com.tellevan.fusion5.ui.activity

import android.content.Intent
import android.os.Looper
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import dji.open.pilot.client.manager.RemoteServerConfigManager
import dji.open.pilot.client.manager.ServerState
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.et.create
import dji.v5.manager.KeyManager
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * What the main-screen tests share: the officer signed in as the sign-in leaves it, MainActivity opened as Pilot opens
 * it, the drone played through KeyManager, and the app's clocks: Handler delays and coroutine delays (through
 * kotlinx.coroutines.main.delay, set before the app starts) on Robolectric's clock, RxJava's computation timers on
 * test schedulers.
 */
internal object MainScreen {
    const val PHONE = "13800000000"
    const val PASSWORD = "Pilot@123"

    val rx2 = TestScheduler()
    val rx3 = io.reactivex.rxjava3.schedulers.TestScheduler()

    /** Call from @BeforeClass: before the app starts, so every coroutine delay is a main-looper delay. */
    fun clocks() {
        System.setProperty("kotlinx.coroutines.main.delay", "true")
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { rx2 }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler { rx3 }
    }

    /** The state the sign-in leaves: the SM2 keys, the token (with the login name and password), the flight account. */
    fun signIn() = runBlocking {
        Host.signIn()
        val sm2 = SM2(null, AccountHelper.getInstance().rsaKey)
        val account = mapOf("username" to sm2.encryptHex(PHONE, KeyType.PublicKey), "password" to sm2.encryptHex(PASSWORD, KeyType.PublicKey))
        AccountHelper.getInstance().getTokenInfo().skCloudUserInfo = ApiClient.apiServiceRetrofit.requestCreteSk(account).data
    }

    /** Pilot connects to the plug-in and the officer taps its entry on Pilot's home page: the activity it names opens. */
    fun openFromPilot(): ActivityController<MainActivity> {
        RemoteServerConfigManager.getInstance().changeServerState(ServerState.CONNECTED)
        val action = NavigateManager.getInstance().tapHomePageEntry()!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(action.className!!) as Class<MainActivity>
        val controller = Robolectric.buildActivity(cls, Intent().setClassName(Host.app, action.className!!)).setup()
        opened += controller
        Host.idleUntil(1000) { false }
        return controller
    }

    private val opened = ArrayList<ActivityController<MainActivity>>()

    /** Closes every main screen still open (the app's singletons outlive a test). */
    fun closeAll() {
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val reported = LinkedHashSet<DJIKey<*>>()

    /** The drone (or remote controller) reports [value] for [key]; the app's main thread takes it in. */
    fun <T> device(key: DJIKeyInfo<T>, value: T?, index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN) {
        reported += key.create(index)
        KeyManager.getInstance().setValue(key.create(index), value, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The drone and remote controller go away: every value reported is cleared. */
    @Suppress("UNCHECKED_CAST")
    fun unplug() {
        reported.forEach { KeyManager.getInstance().setValue(it as DJIKey<Any>, null, null) }
        reported.clear()
    }

    /** Lets [ms] of the app's clocks pass in 100 ms steps, giving its threads time at each; stops early once [done]. */
    fun pass(ms: Long, done: () -> Boolean = { false }): Boolean {
        var t = 0L
        while (t < ms) {
            rx2.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            rx3.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            t += 100
        }
        return done()
    }
}
