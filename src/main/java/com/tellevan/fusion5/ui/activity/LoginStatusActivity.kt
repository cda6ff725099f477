/*
 * Shows the result of platform and flight-control sign-in and lets the user either enter
 * MainActivity or launch the Pilot app. initView wires LiveData from LoginStatusViewModel to the
 * views: rsaEvent triggers checkSkCloudInfo, infoSuccess opens MainActivity, and statusEvent
 * switches the screen between a success layout (with decrypted account credentials) and a failure
 * layout with a retry button. The retry path either re-runs the RSA check or reposts rsaEvent, so
 * it ends back in checkSkCloudInfo. Back presses go through a two-press exit guarded by a flag
 * that a main-thread Handler resets.
 */
package com.tellevan.fusion5.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.databinding.ActivityLoginStatusBinding
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.viewmodel.LoginStatusViewModel
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.isFastClick
import dji.v5.ux.core.extension.show

class LoginStatusActivity : BaseDataBindingActivity<LoginStatusViewModel, ActivityLoginStatusBinding>() {

    /**
     * True only within the 2000 ms after a first back press; a second press while it is true
     * leaves the app.
     */
    private var isExit = false

    /**
     * A delayed message to this handler clears isExit, so a second back press more than 2000 ms
     * after the first starts over.
     */
    private val exitHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            isExit = false
        }
    }

    override fun getActivityLayoutID(): Int {
        return R.layout.activity_login_status
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each rsaEvent emission, whatever its value, re-queries the cloud account info.
        mViewModel!!.rsaEvent.observe(this) { aBoolean ->
            //根据RSA信息查询可以登陆的用户信息
            mViewModel.checkSkCloudInfo()
        }

        mViewModel!!.infoSuccess.observe(this, Observer { aBoolean ->
            if (aBoolean == true){
                val intent = Intent()
                intent.setClass(this, MainActivity::class.java)
                startActivity(intent)
            }
        })


        // True shows the success layout and fills in the account, while false or null shows the
        // failure layout; the tvLogin click below branches on the same value.
        mViewModel!!.statusEvent.observe(this) {
            if (it == true) {
                mDataBind.ivStatus.setImageResource(R.drawable.ic_login_success)
                mDataBind.tvStatus.text = "全系统就绪"
                mDataBind.tvStatus.setTextColor(Color.parseColor("#4CDE80"))
                mDataBind.tvIntroduction.text = "您的飞控账号已生成。启动Pilot后本软件将保持后台运行。\n如需输入飞控账号密码，可随时切换回本软件查看和复制。"
                mDataBind.clAccount.show()
                mDataBind.tvRetry.hide()
                mDataBind.clNote.show()
                // If decryption fails, showSkUserInfo posts false to statusEvent, so this observer
                // runs again and switches to the failure layout.
                showSkUserInfo()
                mDataBind.tvLogin.text = "启动 Pilot 并加载取证插件"
                mDataBind.tvLogin.setBackgroundResource(R.drawable.bg_radius_login_retry_alpha_30)
            } else {
                mDataBind.ivStatus.setImageResource(R.drawable.ic_login_error)
                mDataBind.tvStatus.text = "平台验证成功，但飞控平台验证失败"
                mDataBind.tvStatus.setTextColor(Color.RED)
                mDataBind.tvIntroduction.text = "由于网络或接口原因，未能成功开通飞控平台服务。\n（暂时无法使用云端取证与上报插件功能）"
                mDataBind.clAccount.hide()
                mDataBind.tvRetry.show()
                mDataBind.clNote.hide()
                mDataBind.tvLogin.text = "仅启用原生 Pilot 飞行(不加载插件)"
                mDataBind.tvLogin.setBackgroundResource(R.drawable.bg_radius_login_alpha_30)
            }
        }

        mDataBind.tvLogin.setOnClickListener {
            //这里是加载的插件 选择进入驾驶舱
            if (mViewModel!!.statusEvent.value == true){
                val intent = Intent()
                intent.setClass(this, MainActivity::class.java)
                startActivity(intent)
            }else{
                //这里是原生的PILOT
                //这里需要跳转到原生的飞行
                jumpToPilot()
                AppUtils.exitApp()
            }
        }


        // True makes the password readable and shows the closed-eye icon; false or null masks it.
        mViewModel.showOpenEye.observe(this) {
            val inputType = if (it == true) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            val eye = if (it == true) R.drawable.ic_login_eye_close
            else R.mipmap.ic_login_eye_open
            mDataBind.ivOpenEye.setImageResource(eye)
            mDataBind.tvPass.inputType = inputType
        }


        mDataBind.tvRetry.setOnClickListener { view ->
            if (!view.isFastClick()) {
                //重新尝试RSA验证
                val rsaPrivateKey: String? = appViewModel.rsaPrivateKey
                // With no stored private key the RSA check starts from scratch; otherwise the key
                // is reused and posting rsaEvent leads straight to checkSkCloudInfo through the
                // observer above.
                if (rsaPrivateKey.isNullOrEmpty()){
                    mViewModel.checkRsa()
                }else{
                    mViewModel.rsaEvent.postValue(true)
                }

            }
        }

        mDataBind.ivOpenEye.setOnClickListener { view: View? ->
            val b = mViewModel.showOpenEye.value ?: false
            mViewModel.showOpenEye.postValue(!b)
        }

        mDataBind.ivCopy1.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The text is trimmed before it is copied, so any leading or trailing whitespace shown
            // in the field is not put on the clipboard.
            val account: String = mDataBind.tvAccount.text.trim().toString()
            val clip = ClipData.newPlainText("account", account)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShort("复制成功")
        }

        mDataBind.ivCopy2.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val pass: String = mDataBind.tvPass.text.trim().toString()
            val clip = ClipData.newPlainText("password", pass)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShort("复制成功")
        }

        // Runs the cloud info check once when the screen opens, and starts with the password
        // masked.
        mViewModel.checkSkCloudInfo()
        mViewModel.showOpenEye.postValue(false)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /*
             * 判断用户是否点击了"返回键"
             * 1.因为在Android开发中,默认情况下,当点击"back"按键,程序会退出.
             * 2.所以这时需要在当用户点击了"back"时候加入自己的逻辑
             */
            appExit()
            // Returning true consumes the back key, so the default finish never runs; only appExit
            // decides what happens.
            return true // 拦截事件传递,从而屏蔽back键。
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first press shows a hint and arms a 2000 ms window. A second press inside that window
     * opens the home screen and then exits the app.
     */
    private fun appExit() {
        if (!isExit) {
            isExit = true
            ToastUtil.showNormal("再按一次退出程序")
            exitHandler.sendEmptyMessageDelayed(0, 2000) // 利用handler延迟发送更改状态信息
        } else {
            //退回到安卓桌面
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            AppUtils.exitApp()
        }
    }

    /**
     * Decrypts the stored account and password with SM2 private-key decryption and fills the two
     * fields. Nothing happens when there is no token info or no cloud user info, so the fields
     * keep their previous text.
     */
    private fun showSkUserInfo() {
        val tokenInfo = AccountHelper.getInstance().tokenInfo
        if (tokenInfo != null) {
            val skCloudUserInfo = tokenInfo.skCloudUserInfo
            if (skCloudUserInfo != null) {
                try {
                    // The SM2 instance is built from the app-wide private key and the account
                    // helper's key; a bad key or bad ciphertext throws and lands in the catch
                    // below.
                    val sm = SM2(
                        appViewModel.rsaPrivateKey,
                        AccountHelper.getInstance().rsaKey
                    )
                    val userAccount = sm.decryptStr(skCloudUserInfo.userAccount, KeyType.PrivateKey)
                    val pwd = sm.decryptStr(skCloudUserInfo.password, KeyType.PrivateKey)
                    mDataBind.tvAccount.setText(userAccount)
                    mDataBind.tvPass.setText(pwd)
                } catch (e: Exception) {
                    ToastUtil.showFailed("账户错误:" + e.message)
                    mViewModel.statusEvent.postValue(false)
                }
            }
        }
    }

    /**
     * Launches the Pilot package through its launcher intent. If the package is not installed
     * there is no intent and the call does nothing, and a failed launch is only logged.
     */
    private fun jumpToPilot() {
        try {
            val packageManager = baseContext.packageManager
            val intent: Intent? = packageManager.getLaunchIntentForPackage("com.dji.industry.pilot")
            // Pilot 未安装时没有启动 Intent
            if (intent != null) {
                baseContext.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("TAG", "跳转失败: $e")
        }
    }
}
