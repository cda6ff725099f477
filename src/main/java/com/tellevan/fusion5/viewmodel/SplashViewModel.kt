/*
 * Drives the splash screen: checkRsa fetches a key pair and reports the outcome through rsaEvent,
 * while login signs a user in and stores the result in AccountHelper. Each call goes through
 * request with a success block and a failure block.
 */
package com.tellevan.fusion5.viewmodel

import androidx.databinding.ObservableField
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request

/**
 * @Description: Splash
 */
class SplashViewModel : BaseViewModel() {
    val rsaEvent: EventLiveData<String> = EventLiveData<String>()
    val tips = ObservableField<String>("资源初始化中...")
    val showProgress = ObservableField<Boolean>(true)

    fun login(username: String, password: String, success:()->Unit,error:()->Unit) {
        // Logout is called before the request starts, so it happens whether or not this login
        // succeeds.
        AccountHelper.instance.logout()
        request({
            ApiRepository.requestAppLogin(username, password)
        }, {
            AccountHelper.instance.login(it)
            success()
        }, {
            ToastUtil.showNormal(it.errorMsg)
            error()
        })
    }

    private fun requestUserInfo(success:()->Unit,error:()->Unit) {
        request({
            ApiRepository.requestUserInfo()
        }, {
            AccountHelper.instance.setUserInfo(it)
            success()
        }, {
            ToastUtil.showNormal(it.errorMsg)
            error()
        })
    }

    fun checkRsa() {
        request({
            ApiClient.apiServiceRetrofit.requestRsa()
        }, {
            AccountHelper.instance.setRsaKey(it.publicKey)
            // The private key goes to the app-wide view model, and AccountHelper receives only the
            // public key.
            appViewModel.rsaPrivateKey = it.privateKey
            // Both branches post a String on the same event, so observers get either the public
            // key or the error message and cannot tell them apart by type.
            rsaEvent.postValue(it.publicKey)
        }, {
            rsaEvent.postValue(it.errorMsg)
        })
    }
}
