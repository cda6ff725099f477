/*
 * Decides whether a saved login can go on, and reports true or false through statusEvent. checkRsa
 * fetches a key pair, stores the public key in AccountHelper and the private key on appViewModel,
 * then fires rsaEvent. checkSkCloudInfo later reads that public key. When the token has no
 * cloud-control info, requestCreateSk SM2-encrypts the saved name and password with it and posts
 * the outcome; when the info is present, it reports true at once. Both paths then load user info,
 * which is signalled by infoSuccess.
 */
package com.tellevan.fusion5.viewmodel

import androidx.databinding.ObservableField
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request

class LoginStatusViewModel : BaseViewModel() {

    val rsaEvent: EventLiveData<Boolean> = EventLiveData()
    val statusEvent: EventLiveData<Boolean> = EventLiveData()

    val userPhone: ObservableField<String> = ObservableField("")
    val userPass: ObservableField<String> = ObservableField("")
    val showOpenEye: EventLiveData<Boolean> = EventLiveData()

    val infoSuccess = EventLiveData<Boolean>()

    fun clearPassInput() {
        userPass.set("")
    }

    fun clearPhoneInput() {
        userPhone.set("")
    }

    fun checkRsa() {
        request({
            ApiClient.apiServiceRetrofit.requestRsa()
        }, {
            AccountHelper.getInstance().setRsaKey(it.publicKey)
            appViewModel.rsaPrivateKey = it.privateKey
            rsaEvent.postValue(true)
        }, {
            ToastUtil.showNormal(it.errorMsg)
            statusEvent.postValue(false)
        })
    }

    /**
     * 检查云控用户信息
     */
    fun checkSkCloudInfo() {
        val tokenInfo = AccountHelper.getInstance().getTokenInfo()
        if (tokenInfo == null) {
            statusEvent.postValue(false)
            return
        }
        // A missing token, or a userId that won't parse as a Long (such as "abc"), ends with
        // status false before any request is made.
        if (tokenInfo.userId.toLongOrNull() == null) {
            statusEvent.postValue(false)
            return
        }
        //云控信息
        val skCloudUserInfo = AccountHelper.getInstance().getTokenInfo()?.skCloudUserInfo
        //云控信息不存在 需要请求一次
        if (skCloudUserInfo == null) {
            // Status follows the create result; user info is requested only after a successful
            // create, and a failure there leaves the posted status unchanged.
            requestCreateSk {
                statusEvent.postValue(it)
                if (it) {
                    requestUserInfo {

                    }
                }
            }
            //不为空则可以登录
        } else {
            //获取用户信息
            requestUserInfo {

            }
            // Posted without waiting for requestUserInfo, so true can arrive before infoSuccess.
            statusEvent.postValue(true)
        }
    }

    /**
     * 重新获取一遍云控信息
     */
    private fun requestCreateSk(result: (Boolean) -> Unit) {
        try {
            val tokenInfo = AccountHelper.getInstance().getTokenInfo()
            val name = tokenInfo.loginName ?: ""
            val pass = tokenInfo.loginPass ?: ""

            // Built with only the public key, so this instance can encrypt but not decrypt.
            val sm2 = SM2(null, AccountHelper.getInstance().getRsaKey())
            val encrptName = sm2.encryptHex(name, KeyType.PublicKey)
            val encrptPass = sm2.encryptHex(pass, KeyType.PublicKey)
            val map = hashMapOf("username" to encrptName, "password" to encrptPass)
            request({
                ApiClient.apiServiceRetrofit.requestCreteSk(map)
            }, {
                // Cached on the token info, so the next checkSkCloudInfo takes the branch that
                // skips this request.
                AccountHelper.getInstance().getTokenInfo().skCloudUserInfo = it
                result(true)
            }, {
                result(false)
            }, false)

        } catch (e: Exception) {
            // Any exception while building the cipher or encrypting reports false instead of
            // propagating.
            result(false)
        }
    }

    private fun requestUserInfo(success: () -> Unit) {
        request({
            ApiRepository.requestUserInfo()
        }, {
            AccountHelper.getInstance().setUserInfo(it)
            success()
            infoSuccess.postValue(true)
        }, {
            ToastUtil.showNormal(it.errorMsg)
        })
    }

}
