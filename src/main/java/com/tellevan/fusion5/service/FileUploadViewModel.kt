/*
 * Sends upload-related API calls through the base view model's request helper and turns each
 * outcome into a callback for the caller. The token call surfaces failure itself, while the two
 * upload calls hand any failure message back to the caller.
 */
package com.tellevan.fusion5.service

import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import com.tellevan.fusion5.util.LogPrinterUtils
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request

class FileUploadViewModel : BaseViewModel() {
    private val TAG = "TAG_FILE_UPLOAD_VIEWMODEL"

    /**
     * A null credentials result gets the same log and toast as a failed request, so success only
     * receives non-null values.
     */
    fun requestFileCloudToken(success: (StsCredentialsDTO) -> Unit) {
        request({ ApiRepository.requestFileCloudToken() }, {
            if (it != null) {
                success(it)
            } else {
                LogPrinterUtils.i(TAG, "获取sts失败")
                ToastUtil.showNormal("获取文件授权失败")
            }

        }, {
            LogPrinterUtils.i(TAG, "获取sts失败")
            ToastUtil.showNormal("获取文件授权失败")
        })
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun syncFileToService(
        params: Map<String, Any>,
        success: (Long) -> Unit,
        error: (String) -> Unit = {}
    ) {
        // Currently does nothing.
    }

    /**
     * finish(null) means success; otherwise finish gets the failure's errorMsg.
     */
    fun requestFileUpload(params: Map<String, Any>, finish: (String?) -> Unit) {
        request({
            ApiClient.apiServiceRetrofit.requestBindPhoto(params)
        }, { finish(null) }, { finish(it.errorMsg) })
    }

    /**
     * Same null-on-success contract as requestFileUpload.
     */
    fun requestBatchUpload(params: Map<String, Any>, finish: (String?) -> Unit) {
        request({
            ApiClient.apiServiceRetrofit.requestBatchUpload(params)
        }, { finish(null) }, { finish(it.errorMsg) })
    }
}
