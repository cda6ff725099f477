package com.tellevan.fusion5

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backoffice.BackOffice
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.util.SpUtil
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings

/**
 * The machine the app runs on under Robolectric: its network, the permissions the officer grants, the
 * back-office stand-in (started once, on free ports of this machine) and the app's server settings pointing at it.
 */
object Host {
    const val PHONE = "13800000000"
    const val PASSWORD = "Pilot@123"
    val backOffice: BackOffice by lazy { BackOffice.start() }
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Online, every permission the splash asks for granted (unless not [grant]), the app's server settings on the
     * stand-in: the in-process one, or the one at [server] (host:port of its REST API, its websocket on the next port).
     */
    fun prepare(grant: Boolean = true, server: String? = null) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
            ShadowSettings.setCanDrawOverlays(true)
            val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
            ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        }
        SpUtil.put("STRING_REQUEST_URL_PROTOCOL", "http")
        SpUtil.put("STRING_REQUEST_URL_HOST", if (server == null) backOffice.requestHost() else "$server/prod-api")
        SpUtil.put("STRING_WS_URL_HOST", if (server == null) backOffice.wsHost()
            else "${server.substringBefore(':')}:${server.substringAfter(':').toInt() + 1}/socket")
    }

    /** The state the sign-in leaves: the SM2 keys (splash), the token with the login name and password (login), the profile (LoginStatus). */
    fun signIn() = runBlocking {
        val keys = ApiClient.apiServiceRetrofit.requestRsa().data
        AccountHelper.getInstance().setRsaKey(keys.publicKey)
        appViewModel.rsaPrivateKey = keys.privateKey
        val token = ApiRepository.requestAppLogin(PHONE, PASSWORD).data
        token.loginName = PHONE
        token.loginPass = PASSWORD
        AccountHelper.getInstance().login(token)
        AccountHelper.getInstance().setUserInfo(ApiRepository.requestUserInfo().data)
    }

    /** Runs the main looper (and lets the app's threads work) until [done] holds; false after [ms]. */
    fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts the activity the app asked for last, as the system would. */
    fun <T : Activity> follow(intent: Intent? = shadowOf(app).nextStartedActivity): T {
        requireNotNull(intent) { "no activity was started" }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the app to start an activity of [cls] and starts it. */
    fun <T : Activity> next(cls: Class<T>, ms: Long = 10_000): T {
        var intent: Intent? = null
        idleUntil(ms) {
            intent = shadowOf(app).nextStartedActivity
            while (intent != null && intent!!.component?.className != cls.name) intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return follow(intent ?: throw AssertionError("${cls.simpleName} was not started"))
    }

    /** The texts of the visible views, top to bottom. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun context(): Context = app
}
