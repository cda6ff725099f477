/*
 * Handles the login screen. On entry it finishes every other activity, and on each resume it logs
 * the account out through AccountHelper and posts a websocket event to appViewModel. All clicks go
 * through the single onClick dispatcher, which leads to the view model's login, the password
 * toggle, the reset screen or a five-tap debug switch. Typing a fixed text into the phone field
 * while debug is on opens IpConfigActivity. The back key must be pressed twice within two seconds
 * to leave the app; isExit tracks this and exitHandler clears it.
 */
package com.tellevan.fusion5.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.tellevan.fusion5.App
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.config.RequestConfig
import com.tellevan.fusion5.databinding.ActivityLoginBinding
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.viewmodel.LoginViewModel
import dji.v5.ux.core.extension.hide
import kotlin.Pair

class LoginActivity : BaseDataBindingActivity<LoginViewModel, ActivityLoginBinding>(), View.OnClickListener {
    /**
     * The first back press sets this, and exitHandler clears it 2000 ms later. A second press
     * while it is true exits the app.
     */
    private var isExit: Boolean = false
    override fun getActivityLayoutID(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.setVm(mViewModel)
        // This leaves LoginActivity as the only open activity.
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
        mDataBind.clRootView.setOnClickListener(this)
        mDataBind.tvLogin.setOnClickListener(this)
        mDataBind.ivPassVisible.setOnClickListener(this)
        mDataBind.tvForget.setOnClickListener(this)
        mDataBind.tvDebug.setOnClickListener(this)
        mViewModel.loadLastInput()
        mDataBind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val s="$editable"
                // Only the exact text "ipconfigtest", with debug on, triggers this. The phone
                // field is first reset to the saved PREF_KEY_PHONE value, or emptied, so the
                // trigger text does not stay in it.
                if (RequestConfig.isDebug() && "ipconfigtest"==s){
                    mViewModel.getUserPhone().set(SpUtil.getString("PREF_KEY_PHONE")?:"")
                    var intent= Intent()
                    intent.setClass(this@LoginActivity.applicationContext,IpConfigActivity::class.java)
                    startActivity(intent)

                }
            }

        })
        mDataBind.tvForget.hide()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvLogin -> {
                mViewModel.doLogin {
                    ToastUtil.showNormal("登录成功")
                    skipByCondition()
                }
            }
            R.id.clRootView -> {
                hideSoftInput(mDataBind.clRootView.windowToken)
            }
            R.id.ivPassVisible -> {
                controlPassVisible()
            }
            R.id.tv_forget -> {
                val intent = Intent()
                intent.setClass(this, ForgetPasswordActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_debug -> {
                // Pre-increment counts this tap first, so the fifth tap sets the stored
                // BOOLEAN_IS_DEBUG flag to the opposite of RequestConfig.isDebug(). The count then
                // restarts at zero for the next five taps.
                if (++intClickCount == 5) {
                    if (RequestConfig.isDebug()) {
                        SpUtil.put("BOOLEAN_IS_DEBUG", false)
                        ToastUtils.showShort("debug模式已关闭")
                    } else {
                        SpUtil.put("BOOLEAN_IS_DEBUG", true)
                        ToastUtils.showShort("debug模式已打开")
                    }
                    intClickCount = 0
                }
            }
        }
    }

    private var intClickCount: Int = 0
    private fun showSelectOperation() {
        XPopup.Builder(this)
            .maxWidth(800)
            .isDarkTheme(false)
            .isDestroyOnDismiss(true)
            .asCenterList("请选择业务", arrayOf("日常飞行", "交通执法")) { _, _ ->
            }
            .show()
    }

    private fun skipByCondition() {
        // The login-status listener on App.mAgoraSignManager is cleared before moving on.
        // Finishing afterwards means the back key does not return to this screen.
        App.mAgoraSignManager.setLoginStatusListener(null)
        val intent = Intent()
        intent.setClass(this, LoginStatusActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun controlPassVisible() {
        // The !! needs a non-null flag. The input type follows the current flag before the flag is
        // inverted.
        val showOpenEye = mViewModel.getShowOpenEye().get()!!
        if (!showOpenEye) {
            mDataBind.etUserPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            mDataBind.etUserPass.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        mViewModel.getShowOpenEye().set(!showOpenEye)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val exitHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            isExit = false
        }
    }

    private fun appExit() {
        if (!isExit) {
            isExit = true
            ToastUtil.showNormal("再按一次退出程序")
            // Only the arrival of this message matters: handleMessage clears isExit, which closes
            // the two-second window.
            exitHandler.sendEmptyMessageDelayed(0, 2000)
        } else {
            // The user is sent to the home screen before AppUtils.exitApp closes the app.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            AppUtils.exitApp()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including on returning from the reset or settings screens, so
        // each return here ends the current session.
        notifyWebSocketDisconnect()
        AccountHelper.getInstance().logout()
    }

    private fun notifyWebSocketDisconnect() {
        appViewModel.webSocketEvent.postValue(Pair(2, null))
    }
}
