/*
 * Holds the two-way bound form state for phone registration and password reset, and checks it
 * before calling ApiRepository through request. Each action reads the fields, stops at the first
 * failed check with a toast, and otherwise sends the request. The caller's callbacks run from the
 * request's outcome. requestGetCode, doRegister and doForgetPassword all read the same phone, code
 * and password fields.
 */
package com.tellevan.fusion5.viewmodel

import androidx.databinding.ObservableField
import com.tellevan.fusion5.R
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.RegMatchUtils
import com.tellevan.fusion5.util.StringUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request

class RegisterViewModel : BaseViewModel() {

    val userPhone= ObservableField<String>("")//用户电话号码
    val userPass = ObservableField<String>("")
    val confirmPass = ObservableField<String>("")

    val code = ObservableField<String>("")

    val showOpenEye = ObservableField<Boolean>(true)
    val showConfirmOpenEye = ObservableField<Boolean>(true)

    fun clearPassInput() {
        userPass.set("")
    }

    fun clearConfirmPassInput() {
        confirmPass.set("")
    }

    fun clearPhoneInput() {
        userPhone.set("")
    }

    /**
     * The failed callback runs only on the length/prefix check or an API error; an empty or
     * rejected number just shows a toast and returns.
     */
    fun requestGetCode(success: () -> Unit, failed: () -> Unit) {
        val phone = userPhone.get()
        if (phone.isNullOrEmpty()) {
            ToastUtil.showNormal("请输入手机号")
            return
        }

        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtil.showNormal(R.string.tips_phone_error)
            return
        }

        // A number must be exactly 11 characters and start with "1".
        if (phone.length != 11 || phone.startsWith("1").not()) {
            ToastUtil.showNormal("手机号格式有误")
            failed()
            return
        }

        // The first lambda makes the API call, the second runs on success, and the third receives
        // the error whose errorMsg is shown.
        request({ ApiRepository.requestSendCode(phone) }, {
            success()
        }, {
            failed()
            ToastUtil.showFailed(it.errorMsg)
        }, true)
    }

    /**
     * Checks run in order: phone present, phone valid, code present, password length, and then the
     * two passwords match. For example, a password of "abc12" stops at the length check, because
     * it has 5 characters.
     */
    fun doRegister(success: () -> Unit) {
        val mobile=userPhone.get()
        val pass = userPass.get()
        val confirmPass = confirmPass.get()
        val code = code.get()
        if (mobile.isNullOrEmpty()) {
            ToastUtil.showNormal("请输入手机号")
            return
        }

        if (StringUtil.isPhoneNumber(mobile!!).not()) {
            ToastUtil.showNormal(R.string.tips_phone_error)
            return
        }

        if (code.isNullOrEmpty()) {
            ToastUtil.showNormal("请输入验证码")
            return
        }

        // The !! is reached only when pass is non-null, since || short-circuits after
        // isNullOrEmpty.
        if (pass.isNullOrEmpty() || pass!!.length < 6) {
            ToastUtil.showNormal("密码至少输入6位以上的数字、英文大小写或常见特殊字符")
            return
        }

        // This confirmPass is the local String read above, shadowing the field, so != compares
        // text values.
        if (pass != confirmPass) {
            ToastUtil.showNormal("两次密码输入不一致，请重新输入")
            return
        }

        request({ ApiRepository.requestRegister(mobile, pass, code) },{
            ToastUtil.showSuccess("注册成功")
            success()
        },{
            ToastUtil.showNormal(it.errorMsg)
        }, true)
    }

    /**
     * 忘记密码接口
     */
    fun doForgetPassword(success: () -> Unit) {
        val mobile=userPhone.get()
        val pass = userPass.get()
        val confirmPass = confirmPass.get()
        val code = code.get()
        if (mobile.isNullOrEmpty()) {
            ToastUtil.showNormal("请输入手机号")
            return
        }

        if (StringUtil.isPhoneNumber(mobile!!).not()) {
            ToastUtil.showNormal(R.string.tips_phone_error)
            return
        }

        if (code.isNullOrEmpty()) {
            ToastUtil.showNormal("请输入验证码")
            return
        }

        // Unlike doRegister, the match check runs before the strength check, and two null values
        // count as equal here; the elvis below then gives matchPassword a non-null argument.
        if (pass != confirmPass) {
            ToastUtil.showNormal("两次密码输入不一致，请重新输入")
            return
        }

        if (RegMatchUtils.matchPassword(pass?: "").not()) {
            ToastUtil.showNormal("密码要求：长度6-20位，大写字母、小写字母、数字、特殊符号4选3")
            return
        }

        request({ ApiRepository.doForgetPassword(mobile, pass!!, code) },{
            ToastUtil.showSuccess("修改成功")
            success()
        },{
            ToastUtil.showNormal(it.errorMsg)
        }, true)
    }
}
