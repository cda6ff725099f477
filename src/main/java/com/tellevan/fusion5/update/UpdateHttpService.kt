/*
 * Serves the update library's network needs. checkVersion fetches version data through
 * ApiRepository and hands it to the library as a Gson JSON string, while download and
 * cancelDownload pass through to FileOssHelper. The private request helper runs the call on
 * Dispatchers.IO in mainScope and turns each outcome into either the success lambda or an
 * AppException for the error lambda. asyncGet and asyncPost have empty bodies.
 */
package com.tellevan.fusion5.update

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.api.ApiResponse
import com.tellevan.fusion5.base.network.AppException
import com.tellevan.fusion5.base.network.ExceptionHandle
import com.tellevan.fusion5.fileoss.FileOssHelper
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.loge
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UpdateHttpService : IUpdateHttpService {
    val TAG = "UpdateHttpService"
    private var mainScope: CoroutineScope = MainScope()
    /**
     * serializeNulls keeps null fields in the JSON as explicit nulls instead of dropping them.
     */
    private val mGson: Gson = GsonBuilder().serializeNulls().create()

    @Deprecated("没有调用该接口", ReplaceWith("checkVersion"))
    override fun asyncGet(
        url: String,
        params: Map<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
    }

    @Deprecated("没有调用该接口", ReplaceWith("checkVersion"))
    override fun asyncPost(
        url: String,
        params: Map<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
    }

    /**
     * 检查更新
     */
    override fun checkVersion(params: MutableMap<String, Any>, callBack: IUpdateHttpService.Callback) {
        request({
            ApiRepository.requestAppVersion(params)
        }, {
            callBack.onSuccess(mGson.toJson(it))
        }, {
            callBack.onError(it)
        })
    }

    /**
     * 文件下载
     */
    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // Creates the target folder first so the downloader can write to path/fileName; mkdirs
        // also creates any missing parent folders.
        val fileDir = File(path)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        FileOssHelper.getInstance().downloadApkOss(url, "$path/$fileName", callback)
    }

    /**
     * 取消下载
     */
    override fun cancelDownload(url: String) {
        FileOssHelper.getInstance().cancel()
        ToastUtil.showNormal("取消下载")
    }

    private fun <T> request(
        block: suspend () -> ApiResponse<T>,
        success: (T) -> Unit,
        error: (err: AppException) -> Unit = {}
    ) {
        // Both lambdas run on the IO thread, not the main thread, so callers must switch threads
        // before touching views.
        mainScope.launch(Dispatchers.IO) {
            val result = kotlin.runCatching { block() }
            result.onSuccess {
                // There are three outcomes. A successful response with data calls success. A
                // successful response with null data, or an unsuccessful response, builds an
                // AppException from its status and message. A thrown exception is passed through
                // ExceptionHandle.
                if (it.isSuccess()) {
                    val data = it.data
                    if (data != null) {
                        success(data)
                    } else {
                        error(
                            AppException(
                                it.status, "响应数据为空", "返回数据为空"
                            )
                        )
                    }
                } else {
                    error(
                        AppException(
                            it.status, it.msg, it.msg
                        )
                    )
                }
            }
            result.onFailure {
                it.message?.loge()
                val exception = ExceptionHandle.handleException(it)
                // error code 1005 is not reported to the caller
                if (exception.errCode != 1005) {
                    error(exception)
                }
            }

        }

    }
}
