/*
 * Gives each ViewModel a lazily built pair of one-shot events that pages observe to show or hide a
 * loading dialog.
 */
package com.tellevan.fusion5.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类：loadingChange 通知页面显示/关闭加载框（见 util.request 的 isShowDialog）
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框，值为提示文字
        val showDialog by lazy { EventLiveData<String>() }
        //关闭加载框
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
