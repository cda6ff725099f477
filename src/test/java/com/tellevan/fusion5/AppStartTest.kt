/*
 * Robolectric tests that start the application and the splash screen, then check what they leave
 * behind: saved settings, a key pair, toasts and started screens. They also check that HTTPS and
 * download connections accept a self-signed certificate for another host. SpUtil values carry
 * across opens within one test, and the server-settings test relies on this to compare runs. idle
 * drains the main looper so that work posted there, such as deferred start-up steps and toasts,
 * has run before the assertions.
 */
package com.tellevan.fusion5

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.style.MaterialStyle
import com.liulishuo.filedownloader.download.CustomComponentHolder
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.crash.CustomActivityOnCrash
import com.tellevan.fusion5.ui.activity.LoginActivity
import com.tellevan.fusion5.ui.activity.SplashActivity
import com.tellevan.fusion5.util.SpUtil
import dji.v5.ux.core.communication.GlobalPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** The program's start: App's init, the DJI registration, the splash and its rules; the TLS set-up. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val screens = Screens()

    /**
     * A launcher-style MAIN intent aimed at the splash, so the splash is started the way the home
     * screen would start it.
     */
    private val launcher get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(Host.app, SplashActivity::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun offline() {
        val cm = Host.app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network lack NET_CAPABILITY_INTERNET, so
        // NetworkUtil.isConnected returns false.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /**
     * Depth-first search for the first shown TextView with exactly this text. isShown also needs
     * every ancestor visible, so views under a hidden parent do not match.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun appInitRunsWhole() {
        GlobalPreferencesManager.initialize(null)
        // Set to Material first, so the IOSStyle check after idle can only pass if the deferred
        // start-up work changed it.
        DialogX.globalStyle = MaterialStyle.style()
        assertSame(Host.app, App.application)
        assertNotNull(App.mAgoraSignManager)
        assertEquals(1, SpUtil.getInt("LOG_MODE"))
        // A prefix match accepts CustomActivityOnCrash itself and any nested or anonymous class of
        // it, since their names start the same way.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith(CustomActivityOnCrash::class.java.name))
        // the rest waits for the main thread's first idle moment
        idle()
        assertNotNull(GlobalPreferencesManager.getInstance())
        assertTrue(DialogX.globalStyle is IOSStyle)
    }

    @Test
    fun registrationIsRefusedAndTheSplashGoesOnToLoginWithTheServersKeys() {
        Host.prepare()
        val splash = screens.open(SplashActivity::class.java, launcher)
        val event = appViewModel.djRegisterEvent.value!!
        // Registration reports failure with a non-empty message, yet the splash still goes on:
        // mLoad is set and LoginActivity is started.
        assertEquals(-1, event.success)
        assertTrue(!event.errorMsg.isNullOrEmpty())
        assertTrue(Host.texts(splash.window.decorView).contains("资源初始化失败"))
        assertTrue(splash.mLoad)
        screens.started(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
        // The default passed to the read is true, so false here shows that the splash stored
        // false.
        assertFalse(SpUtil.getBoolean("PREF_IS_FIRST_START", true))
        // the public key saved, the private one held in memory: they make a pair
        val pub = SpUtil.getString("STRING_RSA_KEY")
        assertEquals(pub, AccountHelper.getInstance().rsaKey)
        val hex = SM2(null, pub).encryptHex("13800000000", KeyType.PublicKey)
        // An SM2 built with only the public key encrypts. The second SM2 holds both keys and
        // decrypts, so getting the same plaintext back is the pairing check.
        assertEquals("13800000000", SM2(appViewModel.rsaPrivateKey, pub).decryptStr(hex, KeyType.PrivateKey))
    }

    @Test
    fun onlyTheTaskRootGoesOn() {
        Host.prepare()
        SpUtil.put("BOOLEAN_IS_DEBUG", true)
        val splash = screens.open(SplashActivity::class.java, launcher) { shadowOf(it).setIsTaskRoot(false) }
        assertTrue(splash.isFinishing)
        // The debug flag set before the open survives, so the splash finishes without resetting
        // it.
        assertTrue(SpUtil.getBoolean("BOOLEAN_IS_DEBUG"))
    }

    @Test
    fun defaultServerSettingsOnlyWhenNoneSavedOrTheSavedVersionIsNewer() {
        Host.prepare()
        // offline on the first start: the splash stops before it asks any server
        offline()
        SpUtil.put("PREF_IS_FIRST_START", true)
        SpUtil.put("STRING_REQUEST_URL_HOST", "")
        // With an empty host on a first start, the splash writes its default server settings,
        // which are checked next even though it stops for lack of network.
        val first = screens.open(SplashActivity::class.java, launcher)
        assertEquals("https", SpUtil.getString("STRING_REQUEST_URL_PROTOCOL"))
        assertEquals("192.168.0.112/prod-api", SpUtil.getString("STRING_REQUEST_URL_HOST"))
        assertEquals("192.168.0.112/socket", SpUtil.getString("STRING_WS_URL_HOST"))
        assertTrue(SpUtil.getBoolean("BOOLEAN_IS_PRIVATE"))
        assertEquals(1, SpUtil.getInt("STRING_VERSION_CODE"))
        assertTrue(toastShown("请检查网络连接"))
        assertTrue(first.isFinishing)
        // The first-start flag stays set when the splash finishes for lack of network.
        assertTrue(SpUtil.getBoolean("PREF_IS_FIRST_START"))
        // a saved address stays while the saved version is not newer than the installed one
        SpUtil.put("STRING_REQUEST_URL_HOST", "127.0.0.1:9/prod-api")
        screens.open(SplashActivity::class.java, launcher)
        // Version 1 was saved by the first open, so it is not newer and the custom host stays.
        assertEquals("127.0.0.1:9/prod-api", SpUtil.getString("STRING_REQUEST_URL_HOST"))
        SpUtil.put("STRING_VERSION_CODE", 2)
        screens.open(SplashActivity::class.java, launcher)
        // A saved version of 2 counts as newer, so the defaults overwrite the host and the version
        // is written back as 1.
        assertEquals("192.168.0.112/prod-api", SpUtil.getString("STRING_REQUEST_URL_HOST"))
        assertEquals(1, SpUtil.getInt("STRING_VERSION_CODE"))
        Host.prepare()
    }

    @Test
    fun aDeniedPermissionShowsTheMessageUntilGrantedOrCancelled() {
        Host.prepare()
        ShadowSettings.setCanDrawOverlays(false)
        idle() // no register event reaches this splash: it stays
        fun denied(): SplashActivity {
            val splash = screens.open(SplashActivity::class.java, launcher)
            // The splash opens the overlay permission page with startActivityForResult. Cancelling
            // it leads to the denial message.
            val page = shadowOf(splash).nextStartedActivityForResult
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.intent.action)
            shadowOf(splash).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
            idle()
            assertNotNull(splash.window.decorView.find("权限不足"))
            return splash
        }
        fun fromTheSettings(splash: SplashActivity, granted: Boolean) {
            // Tapping 确定 opens the settings page again. The permission is changed before the
            // result arrives, so the splash sees the new state when it handles that result.
            splash.window.decorView.find("确定")!!.tap()
            ShadowSettings.setCanDrawOverlays(granted)
            val settings = shadowOf(splash).nextStartedActivityForResult
            shadowOf(splash).receiveResult(settings.intent, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            idle()
        }
        // to the settings and back, still denied: asked again; then granted there: the splash goes on
        val splash = denied()
        fromTheSettings(splash, false)
        assertFalse(splash.mLoad)
        assertNotNull(splash.window.decorView.find("权限不足"))
        fromTheSettings(splash, true)
        assertTrue(splash.mLoad)
        assertNull(splash.window.decorView.find("权限不足"))
        // cancelled: the app ends
        ShadowSettings.setCanDrawOverlays(false)
        val cancelled = denied()
        cancelled.window.decorView.find("取消")!!.tap()
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun httpsAndDownloadsTrustAnyCertificateAndHost() {
        val dir = Files.createTempDirectory("tls").toFile()
        val store = File(dir, "server.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // Generates a self-signed EC key pair whose certificate names another host. A client that
        // checks trust or host names would fail against 127.0.0.1.
        ProcessBuilder(keytool, "-genkeypair", "-keystore", store.path, "-storetype", "PKCS12", "-storepass", "secret",
            "-alias", "s", "-keyalg", "EC", "-dname", "CN=another.host", "-validity", "2").inheritIO().start().waitFor()
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
            init(KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }, "secret".toCharArray())
        }
        // Port 0 asks for any free port. The actual port is read back from server.address.
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        server.createContext("/apk") { ex ->
            val body = "apk".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "https://127.0.0.1:${server.address.port}/apk"
            // A plain HttpsURLConnection with no per-connection setup succeeds only if the
            // process-wide defaults for certificate and host checks were replaced.
            assertEquals("apk", (URL(url).openConnection() as HttpsURLConnection).inputStream.use { it.reader().readText() })
            // The download library's connection from CustomComponentHolder is checked the same
            // way, by its status 200 and its body.
            val download = CustomComponentHolder.getImpl().createConnection(url)
            download.execute()
            assertEquals(200, download.responseCode)
            assertEquals("apk", download.inputStream.use { it.reader().readText() })
            download.ending()
        } finally {
            // The server is stopped and the files removed even when an assertion fails.
            server.stop(0)
            dir.deleteRecursively()
        }
    }
}
