/*
 * Runs the app's startup screen: it resets stored request settings when needed, requests runtime
 * permissions, shows SDK registration progress, and finally opens LoginActivity. Control moves
 * through LiveData. Each registration result that is failure (-1) or completion (200 or 201) calls
 * handleSkip, which starts mViewModel.checkRsa. A non-empty rsaEvent value then leads through
 * skipByCondition to skipToLoginActivity. Permission results come back through the interceptor to
 * handleCheckPermission. Returning from the settings screen with request code 1025 runs that check
 * again.
 */
package com.tellevan.fusion5.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.config.AppConfig
import com.tellevan.fusion5.config.RequestConfig
import com.tellevan.fusion5.databinding.ActivitySplashBinding
import com.tellevan.fusion5.event.DJRegisterEvent
import com.tellevan.fusion5.manager.FlightControllerKeyManager
import com.tellevan.fusion5.util.NetworkUtil
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.viewmodel.SplashViewModel
import com.xuexiang.xupdate.utils.UpdateUtils

class SplashActivity : BaseDataBindingActivity<SplashViewModel, ActivitySplashBinding>() {
    /**
     * Core permissions: handleCheckPermission sets mLoad only when every entry here is granted.
     */
    private lateinit var needsPermission: ArrayList<String>
    /**
     * Stays empty but is still passed to the permission request alongside the core list.
     */
    private lateinit var optionsPermissions: ArrayList<String>
    private lateinit var xxPermissions: XXPermissions
    var mLoad: Boolean = false

    override fun getActivityLayoutID(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        // When this activity is not the root of its task, it closes at once, so the startup flow
        // does not run again on top of an existing task.
        if (!isTaskRoot) {
            finish()
            return
        }
        appViewModel.djRegisterEvent.value?.let {
            // Only a stored 200 result is posted again; a 201 or in-progress value is left as it
            // is.
            if (it.success == 200) {
                // 已注册成功时重新发送一次注册结果
                appViewModel.djRegisterEvent.postValue(it)
            }
        }
        SpUtil.put("BOOLEAN_IS_DEBUG", false)
        // 未配置地址或保存的版本号大于当前版本号时，重置为默认地址
        val host: String? = SpUtil.getString("STRING_REQUEST_URL_HOST")
        val currentVersion: Int = SpUtil.getInt("STRING_VERSION_CODE", 0)
        // Defaults are written when no host is saved or the saved version code is newer than the
        // installed one. For example, saved 12 and installed 10 resets everything and saves 10.
        // The version code is saved only inside this branch.
        if (
            host!!.isBlank() ||
            currentVersion > UpdateUtils.getVersionCode(this)
        ) {
            SpUtil.put("STRING_REQUEST_URL_PROTOCOL", "https")
            SpUtil.put("STRING_REQUEST_URL_HOST", "192.168.0.112/prod-api")
            SpUtil.put("STRING_WS_URL_HOST", "192.168.0.112/socket")
            SpUtil.put("BOOLEAN_IS_PRIVATE", true)
            SpUtil.put("STRING_VERSION_CODE", UpdateUtils.getVersionCode(this))
        }
        // The patrol job id and current way line id are cleared on every launch.
        SpUtil.put("LONG_PATROL_JOB_ID", 0L)
        FlightControllerKeyManager.setWayLineCurrentId("")
        mDataBind.vm = mViewModel
        initPermission()
        // 请求权限
        xxPermissions.request(null)
        // rsa校验结果
        mViewModel.rsaEvent.observe(this) {
            // A null or empty RSA result shows a failure toast and the screen stays; any other
            // value moves on.
            if (it.isNullOrEmpty()) {
                ToastUtil.showFailed(it)
            } else {
                skipByCondition()
            }
        }
        // 大疆sdk注册结果
        appViewModel.djRegisterEvent.observe(this) { registerEvent: DJRegisterEvent? ->
            if (registerEvent == null) {
                // A null registration event still moves on to the network and RSA checks.
                handleSkip()
                return@observe
            }
            // Failure and completion both call handleSkip, so navigation does not wait for a
            // successful registration. Any other code shows progress; for example, 45 shows
            // "...45%" with the progress bar visible.
            when (registerEvent.success) {
                -1 -> {
                    updateUi(
                        if (AppConfig.DEBUG_BODE) "资源初始化失败,原因：${registerEvent.errorMsg}" else "资源初始化失败",
                        true
                    )
                    handleSkip()
                }

                200, 201 -> {
                    updateUi("资源初始化完成", false)
                    handleSkip()
                }

                else -> {
                    updateUi("正在加载资源文件...${registerEvent.progress}%", true)
                }
            }
        }
    }

    /**
     * 首次启动时检查网络连接，然后校验rsa
     */
    private fun handleSkip() {
        // The first-start flag defaults to true and is cleared before the network check. If the
        // device is offline, the flag is set back to true so the next launch checks again.
        if (SpUtil.getBoolean("PREF_IS_FIRST_START", true)) {
            SpUtil.put("PREF_IS_FIRST_START", false)
            if (!NetworkUtil.isConnected(applicationContext)) {
                ToastUtil.showWarning("请检查网络连接")
                SpUtil.put("PREF_IS_FIRST_START", true)
                finish()
                return
            }
        }
        mViewModel.checkRsa()
    }

    private fun skipByCondition() {
        // Guards the navigation so it happens only when an RSA result is actually held.
        if (mViewModel.rsaEvent.value == null) {
            return
        }
        skipToLoginActivity()
    }

    private fun initPermission() {
        needsPermission = arrayListOf(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.WRITE_SETTINGS",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.RECORD_AUDIO",
            "android.permission.SYSTEM_ALERT_WINDOW",
        )
        val isPrivate: Boolean = RequestConfig.isPrivate()
        if (!isPrivate) {
            // BLUETOOTH_CONNECT is required only when RequestConfig reports a non-private setup.
            needsPermission.add("android.permission.BLUETOOTH_CONNECT");
        }
        optionsPermissions = ArrayList<String>()

        xxPermissions = XXPermissions.with(this)
            .permission(needsPermission)
            .permission(optionsPermissions)
            .interceptor(object : OnPermissionInterceptor {
                // The library's completion callback is ignored here; the permission list is handed
                // straight to handleCheckPermission.
                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    handleCheckPermission(allPermissions) // 校验是否获取核心权限
                }
            })
    }


    fun handleCheckPermission(allPermissions: MutableList<String>) {
        // Whether access is granted depends only on the core list, while the denied list is built
        // from whatever list was passed in.
        val isOk: Boolean = XXPermissions.isGranted(baseContext, needsPermission)
        if (isOk) {
            mLoad = true
        } else {// 未授权获取权限，提示
            // 获取被拒绝的权限
            var denied = XXPermissions.getDenied(baseContext, allPermissions)
            showPermissionAlert(denied)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1025 is the request code this screen treats as a return from the permission settings
        // page.
        if (requestCode == 1025) {
            // 二次校验多个权限
            handleCheckPermission(needsPermission);
        }
    }

    private fun doLogin() {
    }

    /**
     * The splash is finished after starting the next screen, so pressing back does not return to
     * it.
     */
    private fun skipToLoginActivity() {
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun skipToMainActivity() {
        val intent = Intent()
        intent.setClass(this, LoginStatusActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * No dialog is shown while the activity is finishing. Cancel closes the screen, and OK opens
     * the system settings for the denied permissions.
     */
    private fun showPermissionAlert(permissions: List<String>) {
        if (isFinishing) {
            return
        }
        MessageDialog.show("权限不足", "您未授予应用所需权限，点击确定跳转设置")
            .setCancelButton("取消") { dialog: MessageDialog, v: View? ->
                // 如果不给权限直接退出
                this.finish()
                false
            }
            .setOkButton("确定") { dialog: MessageDialog, v: View? ->
                // 跳转到权限设置页面
                XXPermissions.startPermissionActivity(
                    this,
                    permissions
                )
                false
            }
    }

    /**
     * Both values are observable fields on the view model, which initView binds to the layout
     * through mDataBind.vm.
     */
    private fun updateUi(msg: String, showProgress: Boolean) {
        mViewModel.tips.set(msg)
        mViewModel.showProgress.set(showProgress)
    }
}
