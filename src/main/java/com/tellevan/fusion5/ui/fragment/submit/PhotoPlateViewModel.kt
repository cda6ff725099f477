/*
 * Lists recent photos from a drone camera's media list, groups them under evidence records by time
 * window, and moves the photos a user selects through download and then upload to object storage.
 * A selection flows from addUploadSelect to syncRequestDownLoadPhoto, which fetches a storage
 * token, then downloadFiles and downloadMediaFile, whose onFinish puts each finished file on
 * uploadQueue. The processUploadQueue loop takes queued files and hands them to syncPutImage, so
 * it must already be running for uploads to start. The stages share allDownloadFiles, the two
 * counters and stsToken. The download and upload flags are persisted through repository, and
 * cancelDownloadAndUpload and clearCacheInfo reset this state.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.media.ExifInterface
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.App
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.media.MediaSection
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import com.tellevan.fusion5.fileoss.MinIoOssHelper
import com.tellevan.fusion5.ui.fragment.submit.plate.PlatePhotoDTO
import com.tellevan.fusion5.util.DateUtil
import com.tellevan.fusion5.util.LogPrinterUtils
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.manager.datacenter.media.MediaFileFilter
import dji.v5.manager.datacenter.media.PullMediaFileListParam
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.DiskUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class PhotoPlateViewModel() : BaseViewModel() {
    

    val TAG = "PhotoPlateViewModel"
    /**
     * Progress text set only in downloadFiles. It shows the success count plus one over the total,
     * so 2 done of 5 reads "(3/5)".
     */
    val uploadTipsField = ObservableField("")
    /**
     * Posted by postErrorMsg with the message, or an empty string when the message is null.
     * clearCacheInfo also posts an empty string.
     */
    val uploadError = EventLiveData<String>()

    /**
     * Filled by onFinish after a clean download and drained by the processUploadQueue loop, whose
     * take() blocks while the queue is empty.
     */
    internal val uploadQueue = LinkedBlockingQueue<MediaFileCache>()
    /**
     * Files whose download has started but not finished. onFinish removes each one, and
     * cancelDownloadAndUpload stops those that remain.
     */
    internal val downloadTasks = mutableListOf<MediaFileCache>()
    val uploadTasks = hashMapOf<String, Job>()
    /**
     * Incremented once for each newly accepted file in downloadFiles.
     */
    internal val totalUploadCount = AtomicInteger(0)
    /**
     * Incremented only after putObject returns without throwing.
     */
    internal val uploadSuccessCount = AtomicInteger(0)
    /**
     * Files accepted for transfer and not yet uploaded or reported failed. It deduplicates
     * repeated selections with contains, and isUploadSuccess is true when it is empty.
     */
    internal val allDownloadFiles = mutableListOf<MediaFileCache>()
    var currentPageIndex = 0
    val mediaFileListData = EventLiveData<MutableList<MediaSection>>()
    val repository = RepositoryProvider.providerMediaFileCacheRepository(App.application)
    val evRepository = RepositoryProvider.providerEvidenceRecordRepository(App.application)
    //已选的任务文件
    val selectMissionFiles = hashMapOf<Long, ArrayList<MediaFileCache>>()

    /**
     * Holds the upload loop's coroutine. Each processUploadQueue call overwrites it.
     */
    private var job: Job? = null
    /**
     * Set by downloadFiles when new files arrive, and read later by each upload in syncPutImage.
     */
    private var stsToken: StsCredentialsDTO? = null


    /**
     * Only requests the camera's photo list. Success is ignored and a failure is shown as a toast.
     */
    fun init() {
        pullMediaFileListFromCamera(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
            }

            override fun onFailure(error: IDJIError) {
                ToastUtil.showNormal(error.description())
            }
        })
    }

    /**
     * The loop itself only does the EXIF read and launches a job for each file. syncPutImage
     * starts every upload in its own coroutine, so uploads can overlap.
     */
    fun processUploadQueue() {
        job = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                val item = uploadQueue.take()
                syncPutImage(item)
            }
        }

    }

    /**
     * An empty selection reports an error and stops. Otherwise each file's url is cleared and
     * files with an evidence record are grouped by its startTime; files without one are still
     * downloaded. onError(null) signals acceptance before the token request starts.
     */
    fun addUploadSelect(data: List<MediaFileCache>, onError: (String?) -> Unit) {
        if (data.isEmpty()) {
            onError("请选中照片后点击上传")
            return
        }

        for (fileCache in data) {
            fileCache.url = ""
            val evidenceRecord = fileCache.evidenceRecord
            if (evidenceRecord != null) {
                if (selectMissionFiles[evidenceRecord.startTime] == null) {
                    val list = arrayListOf<MediaFileCache>(fileCache)
                    selectMissionFiles[evidenceRecord.startTime] = list
                } else {
                    val mediaFileCaches = selectMissionFiles[evidenceRecord.startTime]!!
                    if (!mediaFileCaches.contains(fileCache)) {
                        mediaFileCaches.add(fileCache)
                    }
                }
            }
        }
        onError(null)
        syncRequestDownLoadPhoto(data)
    }

    /**
     * Reads the SDK's media list off the main thread and keeps photos dated no earlier than the
     * day before today. Files named "_t.jpg" and MP4 files are dropped, flags already stored in
     * repository are merged in, and the files are sorted newest first and inserted. Files are then
     * matched to evidence records from the last 24 hours.
     */
    fun convertMediaFileListDataToMediaSectionAndFlushData(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val mediaFileListData = MediaDataCenter.getInstance().mediaManager.mediaFileListData
            Log.i(TAG, "总数量:" + mediaFileListData.data.size)
            val mediaSections = ArrayList<MediaSection>()
            val nowDay = DateUtil.getDay(TimeUtils.getNowMills()) - 1
            val filter =
                mediaFileListData.data.filter { DateUtil.getDay(Date(it.date.year - 1900,it.date.month - 1,it.date.day).time) >= nowDay }
            val filter1 = filter.filter { it.fileName.lowercase().let { name -> !(name.contains("_t.jpg") || it.fileType == MediaFileType.MP4) } }
            val mediaFileCaches =
                filter1.map {
                    val cache =
                        repository.findById(it.fileIndex, it.fileName)
                    val currentTimeMillis =
                        DateUtil.dateTimeToMillis(it.date)
                    // The !! throws if dateTimeToMillis returns null for a file's date.
                    val mediaFileCache = MediaFileCache(it.fileIndex, it.fileName, it.fileType, currentTimeMillis!!)
                    mediaFileCache.mediaFile = it
                    // Restores the stored url and flags, so a file keeps its transfer state when
                    // the list is rebuilt.
                    if (cache != null) {
                        mediaFileCache.url = cache.url
                        mediaFileCache.download = cache.download
                        mediaFileCache.upload = cache.upload
                    }
                    mediaFileCache
                }
            val mediaFileCachesReversed = mediaFileCaches.sortedByDescending { it.createTime }.toMutableList()
            repository.insertOrIgnoreAll(mediaFileCachesReversed)
            val hours24 =
                DateUtil.get24hours(TimeUtils.getNowMills())!!
            val records =
                evRepository.queryRecordsByTime(hours24, 0)
            val size = mediaFileCachesReversed.size
            var index = 0

            // Merge walk that assumes records arrive newest first, like the files. With files at
            // 50, 40, 30 and 20 and records [35,45] then [15,25], the first record skips 50, takes
            // 40 and stops at 30. The second record starts at 30, skips it and takes 20. A file
            // passed over is never offered to a later record.
            for (e in records) {

                val tempList = arrayListOf<MediaSection>()
                var startIndex = index
                while (startIndex < size) {

                    // Files are in descending order, so the first file older than this record's
                    // start ends its window.
                    if (mediaFileCachesReversed[startIndex].createTime < e.startTime) break
                    val mediaInfo = mediaFileCachesReversed[startIndex]
                    if (mediaInfo.createTime >= e.startTime && mediaInfo.createTime <= e.endTime) {

                        mediaInfo.evidenceRecord = e
                        tempList.add(MediaSection(false, mediaInfo))
                    }

                    startIndex++
                }
                // The next record resumes after the files this one consumed.
                index = startIndex
                // Emits a header row labelled with the latest photo time, followed by its photo
                // rows. The header holds a copy of the photo list, and that time is stored on the
                // record as photoTime.
                if (tempList.size >= 1) {
                    val collectionList = tempList.map { it.`object` as MediaFileCache }
                    val times =
                        collectionList.maxOfOrNull { it.createTime }
                    val maxTime = times ?: 0L
                    e.photoTime = maxTime
                    val millis2String =
                        TimeUtils.millis2String(maxTime, "MM-dd HH:mm:ss")
                    val section = MediaSection(true, millis2String)
                    section.mediaList = ArrayList(collectionList)
                    section.evidenceRecord = e
                    mediaSections.add(section)
                    mediaSections.addAll(tempList)
                }
            }

            // postValue is used because this runs on an IO thread.
            this@PhotoPlateViewModel.mediaFileListData.postValue(mediaSections)

        }

    }


    fun pullMediaFileListFromCamera(callbacks: CommonCallbacks.CompletionCallback) {
        // Asks the camera for photos only, up to 200 of them.
        val param = PullMediaFileListParam.Builder().filter(MediaFileFilter.PHOTO).count(200).build()
        MediaDataCenter.getInstance().mediaManager.pullMediaFileListFromCamera(param, callbacks)
    }






   fun syncRequestDownLoadPhoto(fileCaches: List<MediaFileCache>){
       // On token success the files go to downloadFiles. On failure the error is posted with a
       // null bean, so no file is removed from allDownloadFiles.
       request({ ApiRepository.requestFileCloudToken() },{downloadFiles(fileCaches, it)},{postErrorMsg(it.errorMsg, null)})

   }


    /**
     * Files already in allDownloadFiles are skipped. If nothing is new the method returns before
     * replacing stsToken. New files are marked downloading in repository and then downloaded one
     * after another, because each downloadMediaFile call suspends until its listener finishes.
     */
    private fun downloadFiles(fileCaches: List<MediaFileCache>, stsToken: StsCredentialsDTO) {
        val newFile = mutableListOf<MediaFileCache>()
        fileCaches.forEach {
            if (!allDownloadFiles.contains(it)) {
                allDownloadFiles.add(it)
                downloadTasks.add(it)
                newFile.add(it)
                totalUploadCount.incrementAndGet()

            }
        }
        if (newFile.isEmpty()) return
        this.stsToken = stsToken
        uploadTipsField.set("上传进度 (${uploadSuccessCount.get() + 1}/${totalUploadCount.get()})")
        viewModelScope.launch(Dispatchers.IO) {
            newFile.forEach {
                it.download = true
                it.upload = false
                repository.update(it)
            }
            val dir: File
            // Creates the cache directory before any download opens an output stream.
            dir = File(DiskUtil.getExternalCacheDirPath(ContextUtil.getContext(), "/cache"))
            if (!dir.exists()) {
                dir.mkdirs()
            }


            newFile.forEach {
                downloadMediaFile(it, stsToken)
            }
        }


    }

    /**
     * Suspends until the SDK reports finish or failure. It returns true only when every chunk was
     * written. Any older file at the target path is deleted so chunks are appended to an empty
     * file, and each chunk is flushed as it arrives.
     */
    suspend fun downloadMediaFile(it: MediaFileCache, stsToken: StsCredentialsDTO): Boolean = suspendCoroutine { continuation ->
        val mediaFile = it.mediaFile
        val folder = DiskUtil.getExternalCacheDirPath(ContextUtil.getContext(), "cache/${mediaFile?.fileName}")
        val file = File(folder)
        if (file.exists()) {
            file.delete()
        }
        val fileos = FileOutputStream(file)
        val bos = BufferedOutputStream(fileos)
        // Captured by the listener and read in onFinish. A failed write does not stop later chunks
        // from being attempted.
        var writeError: IOException? = null
        if (mediaFile != null) {
            // Offset 0 pulls the original file from its beginning.
            mediaFile.pullOriginalMediaFileFromCamera(0, object : MediaFileDownloadListener {
                override fun onStart() {
                    LogUtils.d("pullOriginalMediaFileFromCamera  onStart")
                }

                override fun onProgress(total: Long, current: Long) {

                }

                override fun onRealtimeDataUpdate(bytes: ByteArray, position: Long) {
                    try {
                        bos.write(bytes, 0, bytes.size)
                        bos.flush()
                    } catch (e: IOException) {
                        writeError = e
                        LogUtils.e("onRealtimeDataUpdate:" + e.message)
                    }
                }

                override fun onFinish() {
                    // Moves the file from the download list to the upload queue, with localPath
                    // set first because syncPutImage reads it. A file with a failed write is
                    // incomplete, so it is reported like a failed download instead.
                    downloadTasks.remove(it)
                    // Copied into a local val because the captured var cannot be smart-cast to
                    // non-null.
                    val failed = writeError
                    if (failed == null) {
                        it.localPath = folder
                        uploadQueue.put(it)
                    } else {
                        postErrorMsg(failed.message, it)
                    }
                    LogUtils.d("队列长队:${appViewModel.uploadQueue.size}")
                    try {
                        fileos.close()
                        bos.close()
                    } catch (e: IOException) {
                        LogUtils.e(TAG + javaClass.simpleName, "close error" + e)
                    }finally {
                        // Resuming in finally lets the sequential download loop continue even if
                        // closing the streams throws.
                        continuation.resumeWith(Result.success(failed == null))
                    }


                }

                override fun onFailure(djiError: IDJIError?) {
                    // The file leaves allDownloadFiles, so an error does not keep isUploadSuccess
                    // false.
                    postErrorMsg(djiError?.description(), it)
                    LogUtils.e("pullOriginalMediaFileFromCamera error:$djiError")
                    continuation.resumeWith(Result.success(false))
                }
            })
        }

    }

    /**
     * True before any selection and after every accepted file has either uploaded or been reported
     * through postErrorMsg.
     */
    val isUploadSuccess: Boolean get() {
        return allDownloadFiles.isEmpty()
    }

    /**
     * A missing local file is logged and skipped, and it stays in allDownloadFiles. A
     * FocalLengthIn35mmFilm tag of 29 or more sets pType to 1 and any other value sets 0, so "24"
     * gives 0, "35" gives 1 and unparseable text gives 0. When the tag is absent pType is left
     * unchanged.
     */
    private fun syncPutImage(bean: MediaFileCache) {
        if (!File(bean.localPath!!).exists()) {
            LogUtils.e("------>文件不存在:${bean.localPath!!}")
            return
        }
        val exif =
            ExifInterface(bean.localPath!!)

        val pType = exif.getAttribute("FocalLengthIn35mmFilm")
        if (pType != null) {
            bean.pType = if ((pType.toIntOrNull() ?: 0) >= 29) 1 else 0
        }
        val file = File(bean.localPath!!)
        LogPrinterUtils.e(TAG,"------>开始上传:${bean.localPath}")
        // CoroutineStart.ATOMIC means the job cannot be cancelled before it begins running.
        val uploadJob = viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.ATOMIC) {
            runCatching {
                try {
                    // The object name is prefixed with createTime, so equal file names from
                    // different shots map to different objects.
                    val fileName = "${bean.createTime}-${bean.fileName}"
                    MinIoOssHelper.getInstance().putObject(fileName, file, stsToken) { p0, p1 ->
                    }
                    uploadSuccessCount.incrementAndGet()
                    totalUploadCount.get()
                    bean.upload = true
                    bean.url = MinIoOssHelper.getInstance().generateUrl(fileName)
                    allDownloadFiles.remove(bean)
                    repository.update(bean)




                } catch (e: Exception) {
                    LogUtils.e("异常信息:$e")
                    postErrorMsg(e.toString(), bean)
                }
            }

        }
        // Keyed by fileName, so a later upload of the same name replaces the stored job.
        // cancelDownloadAndUpload also uses this key to find the stored row.
        uploadTasks[bean.fileName] = uploadJob
    }

    /**
     * A null list does nothing. Otherwise each entry is written to repository on an IO thread.
     */
    fun updateSucessMeidaCace(caches: List<MediaFileCache>?) {
        if (caches == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            caches.forEach {
                repository.update(it)
            }
        }
    }

    /**
     * Resets the queues, counters and task maps without cancelling running jobs or clearing
     * selectMissionFiles.
     */
    fun clearCacheInfo() {
        allDownloadFiles.clear()
        downloadTasks.clear()
        uploadTasks.clear()
        totalUploadCount.set(0)
        uploadSuccessCount.set(0)
        uploadQueue.clear()
        uploadError.postValue("")
    }

    /**
     * Works on a copy of downloadTasks because onFinish may remove entries while the loop runs. If
     * any stored row is missing, return@launch ends the coroutine, and the remaining files, the
     * reset and the callback are all skipped.
     */
    fun cancelDownloadAndUpload(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val copyOf = mutableListOf<MediaFileCache>()
            copyOf.addAll(downloadTasks)
            for (e in copyOf) {
                //取消下载
                val bean = repository.findById(e.id, e.fileName) ?: return@launch
                bean.download = false
                bean.upload = false
                repository.update(bean)
                e.mediaFile?.stopPullOriginalMediaFileFromCamera(object :CommonCallbacks.CompletionCallback{
                    override fun onSuccess() {
                    }

                    override fun onFailure(error: IDJIError) {
                        LogUtils.d("取消下载失败 ：${e.fileName},${error.description()}")

                    }
                })
            }
            // Cancels each still-active upload job and clears both stored flags for its file name.
            val iterator = uploadTasks.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val name = entry.key
                val value = entry.value
                //取消上传
                if (value.isActive) value.cancel()
                val bean = repository.findByFileName(name)
                    ?: return@launch
                bean.download = false
                bean.upload = false
                repository.update(bean)
            }
            // The reset and the callback run on the main thread.
            withContext(Dispatchers.Main){
                clearCacheInfo()
                selectMissionFiles.clear()
                callback()
            }


        }
    }

    /**
     * Removing the bean lets isUploadSuccess become true once the remaining files settle.
     */
    internal fun postErrorMsg(msg: String?, bean: MediaFileCache?) {
        if (bean != null) {
            allDownloadFiles.remove(bean)
        }
        uploadError.postValue(msg ?: "")
    }
    fun requestAddMissionReport(ev: EvidenceRecord, time: Long, imgList: List<PlatePhotoDTO>, success:()->Unit) {

    }



    /**
     * Resets transfer state when the view model is discarded. The camera media manager is released
     * only by destroy.
     */
    override fun onCleared() {
        super.onCleared()
        clearCacheInfo()
    }

    fun destroy(){
        // Removes the media list listeners and releases the SDK media manager. The owner must call
        // this explicitly, since onCleared does not.
        MediaDataCenter.getInstance().mediaManager.removeAllMediaFileListStateListener()
        MediaDataCenter.getInstance().mediaManager.release()
    }

}
