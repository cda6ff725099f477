/*
 * Opens the register and forgotten-password screens through the Screens rule and drives their
 * fields and buttons. Each test checks the toasts, the SMS button's countdown and the accounts the
 * back office ends up holding. The SMS code a test types is read from Host.backOffice, so each
 * flow uses the code the back office recorded. Each test calls Host.prepare() before opening a
 * screen.
 */
package com.tellevan.fusion5.ui.activity

import android.os.Looper
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.Screens
import com.tellevan.fusion5.tap
import com.tellevan.fusion5.toastShown
import com.tellevan.fusion5.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Registering and resetting a password with an SMS code, on the screens the manifest declares, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule val screens = Screens()

    @Test
    fun registerWithTheSmsCodeAndItsCountdown() {
        Host.prepare()
        val register = screens.open(RegisterActivity::class.java)
        val b = register.mDataBind
        b.etUserPhone.setText("12345")
        b.btnSendSms.tap()
        // A five-digit number is refused; the valid NEW_PHONE then gets a code and the button
        // starts counting down and stops taking taps.
        assertTrue(toastShown("请输入正确的手机号"))
        b.etUserPhone.setText(NEW_PHONE)
        b.btnSendSms.tap()
        assertTrue(toastShown("发送成功"))
        assertTrue(b.btnSendSms.text.matches(MINUTE))
        assertFalse(b.btnSendSms.isClickable)
        // the countdown goes on on the screen opened again within the minute
        val again = screens.open(RegisterActivity::class.java).mDataBind
        // The countdown outlives the activity: a second RegisterActivity opened within the minute
        // still shows seconds.
        assertTrue(again.btnSendSms.text.endsWith("秒"))
        // Sixty seconds on the main looper run the countdown out; the first screen's button is
        // reset and clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新获取", b.btnSendSms.text.toString())
        assertTrue(b.btnSendSms.isClickable)

        register.type("请输入验证码", Host.backOffice.lastSmsCode(NEW_PHONE))
        // Ab1!x has only five characters and is refused. Once the first field changes, the two
        // fields differ and that is refused too, with no account created yet.
        b.etUserPass.setText("Ab1!x")
        b.etComfrimPass.setText("Ab1!x")
        b.btnRegister.tap()
        assertTrue(toastShown("密码至少输入6位以上的数字、英文大小写或常见特殊字符"))
        b.etUserPass.setText("Field@2024")
        b.btnRegister.tap()
        assertTrue(toastShown("两次密码输入不一致，请重新输入"))
        assertNull(Host.backOffice.account(NEW_PHONE))
        b.etComfrimPass.setText("Field@2024")
        b.btnRegister.tap()
        assertTrue(toastShown("注册成功"))
        assertTrue(register.isFinishing)
        // The account holds the typed password, so the registration reached the back office.
        assertEquals("Field@2024", Host.backOffice.account(NEW_PHONE).password)
    }

    @Test
    fun resetThePasswordWithTheSmsCode() {
        Host.prepare()
        val forget = screens.open(ForgetPasswordActivity::class.java)
        val b = forget.mDataBind
        b.btnSendSms.tap()
        assertTrue(toastShown("请输入手机号"))
        b.etUserPhone.setText(PHONE)
        b.btnSendSms.tap()
        assertTrue(toastShown("发送成功"))
        assertTrue(b.btnSendSms.text.matches(MINUTE))
        val code = Host.backOffice.lastSmsCode(PHONE)
        assertNotNull(code)
        // Tapping the button before a code is typed is refused first.
        b.btnRegister.tap()
        assertTrue(toastShown("请输入验证码"))
        forget.type("请输入验证码", code)
        b.etUserPass.setText("Pilot@456")
        b.etComfrimPass.setText("Pilot@45")
        b.btnRegister.tap()
        assertTrue(toastShown("两次密码输入不一致，请重新输入"))
        // pilot456 has only lowercase letters and digits, two of the four kinds, so it is refused
        // though both fields match; Pilot@456 has all four.
        b.etUserPass.setText("pilot456")
        b.etComfrimPass.setText("pilot456")
        b.btnRegister.tap()
        assertTrue(toastShown("密码要求：长度6-20位，大写字母、小写字母、数字、特殊符号4选3"))
        b.etUserPass.setText("Pilot@456")
        b.etComfrimPass.setText("Pilot@456")
        b.btnRegister.tap()
        assertTrue(toastShown("修改成功"))
        assertTrue(forget.isFinishing)
        assertEquals("Pilot@456", Host.backOffice.account(PHONE).password)
        // Sets PHONE's password back on the back office account, undoing the change this test
        // made.
        Host.backOffice.account(PHONE).password = "Pilot@123"
    }

    private companion object {
        const val PHONE = "13800000000"
        const val NEW_PHONE = "13912345678"
        /**
         * Either 59 or 60 passes, since the first tick may already have run when the text is read.
         */
        val MINUTE = Regex("(59|60)秒")
    }
}
