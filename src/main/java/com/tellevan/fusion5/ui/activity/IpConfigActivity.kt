/*
 * Edits the server connection settings stored in SpUtil: the request protocol, the request host,
 * the websocket host and a private-mode flag. The fields are filled from the saved values on
 * start. The confirm button writes all four values back only after each text field passes a
 * non-blank check.
 */
package com.tellevan.fusion5.ui.activity

import android.os.Bundle
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.databinding.ActivityConfigIpBinding
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.viewmodel.IpConfigViewModel

class IpConfigActivity :
    BaseDataBindingActivity<IpConfigViewModel, ActivityConfigIpBinding>() {
    override fun getActivityLayoutID(): Int {
        return R.layout.activity_config_ip
    }

    override fun initView(savedInstanceState: Bundle?) {
        val protocol = SpUtil.getString("STRING_REQUEST_URL_PROTOCOL")
        val host = SpUtil.getString("STRING_REQUEST_URL_HOST")
        val wsHost = SpUtil.getString("STRING_WS_URL_HOST")
        val isPrivate = SpUtil.getBoolean("BOOLEAN_IS_PRIVATE")
        mDataBind.etProtocol.setText(protocol)
        mDataBind.etHost.setText(host)
        mDataBind.etWBHost.setText(wsHost)
        // A missing saved flag is shown as unchecked.
        mDataBind.cBoxPrivate.isChecked = isPrivate ?: false

        mDataBind.llRootView.setOnClickListener {
            hideSoftInput(mDataBind.llRootView.windowToken)
        }

        mDataBind.ivBack.setOnClickListener {
            finish()
        }

        mDataBind.tvEditConfirm.setOnClickListener {
            // Spaces are removed before trimming, so inner spaces go too: " ht tp " becomes
            // "http". trim then strips any other whitespace at the edges.
            val pro=mDataBind.etProtocol.text.toString().replace(" ","").trim()
            val h=mDataBind.etHost.text.toString().replace(" ","").trim()
            val wsh=mDataBind.etWBHost.text.toString().replace(" ","").trim()
            // The fields are checked in screen order, and only the first blank one is reported,
            // using that field's hint as the message. Nothing is saved until all three pass.
            if (pro.isBlank()){
                ToastUtil.showNormal(mDataBind.etProtocol.hint.toString())
            }else if (h.isBlank()){
                ToastUtil.showNormal(mDataBind.etHost.hint.toString())
            }else if (wsh.isBlank()){
                ToastUtil.showNormal(mDataBind.etWBHost.hint.toString())
            }else{
                SpUtil.put("STRING_REQUEST_URL_PROTOCOL",pro)
                SpUtil.put("STRING_REQUEST_URL_HOST",h)
                SpUtil.put("STRING_WS_URL_HOST",wsh)
                SpUtil.put("BOOLEAN_IS_PRIVATE",mDataBind.cBoxPrivate.isChecked)
                ToastUtil.showNormal("配置成功")
                finish()
            }

        }
    }
}
