/*
 * Runs the password-reset screen by binding RegisterViewModel to the layout and passing the reset
 * and code-request buttons to that view model. It also switches two password fields between hidden
 * and visible input types. The resend button is held back by a TimeCount timer whose length comes
 * from AccountHelper's stored countdown, so a countdown started here carries over when the screen
 * is reopened. A new timer replaces the old one only after the old one is cancelled, and onDestroy
 * cancels the last timer.
 */
package com.tellevan.fusion5.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.databinding.ActivityForgetPasswordBinding
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.viewmodel.RegisterViewModel

class ForgetPasswordActivity : BaseDataBindingActivity<RegisterViewModel, ActivityForgetPasswordBinding>() {
    override fun getActivityLayoutID(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.setVm(mViewModel)
        mDataBind.clRootView.setOnClickListener {
            hideSoftInput(mDataBind.clRootView.windowToken)
        }
        mDataBind.btnRegister.setOnClickListener {
            mViewModel.doForgetPassword {
                finish()
            }
        }

        mDataBind.ivPassVisible.setOnClickListener {
            controlPassVisible(mViewModel.showOpenEye, mDataBind.etUserPass)
        }

        mDataBind.ivConfirmPassVisible.setOnClickListener {
            controlPassVisible(mViewModel.showConfirmOpenEye, mDataBind.etComfrimPass)
        }

        mDataBind.tvBack.setOnClickListener {
            finish()
        }

        mDataBind.btnSendSms.setOnClickListener {
            // The button is disabled before the request so repeated taps cannot send several
            // requests. Only the failure callback re-enables it; on success the timer keeps it
            // disabled until it finishes.
            mDataBind.btnSendSms.isClickable=false
            mViewModel.requestGetCode({
                ToastUtil.showNormal("发送成功")
                // The send time is stored so that getCountdownTime can later report the remaining
                // wait, including from onResume.
                AccountHelper.getInstance().setCountdownTime(System.currentTimeMillis(),1)
                timeCount?.cancel()
                timeCount = TimeCount(AccountHelper.getInstance().getCountdownTime(1), 1000)
                timeCount?.start()
            }){
                mDataBind.btnSendSms.isClickable=true
            }
        }
        // The timer is created here but not started; onResume decides whether to start a fresh
        // one.
        timeCount = TimeCount(AccountHelper.getInstance().getCountdownTime(1), 1000)
        if (appViewModel.operationType == 1) {
            mDataBind.clRootView.background = ContextCompat.getDrawable(this, R.drawable.ic_login_bg_operation)
        }
    }
    private fun controlPassVisible(showOpenEye: ObservableField<Boolean>, editText: EditText) {
        // The !! requires the view model to hold a non-null value, and a null here throws. The
        // input type is chosen from the current flag before the flag is inverted, so each tap
        // alternates between the two types.
        val showOpenEyeBool = showOpenEye.get()!!
        if (!showOpenEyeBool) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        showOpenEye.set(!showOpenEyeBool)
    }
    private var timeCount: TimeCount? = null
    override fun onResume() {
        super.onResume()
        // A timer is restarted only when the stored time differs from 60000 ms. The old timer is
        // cancelled first so that two timers never write to the button.
        if (AccountHelper.getInstance().getCountdownTime(1)!=60000.toLong()){
            timeCount?.cancel()
            timeCount = TimeCount(AccountHelper.getInstance().getCountdownTime(1), 1000)
            timeCount?.start()
        }
    }
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            //正在倒计时
            mDataBind.btnSendSms.isClickable=false
            // Integer division drops the fraction, so 45900 ms left is shown as "45秒".
            mDataBind.btnSendSms.text = "${millisUntilFinished / 1000}秒"
        }

        override fun onFinish() {
            //倒计时完成
            mDataBind.btnSendSms.text="重新获取"
            mDataBind.btnSendSms.isClickable=true
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise update the binding of a destroyed activity.
        timeCount?.cancel()
        timeCount=null
    }
}
