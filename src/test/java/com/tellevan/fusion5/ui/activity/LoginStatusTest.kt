/*
 * Drives the status screen that follows a successful sign-in, under Robolectric with Exit shadowed
 * so that leaving the app can be counted. Each test signs in on the login screen and captures the
 * LoginStatusActivity intent the login starts. It then opens that activity itself, so signIn's
 * callback can change the back office before the screen makes its first requests. The screen then
 * shows the flight account and goes on to MainActivity, or it shows the retry layout. The account
 * is looked up by PHONE in Host.backOffice, so a test that changes its password restores it.
 */
package com.tellevan.fusion5.ui.activity

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.InputType
import androidx.lifecycle.Observer
import com.tellevan.fusion5.Exit
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.Screens
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.tap
import com.tellevan.fusion5.toastShown
import com.tellevan.fusion5.util.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After the login: the flight account, the way into Pilot, the logout and the token's refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Exit::class])
class LoginStatusTest {
    /**
     * The rule supplies login(), open() and started(); started(cls) yields the Intent last started
     * for cls, and here it is also called bare as a check that cls was started.
     */
    @get:Rule val screens = Screens()

    /**
     * A getter, not a stored value: every read looks the account up again by PHONE, so it always
     * reflects what the back office holds at that moment.
     */
    private val account get() = Host.backOffice.account(PHONE)

    /** Signs in on the login screen; the status screen is opened after [between]. */
    private fun signIn(between: () -> Unit = {}): LoginStatusActivity {
        // Fills a fixed phone and password and taps login, so every caller signs in as the same
        // account; the status screen is only started, not created, until the captured intent is
        // opened below.
        val login = screens.login()
        login.mDataBind.etUserPhone.setText(PHONE)
        login.mDataBind.etUserPass.setText("Pilot@123")
        login.mDataBind.tvLogin.tap()
        val intent = screens.started(LoginStatusActivity::class.java)
        // Runs while the status screen does not yet exist, so whatever it changes (a password,
        // expired tokens) is what the screen's first requests meet.
        between()
        return screens.open(LoginStatusActivity::class.java, intent)
    }

    @Test
    fun theFlightAccountIsCreatedShownAndCopiedThenMainOpens() {
        // With no flight account held, the status screen must create one, so the account and
        // password shown below come from that creation.
        account.skAccount = null
        val b = signIn().mDataBind
        // MainActivity is started by the status screen on its own once the account is ready,
        // before any tap.
        screens.started(MainActivity::class.java)
        assertEquals("全系统就绪", b.tvStatus.text.toString())
        assertTrue(b.clAccount.isShown)
        assertFalse(b.tvRetry.isShown)
        assertEquals("fly$PHONE", b.tvAccount.text.toString())
        assertEquals(account.skPassword, b.tvPass.text.toString())
        // the profile is kept, with the department as the company
        assertEquals(account.nickname, AccountHelper.getInstance().userInfoVo.nickname)
        assertEquals(account.deptName, AccountHelper.getInstance().companyName)
        // Each copy icon replaces the primary clip, so item 0 always holds the most recent copy:
        // first the account name, then the password.
        val clipboard = Host.app.getSystemService(ClipboardManager::class.java)
        b.ivCopy1.tap()
        assertEquals("fly$PHONE", clipboard.primaryClip!!.getItemAt(0).text)
        b.ivCopy2.tap()
        assertEquals(account.skPassword, clipboard.primaryClip!!.getItemAt(0).text)
        // The password starts masked; the eye icon switches only the variation, from
        // TYPE_TEXT_VARIATION_PASSWORD to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, b.tvPass.inputType)
        b.ivOpenEye.tap()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, b.tvPass.inputType)
        // In the success layout tvLogin continues to MainActivity, so it is started a second time.
        b.tvLogin.tap()
        screens.started(MainActivity::class.java)
    }

    @Test
    fun aFailureShowsTheRetryLayoutAndRetryRecovers() {
        // No flight account again, so the screen goes through the flight-platform request that the
        // changed password makes fail.
        account.skAccount = null
        // the flight platform refuses: the password changed since the login
        val b = try {
            // The password changes only after the sign-in succeeded, so only the status screen's
            // own request is refused; idleUntil waits because the status text arrives
            // asynchronously.
            signIn { account.password = "Changed@1" }.mDataBind.also { b -> Host.idleUntil { b.tvStatus.text.isNotEmpty() } }
        } finally {
            // Restored in finally, even if the wait fails, because the retry below and the other
            // tests sign in with Pilot@123.
            account.password = "Pilot@123"
        }
        assertEquals("平台验证成功，但飞控平台验证失败", b.tvStatus.text.toString())
        assertTrue(b.tvRetry.isShown)
        assertFalse(b.clAccount.isShown)
        // In the failure layout the same tvLogin button offers Pilot without the plug-in instead
        // of continuing.
        assertEquals("仅启用原生 Pilot 飞行(不加载插件)", b.tvLogin.text.toString())
        appViewModel.rsaPrivateKey = "" // none held: the retry fetches the keys first
        // The retry now succeeds because the password was restored; with no private key held it
        // fetches the keys before creating the account.
        b.tvRetry.tap()
        screens.started(MainActivity::class.java)
        assertEquals("全系统就绪", b.tvStatus.text.toString())
        assertEquals("fly$PHONE", b.tvAccount.text.toString())
    }

    @Test
    fun pilotOpensWithoutThePluginAndTheAppLeavesEvenWithoutPilot() {
        // Host.prepare is called and nobody signs in, so the status screen opened directly has no
        // session to work with.
        Host.prepare()
        val b = screens.open(LoginStatusActivity::class.java).mDataBind // nobody signed in: the failure layout
        assertTrue(Host.idleUntil { b.tvStatus.text.isNotEmpty() })
        assertTrue(b.tvRetry.isShown)
        // No Pilot package is installed yet, so the tap cannot start Pilot, but the app still
        // leaves and Exit counts one exit.
        b.tvLogin.tap()
        assertEquals(1, Exit.count)
        val pilot = ComponentName("com.dji.industry.pilot", "com.dji.industry.pilot.MainActivity")
        // A launcher activity registered for Pilot's package lets the next tap resolve a launch
        // intent for it.
        shadowOf(Host.app.packageManager).addActivityIfNotPresent(pilot)
        shadowOf(Host.app.packageManager).addIntentFilterForActivity(pilot,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        b.tvLogin.tap()
        // This time Pilot is started and the app leaves again; Exit.count carries over within the
        // test, so it reaches 2.
        assertEquals(pilot, shadowOf(Host.app).nextStartedActivity.component)
        assertEquals(2, Exit.count)
    }

    @Test
    fun theLoginScreenShownAgainSignsOutAndClosesTheSocket() {
        signIn()
        screens.started(MainActivity::class.java)
        // A selected address is set here so that its clearing on sign-out can be checked at the
        // end.
        AircraftCacheHelper.instance.plateSelInfo.selectAddress = "10001-文三路"
        // observeForever needs no lifecycle owner, so every webSocketEvent sent while the login
        // screen opens is recorded; the observer is removed in finally so it does not outlive the
        // test.
        val events = ArrayList<Pair<Int, Any?>>()
        val observer = Observer<Pair<Int, Any?>> { events += it }
        appViewModel.webSocketEvent.observeForever(observer)
        try {
            screens.open(LoginActivity::class.java)
            Host.idleUntil { events.isNotEmpty() }
        } finally {
            appViewModel.webSocketEvent.removeObserver(observer)
        }
        // Exactly one event, code 2 with no payload, is sent when the login screen is shown again;
        // any further event would break the equality.
        assertEquals(listOf(2 to null), events)
        assertFalse(AccountHelper.getInstance().isLogin)
        // Signing out empties token_info and the selected address but keeps user_info, as the
        // checks below show.
        assertEquals("", SpUtil.getString("token_info"))
        assertEquals("", AircraftCacheHelper.instance.plateSelInfo.selectAddress)
        // the profile stays
        assertTrue(SpUtil.getString("user_info").contains(PHONE))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndARefusedRefreshSignsOut() {
        // Set inside the callback, which runs after the sign-in stored its token and before the
        // status screen makes any request.
        lateinit var first: String
        val b = signIn {
            first = AccountHelper.getInstance().token
            Host.backOffice.expireAccessTokens()
        }.mDataBind
        screens.started(MainActivity::class.java)
        assertEquals("全系统就绪", b.tvStatus.text.toString())
        val renewed = AccountHelper.getInstance().token
        // The refresh must issue a different token, and the stored token_info must hold the new
        // one.
        assertNotEquals(first, renewed)
        assertTrue(SpUtil.getString("token_info").contains(renewed))
        // expired again, and the refresh token no longer known: signed out, back to the login screen
        Host.backOffice.expireAccessTokens()
        // An unknown refresh token makes the refresh fail, which is what signs the user out.
        AccountHelper.getInstance().tokenInfo.refreshToken = "unknown"
        screens.open(LoginStatusActivity::class.java)
        val login = screens.started(LoginActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK leaves nothing of the signed-in task behind the login screen;
        // the profile (userInfoVo) still survives the sign-out.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(AccountHelper.getInstance().isLogin)
        assertNotNull(AccountHelper.getInstance().userInfoVo)
    }

    private companion object {
        /**
         * Phone number of the back-office account that every test signs in with.
         */
        const val PHONE = "13800000000"
    }
}
