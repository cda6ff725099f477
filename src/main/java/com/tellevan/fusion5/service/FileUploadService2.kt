/*
 * A lifecycle-bound service that works through a queue of media cache entries one at a time. Each
 * entry's original file is pulled from the camera into an external cache folder, then uploaded to
 * MinIO or Alibaba OSS depending on the token's provider. Once every cache row sharing the entry's
 * record time has a URL, the URLs are reported through the view model. Batches arrive through
 * mediaUploadEvent and reach the queue via saveFileList. The chain keeps going because each
 * success path (doNext) and each failure path (doErrorNext) calls doUploadFile again, until an
 * empty queue closes the service.
 */
package com.tellevan.fusion5.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.App
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import com.tellevan.fusion5.fileoss.MinIoOssHelper
import com.tellevan.fusion5.fileoss.OssAliHelper
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.activity.SplashActivity
import com.tellevan.fusion5.util.LogPrinterUtils
import com.tellevan.fusion5.util.ToastUtil

import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.utils.common.DiskUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The service owns its own ViewModelStore so that ViewModelProvider(this) can create
 * FileUploadViewModel inside a Service; that store is cleared in onDestroy.
 */
class FileUploadService2 : LifecycleService() , ViewModelStoreOwner {
    companion object {
        private const val TAG = "TAG_FILE_UPLOAD"

    }

    var mViewModel: FileUploadViewModel? = null

    /**
     * The token is fetched once per batch and then reused for every file. doUploadFile
     * dereferences it with !!, so it must be set before any entry is taken.
     */
    private var stsToken: StsCredentialsDTO? = null

    /**
     * This queue holds the entries still waiting to be pulled from the camera.
     */
    private val mediaFileUploadQueue: LinkedBlockingQueue<MediaFileCache> = LinkedBlockingQueue()

    private lateinit var notifyManager: NotificationManager

    private val notificationId: Int = 100

    /**
     * This is true while a chain is running, so a batch that arrives mid-run only joins the queue.
     * Only closeService resets it.
     */
    private var isStart = false

    private val serviceViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore =
        serviceViewModelStore

    /**
     * This counts the files queued since the last close and is reported as uploadingAllCount; for
     * example, batches of 3 and then 2 give 5.
     */
    private var uploadingFileAll = 0

    private val repMediaFile by lazy {
        RepositoryProvider.providerMediaFileCacheRepository(App.application)
    }

    val repEvidenceRecord by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(App.application)
    }

    override fun onCreate() {
        super.onCreate()
        mViewModel = ViewModelProvider(this)[FileUploadViewModel::class.java]
        notifyManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
        createNotificationForHigh()
        // Empty lists are ignored. A new token is requested when none is held or the queue has
        // drained, so a batch that starts a fresh run gets a fresh token. Otherwise the current
        // token is reused and the list is queued at once.
        appViewModel.mediaUploadEvent.observeSticky(this) { list ->
            if (list.isEmpty()) return@observeSticky
            if (stsToken == null || mediaFileUploadQueue.isEmpty()) {
                mViewModel?.requestFileCloudToken {
                    stsToken = it
                    saveFileList(list)
                }
            } else {
                saveFileList(list)
            }
        }

        // Event type 1 acts as a stop request: it posts a progress event with a count of 0 and
        // then shuts the service down.
        appViewModel.uploadServiceRequestEvent.observe(this) {
            if (1 == it.eventType) {
                val event = FileUploadEvent(1)
                event.uploadingCount = 0
                appViewModel.uploadFileRequestEvent.value = event
                closeService()
            }
        }
        uploadingFileAll = 0

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        //清理所有事件监听
        appViewModel.mediaUploadEvent.removeObservers(this)
        appViewModel.uploadServiceRequestEvent.removeObservers(this)
        //清除通知
        notifyManager.cancel(notificationId)
        // Clearing the store clears FileUploadViewModel, which cancels its viewModelScope,
        // including any uploads launched from onFinish.
        serviceViewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Each entry's evRecordTime is also added to appViewModel.uploadEvIdList. It is removed again
     * once its record is reported or fails.
     */
    @Synchronized
    private fun saveFileList(fileList: List<MediaFileCache>) {
        fileList.forEach {
            mediaFileUploadQueue.put(it)
            appViewModel.uploadEvIdList.add(it.evRecordTime)
        }
        uploadingFileAll += fileList.size
        if (!isStart) {
            doUploadFile()
        }
    }

    /**
     * Queue and counters are reset before stopSelf. Observers and the notification are torn down
     * later, in onDestroy.
     */
    @Synchronized
    private fun closeService() {
        isStart = false
        appViewModel.uploadEvIdList.clear()
        mediaFileUploadQueue.clear();
        uploadingFileAll = 0
        LogPrinterUtils.i(TAG, "服务已终止")
        stopSelf()
    }

    /**
     * 开始上传图片
     */
    @Synchronized
    private fun doUploadFile() {
        isStart = true
        val event = FileUploadEvent(1)
        event.uploadingCount = mediaFileUploadQueue.size
        event.uploadingAllCount = uploadingFileAll
        appViewModel.uploadFileRequestEvent.postValue(event)
        if (mediaFileUploadQueue.isEmpty()) {
            closeService()
            return
        }
        val entity = mediaFileUploadQueue.take()
        downloadMediaFile(entity, stsToken!!)
    }


    private fun downloadMediaFile(
        entity: MediaFileCache, stsToken: StsCredentialsDTO
    ) {

        // An entry whose record already has uploadStatus 3 is skipped, and the next entry starts
        // straight away.
        if(entity.evidenceRecord?.uploadStatus ==3){
            doUploadFile()
            return
        }
        val dir = File(DiskUtil.getExternalCacheDirPath(baseContext , "mediaFileCache/"))
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val mediaFile = entity.mediaFile
        // Because the stream opens in overwrite mode, a leftover file with the same name is
        // replaced.
        val localFile = File(dir, mediaFile!!.fileName)
        // The stream opens in overwrite mode, so anything already in a cached file of the same
        // name is replaced.
        val fos = FileOutputStream(localFile, false)
        val bos = BufferedOutputStream(fos)
        // This flag ensures a download reports failure at most once. After a write error, later
        // chunks are dropped, and onFinish and onFailure do not call doErrorNext again.
        var writeFailed = false

        // The pull starts at offset 0, so the whole original file is written.
        mediaFile.pullOriginalMediaFileFromCamera(0, object : MediaFileDownloadListener {
            override fun onStart() {
                LogPrinterUtils.i("$TAG---download", mediaFile.fileName + " start download")
            }

            override fun onRealtimeDataUpdate(data: ByteArray, position: Long) {
                if (writeFailed) return
                try {
                    bos.write(data)
                    bos.flush()
                } catch (e: IOException) {
                    writeFailed = true
                    doErrorNext(entity)
                    LogPrinterUtils.i("$TAG---download", "write error" + e.message)
                }
            }

            override fun onProgress(total: Long, current: Long) {

            }

            // The upload runs on the IO dispatcher in viewModelScope, so the camera callback
            // returns without waiting for the network.
            override fun onFinish() {
                try {
                    fos.close()
                    bos.close()
                    if (writeFailed) return
                    LogPrinterUtils.i("$TAG---download", "${mediaFile.fileName}  download finish")

                    mViewModel?.viewModelScope?.launch(Dispatchers.IO) {
                        uploadMediaFile(localFile.absolutePath, entity, stsToken)
                    }

                } catch (e: IOException) {
                    if (!writeFailed) doErrorNext(entity)
                    LogPrinterUtils.i("$TAG---download", "close error$e")
                }
            }

            override fun onFailure(error: IDJIError) {
                try {
                    // Closing the buffered stream also closes the file stream underneath it.
                    bos.close()
                } catch (e: IOException) {
                    LogPrinterUtils.i("$TAG---download", "close error$e")
                }
                if (!writeFailed) doErrorNext(entity)
                LogPrinterUtils.i("$TAG---download", "download error$error")
            }
        })
    }

    /**
     * This runs on an IO coroutine. A missing local file counts as a failure. upload and url are
     * set only after the put call returns, and they are saved before the record is reported. Any
     * exception here routes the entry to doErrorNext and shows a toast.
     */
    fun uploadMediaFile(filePath: String, entity: MediaFileCache, stsToken: StsCredentialsDTO) {

        val mediaFile = File(filePath)

        if (!mediaFile.exists()) {
            doErrorNext(entity)
            LogPrinterUtils.e("$TAG---upload", "------>文件不存在:${filePath}")
            return
        }
        entity.download = true
        LogPrinterUtils.e("$TAG---upload", "------>开始上传:${filePath}")

        try {

            val key: String
            val fileUrl: String
            // With MinIO, the key is entity.fileName. With the other provider, the key is the
            // objectKey from the returned request, and the URL is presigned against the token's
            // bucket.
            if ("minio" == stsToken.provider) {
                key = entity.fileName

                MinIoOssHelper.getInstance().putObject(key, mediaFile, stsToken) { putObjectArgs, aLong ->
                }
                fileUrl = MinIoOssHelper.getInstance().generateUrl(key)
            } else {
                val request = OssAliHelper.getInstance()
                    .putObject(entity.fileName, filePath, stsToken){
                            putObjectArgs, aLong , bLong  ->
                }
                key = request.objectKey
                fileUrl =
                    OssAliHelper.getInstance().generatePresignedUrl(request.objectKey, stsToken.bucket)
            }

            entity.upload = true
            entity.url = fileUrl
            repMediaFile.update(entity)
            syncFileToService(filePath, key, entity, fileUrl)
        } catch (e: Exception) {
            doErrorNext(entity)
            e.toString()
            ToastUtil.showNormal("上传失败，请重试")
        }
    }


    /**
     * The record is reported only once every cache row sharing evRecordTime has a non-empty URL.
     * For example, if 2 of 3 rows have URLs, listUrls has size 2, not 3, so this only calls
     * doNext; the third upload then sends all 3 URLs. In the reporting branch, doNext runs inside
     * the response callback, so the next file waits for the backend's answer.
     */
    private fun syncFileToService(
        filePath: String, fileName: String, cache: MediaFileCache, fileUrl: String
    ) {
        mediaFileUploadQueue.remove(cache)
        //按照记录时间查询是否存在记录
        val evList = repMediaFile.findByEvidenceList(cache.evRecordTime)
        // Rows with an empty URL are mapped to null and dropped, which is what makes the size
        // comparison below detect rows that have not been uploaded.
        val listUrls = evList.mapNotNull {
            it.url.ifEmpty {
                null
            }
        }
        if (evList.isNotEmpty() && listUrls.size == evList.size) {
            // Records of type 5 are reported by eventId. All other types go through the batch
            // call, along with the record's start time (or the current time if it has none) and
            // the drone serial number.
            if (cache.evidenceRecord?.type == 5) {
                val paramMap = hashMapOf<String, Any>()
                paramMap["eventId"] = cache.evidenceRecord?.eventId ?: 0L
                paramMap["photoUrls"] = listUrls

                mViewModel!!.requestFileUpload(paramMap) {
                    // A non-null callback argument is treated as an error and gives status 3; a
                    // null argument gives status 2. The status is saved and posted on IO.
                    if (it !== null) {
                        LogPrinterUtils.e("$TAG---syncFileToService", "上传失败：$it")
                        cache.evidenceRecord?.uploadStatus = 3
                    } else {
                        cache.evidenceRecord?.uploadStatus = 2
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        val entity = cache.evidenceRecord
                        entity?.let {
                            repEvidenceRecord.update(it)
                            appViewModel.uploadPlateStatusEvent.postValue(it)
                        }
                    }
                    doNext(filePath)
                }

            } else {
                val paramMap = hashMapOf<String, Any>()
                paramMap["photoUrls"] = listUrls
                paramMap["uploadTime"] =
                    TimeUtils.millis2String(cache.evidenceRecord?.startTime ?: TimeUtils.getNowMills())
                paramMap["droneSn"] = AircraftCacheHelper.getInstance().droneSn
                mViewModel!!.requestBatchUpload(paramMap) {
                    if (it !== null) {
                        LogPrinterUtils.e("$TAG---syncFileToService", "上传失败：$it")
                        cache.evidenceRecord?.uploadStatus = 3
                    } else {
                        cache.evidenceRecord?.uploadStatus = 2
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        val entity = cache.evidenceRecord
                        Log.e("TAG", "requestBatchUpload2: ${entity?.uploadStatus}")
                        entity?.let {
                            repEvidenceRecord.update(it)
                            appViewModel.uploadPlateStatusEvent.postValue(it)
                        }

                    }
                    doNext(filePath)

                }
            }
            // This removal happens as soon as the request is issued, not when its response
            // arrives.
            appViewModel.uploadEvIdList.remove(cache.evRecordTime)
        } else {
            doNext(filePath)
        }
    }


    /**
     * The next entry is started before the local copy of the finished file is deleted.
     */
    private fun doNext(filePath: String) {
        doUploadFile()
        val mediaFile = File(filePath)
        if (mediaFile.exists()) {
            mediaFile.delete()
        }
    }


    /**
     * The failure status 3 is saved and posted on IO, while the chain moves on to the next entry
     * without waiting for that save.
     */
    fun doErrorNext(entity: MediaFileCache) {
        lifecycleScope.launch(Dispatchers.IO) {
            val e = entity.evidenceRecord
            e?.let {
                it.uploadStatus = 3
                repEvidenceRecord.update(it)
                appViewModel.uploadPlateStatusEvent.postValue(it)
            }
        }
        appViewModel.uploadEvIdList.remove(entity.evRecordTime)
        doUploadFile()
    }


    /**
     * The notification uses a minimum-importance channel on Android 8.0 and later, and is posted
     * with notify as ongoing. Tapping it opens SplashActivity. onDestroy cancels it through the
     * same notificationId.
     */
    private fun createNotificationForHigh() {
        val intent = Intent(this, SplashActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        val channelId = "event_channel_id"
        val channelName: CharSequence = "事件通知"
        val importance = NotificationManager.IMPORTANCE_MIN

        // Android 8.0：设置 channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.setShowBadge(true)
            notifyManager.createNotificationChannel(channel)
        }

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle("照片上传中")
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.logo)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setOngoing(true)
            .setDefaults(-1) // Notification.DEFAULT_ALL : 默认振动 + 铃声 + 灯光
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // 允许全屏 intent（锁屏时可尝试弹出）
            .setFullScreenIntent(pendingIntent, true)

        notifyManager.notify(notificationId, builder.build())
    }

}
