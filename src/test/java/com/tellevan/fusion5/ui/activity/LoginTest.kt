/*
 * Exercises LoginActivity under Robolectric, with Exit shadowed so that leaving the app is
 * counted. Input goes through the signIn extension, and outcomes are read from toasts, from
 * SpUtil's saved values, from AccountHelper and from the next activity started. The tests cover
 * remembering the last input, the checks made before any request, the double-back exit, and a
 * debug switch. That switch, once on, lets ipconfigtest typed as the phone open the server
 * settings screen.
 */
package com.tellevan.fusion5.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import com.tellevan.fusion5.Exit
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.Screens
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.tap
import com.tellevan.fusion5.toastShown
import com.tellevan.fusion5.util.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The login screen reached from the launcher: the sign-in, its input rules, the exit and the hidden server settings. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Exit::class])
class LoginTest {
    @get:Rule val screens = Screens()

    /**
     * Fills both fields and taps login without asserting anything, so the same helper serves both
     * valid and invalid input.
     */
    private fun LoginActivity.signIn(phone: String, pass: String) {
        mDataBind.etUserPhone.setText(phone)
        mDataBind.etUserPass.setText(pass)
        mDataBind.tvLogin.tap()
    }

    @Test
    fun signsInSavesTokenAndLoadsLastInputNextTime() {
        screens.login().signIn("13800000000", "Pilot@123")
        assertTrue(toastShown("登录成功"))
        screens.started(LoginStatusActivity::class.java)
        val saved = SpUtil.getString("token_info")
        // The saved token_info contains the current token, and tokenInfo.userId is the back-office
        // account id written as a string.
        assertTrue(saved.contains(AccountHelper.getInstance().token))
        assertEquals(Host.backOffice.account("13800000000").id.toString(), AccountHelper.getInstance().tokenInfo.userId)
        // Stored as signed in: the next login screen shows the last input.
        val again = screens.open(LoginActivity::class.java)
        assertEquals("13800000000", again.mDataBind.etUserPhone.text.toString())
        assertEquals("Pilot@123", again.mDataBind.etUserPass.text.toString())
        // Unticked "remember": the input is not kept for the next time.
        again.mDataBind.cBoxRemindPass.isChecked = false
        // Logging in with remember unticked overwrites what was kept: the third login screen
        // starts empty, and its box stays unticked.
        again.mDataBind.tvLogin.tap()
        screens.started(LoginStatusActivity::class.java)
        val third = screens.open(LoginActivity::class.java).mDataBind
        assertEquals("", third.etUserPhone.text.toString())
        assertEquals("", third.etUserPass.text.toString())
        assertFalse(third.cBoxRemindPass.isChecked)
    }

    @Test
    fun refusesIncompleteInputAndShowsTheServersMessage() {
        val login = screens.login()
        // Each refusal below comes with its own toast: the empty phone, then the empty password,
        // then the unticked agreement, before any complete input is sent; only the wrong password
        // reaches the server.
        login.signIn("", "Pilot@123")
        assertTrue(toastShown("登录账号不能为空"))
        login.signIn("13800000000", "")
        assertTrue(toastShown("登录密码不能为空"))
        login.mDataBind.cBoxAgree.isChecked = false
        login.signIn("13800000000", "Pilot@123")
        assertTrue(toastShown("请勾选下方的《用户协议》与《隐私政策》"))
        login.mDataBind.cBoxAgree.isChecked = true
        login.signIn("13800000000", "wrong")
        assertTrue(toastShown("登录失败，账号密码不正确"))
        // A refused sign-in leaves the token empty and starts no activity.
        assertEquals("", AccountHelper.getInstance().token)
        assertNull(shadowOf(Host.app).nextStartedActivity)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val login = screens.login()
        // Only ACTION_DOWN is dispatched, and the same event object is reused for every press.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        login.dispatchKeyEvent(back)
        assertTrue(toastShown("再按一次退出程序"))
        // 2.1 s on the main looper's clock takes the next press past the 2 s window, so that press
        // warns again instead of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        login.dispatchKeyEvent(back)
        assertEquals(0, Exit.count)
        // This third press comes at once, within 2 s of the second, so the app leaves: Exit.count
        // goes from 0 to 1.
        login.dispatchKeyEvent(back)
        assertEquals(1, Exit.count)
        // Leaving starts an intent with the home category.
        assertTrue(shadowOf(Host.app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun fiveTapsOnTheVersionTurnDebugOnAndIpconfigtestOpensTheServerSettings() {
        val login = screens.login()
        // Debug starts off, so typing ipconfigtest opens nothing.
        assertFalse(SpUtil.getBoolean("BOOLEAN_IS_DEBUG"))
        login.mDataBind.etUserPhone.setText("ipconfigtest")
        assertNull(shadowOf(Host.app).nextStartedActivity)
        // Four taps leave debug off; the fifth turns BOOLEAN_IS_DEBUG on, and the check at the end
        // shows that five more taps turn it off again.
        repeat(4) { login.mDataBind.tvDebug.tap() }
        assertFalse(SpUtil.getBoolean("BOOLEAN_IS_DEBUG"))
        login.mDataBind.tvDebug.tap()
        assertTrue(SpUtil.getBoolean("BOOLEAN_IS_DEBUG"))
        // With debug on, the same text now opens IpConfigActivity and the phone field is cleared.
        login.mDataBind.etUserPhone.setText("ipconfigtest")
        val config = screens.next(IpConfigActivity::class.java)
        assertEquals("", login.mDataBind.etUserPhone.text.toString())
        val b = config.mDataBind
        // The host field is prefilled with the request host currently in use.
        assertEquals(Host.backOffice.requestHost(), b.etHost.text.toString())
        // The first blank field's hint is shown and nothing is saved.
        b.etHost.setText(" ")
        b.etWBHost.setText("")
        b.tvEditConfirm.tap()
        assertTrue(toastShown(b.etHost.hint.toString()))
        assertEquals(Host.backOffice.requestHost(), SpUtil.getString("STRING_REQUEST_URL_HOST"))
        assertFalse(config.isFinishing)
        // Once the host is filled, the WS host is the first blank field, so its hint is the toast
        // shown.
        b.etHost.setText("127.0.0.1:9/prod-api")
        b.tvEditConfirm.tap()
        assertTrue(toastShown(b.etWBHost.hint.toString()))
        b.etWBHost.setText("127.0.0.1:10/socket")
        b.cBoxPrivate.isChecked = true
        // With both fields filled, the request host, WS host and private flag are saved under
        // their keys and the screen finishes.
        b.tvEditConfirm.tap()
        assertTrue(toastShown("配置成功"))
        assertEquals("127.0.0.1:9/prod-api", SpUtil.getString("STRING_REQUEST_URL_HOST"))
        assertEquals("127.0.0.1:10/socket", SpUtil.getString("STRING_WS_URL_HOST"))
        assertTrue(SpUtil.getBoolean("BOOLEAN_IS_PRIVATE"))
        assertTrue(config.isFinishing)
        // Five more taps turn it off again.
        repeat(5) { login.mDataBind.tvDebug.tap() }
        assertFalse(SpUtil.getBoolean("BOOLEAN_IS_DEBUG"))
    }
}
