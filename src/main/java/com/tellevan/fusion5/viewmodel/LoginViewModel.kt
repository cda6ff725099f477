/*
 * Holds the login form state that the view binds to and handles submitting it. loadLastInput fills
 * the form from SpUtil with the remember flag, phone and password. doLogin checks the fields, then
 * saves or clears the stored credentials according to the remember checkbox. It then requires the
 * agreement checkbox, logs out any current account, calls the login API and hands the result to
 * AccountHelper before running the caller's callback.
 */
package com.tellevan.fusion5.viewmodel

import androidx.databinding.ObservableField
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.StringUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request

class LoginViewModel : BaseViewModel() {

    private val userPhone = ObservableField<String>("")
    private val userPass = ObservableField<String>("")
    /**
     * Both checkboxes start checked until loadLastInput overrides the remember flag.
     */
    private val cBoxRemindPassChecked = ObservableField<Boolean>(true)
    private val cBoxAgreeChecked = ObservableField<Boolean>(true)
    private val showOpenEye = ObservableField<Boolean>(true)

    fun getUserPhone() = userPhone

    fun getUserPass() = userPass

    fun getCBoxRemindPassChecked() = cBoxRemindPassChecked

    fun getCBoxAgreeChecked() = cBoxAgreeChecked

    fun getShowOpenEye() = showOpenEye

    fun clearPassInput() {
        userPass.set("")
    }

    fun clearPhoneInput() {
        userPhone.set("")
    }

    /**
     * The remember flag defaults to true when nothing has been saved yet.
     */
    fun loadLastInput() {
        val remindPass =
            SpUtil.getBoolean("PREF_KEY_IS_REMIND", true)
        cBoxRemindPassChecked.set(remindPass)
        userPhone.set(StringUtil.getNotNullValue(SpUtil.getString("PREF_KEY_PHONE")))
        userPass.set(StringUtil.getNotNullValue(SpUtil.getString("PREF_KEY_PASS")))
    }

    /**
     * The locals below shadow the fields, so the field values are read through this.
     */
    fun doLogin(success: () -> Unit) {
        val userPhone = userPhone.get()
        val userPass = userPass.get()
        val remindPass = cBoxRemindPassChecked.get()!!
        val cBoxAgree = cBoxAgreeChecked.get()!!

        if (userPhone.isNullOrEmpty()) {
            ToastUtil.showNormal("登录账号不能为空")
            return
        }
        if (userPass.isNullOrEmpty()) {
            ToastUtil.showNormal("登录密码不能为空")
            return
        }

        // The credentials are saved or cleared before the agreement check, so they change even
        // when that check then stops the login.
        if (remindPass) {
            // A phone equal to "ipconfigtest" is never saved, though its password still is.
            if ("ipconfigtest" != this.userPhone.get()) {
                SpUtil.put("PREF_KEY_PHONE", this.userPhone.get())
            }
            SpUtil.put("PREF_KEY_PASS", this.userPass.get())
        } else {
            SpUtil.put("PREF_KEY_PHONE", "")
            SpUtil.put("PREF_KEY_PASS", "")
        }

        if (!cBoxAgree) {
            ToastUtil.showNormal("请勾选下方的《用户协议》与《隐私政策》")
            return
        }

        // The remember flag is stored only once the agreement check has passed.
        SpUtil.put("PREF_KEY_IS_REMIND", remindPass)

        // 登出处理
        AccountHelper.getInstance().logout()

        request({
            ApiRepository.requestAppLogin(
                userPhone,
                userPass
            )
        }, { loginInfo ->
            loginInfo.loginName = userPhone
            loginInfo.loginPass = userPass
            AccountHelper.getInstance().login(loginInfo)

            success()
        }, { exception ->
            ToastUtil.showNormal(exception.errorMsg)
        }, true)
    }

    private fun requestUserInfo(success: () -> Unit) {
        request({
            ApiRepository.requestUserInfo()
        }, {
            AccountHelper.getInstance().setUserInfo(it)

            success()
        }, { exception ->
            ToastUtil.showNormal(exception.errorMsg)
        })
    }

}
