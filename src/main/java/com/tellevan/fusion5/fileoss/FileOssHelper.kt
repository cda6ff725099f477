/*
 * Downloads remote files to a local path through the FileDownloader library and reports the
 * outcome through Kotlin lambdas. The three public download methods differ only in which callbacks
 * they pass to fileDownload. The APK variant forwards start, progress, success and error to an
 * XUpdate DownloadCallback. The audio variant forwards only success, and the way-line variant
 * forwards success and error. One shared instance is reached through getInstance.
 */
package com.tellevan.fusion5.fileoss

import android.util.Log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.tellevan.fusion5.util.LogPrinterUtils
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

class FileOssHelper {

    private val TAG = "FileOssHelper"

    fun downloadApkOss(
        ossPath: String,
        localFilePath: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {

        fileDownload(ossPath,
            localFilePath,
            onSuccess = {
                callback.onSuccess(it)
            },
            onError = {
                LogPrinterUtils.e(TAG, "OSS-Android-SDK[INFO]" + ":" + it.message + ": ")
                callback.onError(it)
            },
            onProgress = { progress, total ->
                callback.onProgress(progress, total)
            },
            onStart = {
                callback.onStart()
            })
    }

    fun downloadAudioOss(
        ossPath: String,
        localFilePath: String,
        success: (File) -> Unit
    ) {

        // Only success is passed here, so a failed audio download produces no callback to the
        // caller.
        fileDownload(ossPath, localFilePath, onSuccess = {
            success.invoke(it)
        })
    }

    fun downloadWayLineOss(url: String, path: String, success: (File) -> Unit, onError: (Throwable) -> Unit){
        fileDownload(url, path, onSuccess = success, onError = onError)
    }

    fun cancel() {
        // This acts on the process-wide FileDownloader instance, so it reaches tasks created
        // anywhere through getImpl, not just the ones this helper started.
        FileDownloader.getImpl().clearAllTaskData()
    }


    /**
     * Creates one task per call and starts it at once. The optional callbacks default to null and
     * are invoked through ?., so callers may leave them out. An exception thrown while building or
     * starting the task goes to onError, the same path as asynchronous download errors.
     */
    private fun fileDownload(url: String, localPath: String, onSuccess: (File) -> Unit,
                     onError: ((Throwable) -> Unit)? = null,
                     onProgress: ((Float, Long) -> Unit)? = null,
                     onStart:(() ->Unit)? = null) {
        try {
            FileDownloader.getImpl().create(url)
                .setPath(localPath)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        Log.i(TAG, "文件已经进入下载队列")
                    }

                    override fun connected(
                        task: BaseDownloadTask?,
                        etag: String?,
                        isContinue: Boolean,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        Log.i(TAG, "文件已经连接上")
                        // onStart fires on connection rather than in pending, so a start callback
                        // means the server has answered, not just that the task is queued.
                        onStart?.invoke()
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        // This is a fraction in 0..1, not a percentage: 512 of 2048 bytes gives
                        // 0.25, which is passed on with the total size widened to Long.
                        val res = soFarBytes.toFloat() / totalBytes
                        Log.i(TAG, "文件下载进度$res")

                        onProgress?.invoke(res, totalBytes.toLong())
                    }

                    override fun blockComplete(task: BaseDownloadTask?) {

                    }

                    override fun completed(task: BaseDownloadTask?) {
                        Log.i(TAG, "文件下载完成")
                        // The File is rebuilt from the requested path rather than taken from the
                        // task, so success reports the path the caller asked for.
                        val file = File(localPath)
                        onSuccess(file)
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        Log.i(TAG, "文件下载暂停")
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable) {
                        Log.i(TAG, "文件下载失败：${e.message}")
                        onError?.invoke(e)
                    }

                    override fun warn(task: BaseDownloadTask?) {
                    }

                    override fun retry(task: BaseDownloadTask?, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

                    }
                })
                .start()
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    /**
     * Holder is initialized on the first call to getInstance, which yields one lazily created
     * helper that every caller of getInstance shares.
     */
    private object Holder { val instance = FileOssHelper() }

    companion object {
        @JvmStatic
        fun getInstance(): FileOssHelper = Holder.instance
    }
}
