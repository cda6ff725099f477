/*
 * Shows a ready screen with the stored cloud account and password, lets the user mask or reveal
 * the password and copy either field, and launches the Pilot app. The credentials are decrypted
 * once in onViewCreated with SM2, using the private key from appViewModel and the key held by
 * AccountHelper. The launch button first asks NavigateManager to open Pilot when ProductManager
 * reports a connected server, and falls back to the package launch intent otherwise or on failure.
 * A float event from appViewModel moves to the manage screen.
 */
package com.tellevan.fusion5.ui.fragment

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import com.blankj.utilcode.util.ToastUtils
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.databinding.FragmentStatusBinding
import com.tellevan.fusion5.manager.ProductManager
import com.tellevan.fusion5.util.ToastUtil
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.client.manager.ServerState
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show

class StatusFragment : Fragment() {
    /**
     * Assigned in onCreateView; any use before that throws because the field is lateinit.
     */
    private lateinit var mDataBind: FragmentStatusBinding
    /**
     * Current visibility state: the eye icon's click flips it and the observer below applies it to
     * the password field and icon.
     */
    val showOpenEye = EventLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mDataBind = FragmentStatusBinding.inflate(inflater, container, false)
        return mDataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDataBind.ivStatus.setImageResource(R.drawable.ic_login_success)
        mDataBind.tvStatus.text = "全系统就绪"
        mDataBind.tvStatus.setTextColor(Color.parseColor("#4CDE80"))
        mDataBind.tvIntroduction.text =
            "您的飞控账号已生成。启动Pilot后本软件将保持后台运行。\n如需输入飞控账号密码，可随时切换回本软件查看和复制。"

        // The account section is shown before showSkUserInfo fills it, so its fields keep their
        // layout text if nothing can be decrypted.
        mDataBind.clAccount.show()
        mDataBind.tvRetry.hide()
        mDataBind.clNote.show()
        showSkUserInfo()

        mDataBind.tvLogin.text = "启动 Pilot 并加载取证插件"
        mDataBind.tvLogin.setBackgroundResource(R.drawable.bg_radius_login_retry_alpha_30)
        mDataBind.tvLogin.setOnClickListener {
            jumpPilotDefault()
        }

        // Only the "FloatManagementView" value acts; the destination check stops a second copy of
        // manageFragment being pushed when it is already showing.
        appViewModel.floatEvent.observe(viewLifecycleOwner) {
            if (it == "FloatManagementView") {
                val controller = findNavController()
                if (controller.currentDestination?.id != R.id.manageFragment) {
                    controller.navigate(R.id.action_to_manage_fragment)
                }
            }
        }

        // true: password shown as plain text
        showOpenEye.observe(viewLifecycleOwner) {
            val code = if (it) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            val openRes = if (it) R.drawable.ic_login_eye_close else R.mipmap.ic_login_eye_open
            mDataBind.ivOpenEye.setImageResource(openRes)
            mDataBind.tvPass.inputType = code
        }
        mDataBind.ivOpenEye.setOnClickListener {
            // A null value, before the first post is delivered, counts as false, so that tap
            // reveals the password.
            showOpenEye.postValue(!(showOpenEye.value ?: false))
        }
        mDataBind.ivCopy1.setOnClickListener {
            // Surrounding whitespace is trimmed before copying.
            val trim = mDataBind.tvAccount.text.trim()
            clipManager.setPrimaryClip(ClipData.newPlainText("account", trim.toString()))
            ToastUtils.showShort("复制成功")
        }
        mDataBind.ivCopy2.setOnClickListener {
            val trim = mDataBind.tvPass.text.trim()
            clipManager.setPrimaryClip(ClipData.newPlainText("password", trim.toString()))
            ToastUtils.showShort("复制成功")
        }
        // The initial false makes the observer set the masked input type and open-eye icon once it
        // is dispatched.
        showOpenEye.postValue(false)
    }

    private fun showSkUserInfo() {
        // Nothing is shown without a private key, and the safe calls also skip missing token or
        // user info.
        if (appViewModel.rsaPrivateKey.isEmpty()) return
        AccountHelper.instance.tokenInfo
            ?.skCloudUserInfo?.let { cloudUserInfo ->
                try {
                    val sm2 = SM2(appViewModel.rsaPrivateKey, AccountHelper.instance.rsaKey)
                    // Both values are decrypted before either field is set, so a failure on the
                    // password leaves both fields as they were and only shows the error toast.
                    val decryptStr =
                        sm2.decryptStr(cloudUserInfo.userAccount, KeyType.PrivateKey)
                    val decryptStr2 = sm2.decryptStr(cloudUserInfo.password, KeyType.PrivateKey)
                    mDataBind.tvAccount.text = decryptStr
                    mDataBind.tvPass.text = decryptStr2
                } catch (e: Exception) {
                    ToastUtil.showFailed("账户错误:${e.message}")
                }
            }
    }

    private fun jumpPilotDefault() {
        // On success the callback does nothing; on failure, or when the server is not connected,
        // the launch intent is used instead.
        if (ProductManager.mServerState == ServerState.CONNECTED) {
            val navigateAction = NavigateAction(NavigateAction.Value.PILOT_DEFAULT)
            NavigateManager.getInstance()
                .navigateToPage(navigateAction, object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {}

                    override fun onFailure(error: IDJIError) {
                        jumpToPilot()
                    }
                })
        } else {
            jumpToPilot()
        }
    }

    private fun jumpToPilot() {
        try {
            val intent: Intent? =
                requireContext().packageManager.getLaunchIntentForPackage("com.dji.industry.pilot")
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launcher activity, so the call is logged and abandoned.
            if (intent == null) {
                Log.e("TAG", "跳转失败: launch intent is null")
                return
            }
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("TAG", "跳转失败: $e")
        }
    }

    /**
     * Looked up on every access; requireActivity throws if the fragment is detached, and it is
     * read only from click listeners while attached.
     */
    val clipManager: ClipboardManager
        get() = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
