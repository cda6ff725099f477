/*
 * Runs the registration form: it binds the view model to the layout, toggles password visibility
 * and sends SMS codes with a countdown on the send button. The countdown is a CountDownTimer whose
 * length comes from AccountHelper.getCountdownTime(0), so the timer continues across onResume and
 * across screen re-creation. A new TimeCount replaces any running one only after the old one is
 * cancelled, and onDestroy cancels the last one.
 */
package com.tellevan.fusion5.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.widget.EditText
import androidx.databinding.ObservableField
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.databinding.ActivityRegisterBinding
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.viewmodel.RegisterViewModel

class RegisterActivity : BaseDataBindingActivity<RegisterViewModel, ActivityRegisterBinding>() {

    /**
     * Holds at most one live timer; it is cancelled before each replacement so two timers never
     * write to the button together.
     */
    private var timeCount: TimeCount? = null


    override fun getActivityLayoutID(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        mDataBind.clRootView.setOnClickListener {
            hideSoftInput(mDataBind.clRootView.windowToken)
        }
        mDataBind.btnRegister.setOnClickListener {
            // The lambda passed to doRegister closes the screen, so the screen closes only when
            // the view model invokes it.
            mViewModel.doRegister {
                finish()
            }
        }
        mDataBind.ivPassVisible.setOnClickListener { //密码显示控制
            controlPassVisible(mViewModel.showOpenEye, mDataBind.etUserPass)
        }
        mDataBind.ivConfirmPassVisible.setOnClickListener { //确认密码显示控制
            controlPassVisible(mViewModel.showConfirmOpenEye, mDataBind.etComfrimPass)
        }
        mDataBind.tvBack.setOnClickListener { // 返回
            finish()
        }
        mDataBind.btnSendSms.setOnClickListener { // 获取验证码
            // The button is disabled before the request so repeated taps cannot send several
            // codes; the failure callback turns it back on.
            mDataBind.btnSendSms.isClickable = false
            mViewModel.requestGetCode({
                ToastUtil.showNormal("发送成功")
                // Stores the current time as the countdown start, so getCountdownTime(0) can work
                // out the remaining time from it.
                AccountHelper.getInstance().setCountdownTime(System.currentTimeMillis(), 0)
                //发送验证码成功，按钮开始倒计时
                timeCount?.cancel()
                timeCount = TimeCount(AccountHelper.getInstance().getCountdownTime(0), 1000)
                timeCount!!.start()
              }
            ){
                mDataBind.btnSendSms.isClickable = true
            }
      }


        //注册时的倒计时控制
        timeCount = TimeCount(AccountHelper.getInstance().getCountdownTime(0), 1000)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown from the stored value whenever it is anything other than 60000
        // ms, so a countdown that was still running before leaving the screen continues on return.
        if (AccountHelper.getInstance().getCountdownTime(0) != 60000L) {
            //按钮开始倒计时
            timeCount?.cancel()
            timeCount = TimeCount(AccountHelper.getInstance().getCountdownTime(0), 1000)
            timeCount?.start()
        }
    }


    /**
     * 控制密码输入框显隐,同时控制小眼睛的状态
     */
    private fun controlPassVisible(observableField: ObservableField<Boolean>, editText: EditText) {
        // The field must be non-null. With false the input is set to masked and the field becomes
        // true; on the next tap true makes the text visible and the field goes back to false.
        val states = observableField.get()!!
        if (!states) { //隐藏密码
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else { //显示密码
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        observableField.set(!states)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further onTick calls from updating the button after the activity
        // is gone.
        if (timeCount != null) {
            timeCount!!.cancel()
            timeCount = null
        }
    }


    /**
     * 计时器
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * 计时过程
         */
        override fun onTick(millisUntilFinished: Long) { // 1.设置验证码获取按钮为不可点击状态
            // Each tick, once per 1000 ms, keeps the button disabled and shows whole seconds left,
            // for example 59999 ms gives "59秒".
            mDataBind.btnSendSms.isClickable = false
            mDataBind.btnSendSms.text = (millisUntilFinished / 1000).toString() + "秒"
        }

        /**
         * 计时完成
         */
        override fun onFinish() { // 1.设置验证码获取按钮初始状态
            mDataBind.btnSendSms.text = "重新获取"
            // Turning the button back on here is the only way it becomes clickable again after a
            // successful send.
            mDataBind.btnSendSms.isClickable = true
        }
    }

}
