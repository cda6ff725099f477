/*
 * Manages the drone-capture evidence flow for a plate record, which has three parts. It turns a
 * record's photo index string into media cache rows, stores them and posts them to observers. It
 * creates the plate event on the server. It uploads the matching screenshots to object storage,
 * reports each upload, closes the pilot capture and submits the image list. Uploading first gets
 * STS credentials, which are cached in stsToken after the first success and reused. The running
 * upload is kept in uploadJob so onCleared can cancel it, and start and cancel requests report
 * through tipsEventData.
 */
package com.tellevan.fusion5.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.App
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.config.AppConfig
import com.tellevan.fusion5.entity.db.MediaFileCacheRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.flight.LocateData
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.upload.CloudUploadParam
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import com.tellevan.fusion5.fileoss.MinIoOssHelper
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request
import com.tellevan.fusion5.util.requestSuspend
import dji.sdk.keyvalue.value.camera.MediaFileType
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PlateDownloadViewModel : BaseViewModel() {
    val screenShotDir: String = AppConfig.getScreenShotDir()
    private var stsToken: StsCredentialsDTO? = null;
    var uploadJob: Job? = null

    val TAG: String = "PlateDownloadViewModel"
    /**
     * Receives the newest-first list built by pullMediaFileListFromCamera after it has been
     * stored.
     */
    val uploadServie = EventLiveData<List<MediaFileCache>>()

    val tipsEventData = EventLiveData<String>()
    val uploadError = EventLiveData<String>()

    val repository: MediaFileCacheRepository by lazy {
        RepositoryProvider.providerMediaFileCacheRepository(App.application)
    }

    /**
     * Acts only as a gate: pullMediaFileListFromCamera does nothing while this list is empty and
     * clears it when it runs, so a second call finds it empty and returns until entries are added
     * again.
     */
    val takePhotoList = arrayListOf<Int>()

    fun pullMediaFileListFromCamera(evidenceRecord: EvidenceRecord) {
        if (takePhotoList.size == 0) {
            return
        }
        takePhotoList.clear()
        viewModelScope.launch(Dispatchers.IO) {
            val mediaList = mutableListOf<MediaFileCache>();
            // Each "-"-separated piece must have a numeric part after its first dot. For example,
            // "a.5000" gives createTime 5000 and the first constructor argument 5000 / 1000 = 5. A
            // piece that fails to parse throws inside this IO coroutine, and nothing is stored.
            evidenceRecord.photoIndexList.split("-").forEach {
                val createTime = it.substringAfter(".").toLong()
                val mf = MediaFileCache(
                    (createTime / 1000).toInt(),
                    it,
                    MediaFileType.JPEG, createTime
                )
                mf.evRecordTime = evidenceRecord.startTime
                mf.evidenceRecord = evidenceRecord
                mediaList.add(mf)
            }

            // Sorted newest first, so last() is the oldest capture.
            val datas = mediaList.sortedByDescending { m -> m.createTime }.toMutableList()
            if (datas.size > 0) {
                repository.insertOrIgnoreAll(datas)
                // postValue is used because this runs on the IO dispatcher.
                uploadServie.postValue(datas)
            }
        }
    }

    private fun postErrorMsg(error: String?, mediaFile: MediaFileCache?) {
        // A null error is posted as an empty string, so observers always get a non-null value.
        uploadError.postValue(error ?: "");
    }

    override fun onCleared() {
        super.onCleared()
        uploadJob?.let {
            if (it.isActive) it.cancel()
        }
    }


    fun createPlateEvent(data: List<MediaFileCache>, evidenceRecord: EvidenceRecord) {
        val params = hashMapOf<String, Any>()
        //无人机sn
        params["droneSn"] = AircraftCacheHelper.getInstance().droneSn
        //违章代码
        val vioCode = evidenceRecord.viocode;
        //车牌号
        val plateNbr = evidenceRecord.plateNbr
        params["vioCode"] = vioCode
        params["licensePlate"] = plateNbr
        //飞机定位
        val locateData = AircraftHelper.getInstance().attitudeData.locateData
        // Without a location fix, both coordinates are sent as the string "0".
        params["longitude"] = (locateData?.gpsLon?:"0").toString()
        params["latitude"] = (locateData?.gpsLat?:"0").toString()

        //违章代码含1039时为1，否则为0
        params["strictControl"] = if (evidenceRecord.viocode.contains("1039")) 1 else 0
        //抓拍时间
        params["captureTime"] = TimeUtils.millis2String(data.last().createTime)
        params["lddm"] = evidenceRecord.getLDDM();
        params["wfdd"] = evidenceRecord.getWFDD();
        params["wfdz"] = evidenceRecord.getWFDZ();
        params["plateType"] = evidenceRecord.plateTypeCodeStr();

        request({ ApiClient.getApiServiceRetrofit().requestCreatePlateEvent(params) }, {
            // The created event id is written back onto the record, and failures go to
            // uploadError.
            evidenceRecord.eventId = it.eventId;
        }, {
            postErrorMsg(it.errorMsg, null);
        })
    }

    fun uploadPic(data: List<MediaFileCache>, onResult: (Boolean, String?) -> Unit) {
        // If no token is cached or can be fetched, this reports failure through onResult and never
        // starts a job.
        requestFileCloudToken { stsToken ->
            if (stsToken == null) {
                onResult.invoke(false, "ststoken获取失败")
                return@requestFileCloudToken
            }
            this.stsToken = stsToken;
            uploadJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val droneSn = AircraftCacheHelper.getInstance().droneSn
                    val attitude = AircraftHelper.getInstance().attitudeData
                    val location = attitude.locateData ?: LocateData()
                    // Location and serial number are read once, before the uploads, and are reused
                    // for the end request.
                    val params = hashMapOf(
                        "longitude" to location.gpsLon,
                        "latitude" to location.gpsLat,
                        "pilotSn" to droneSn
                    )
                    // Inside coroutineScope, one failed async upload cancels the others and
                    // rethrows into the catch below. A file missing on disk just returns null and
                    // leaves that item's cloudParam untouched.
                    coroutineScope {
                        data.map { m ->
                            val localFile = File(screenShotDir, "${m.fileName}.jpg");
                            async {
                                uploadMediaFile(localFile, m, this@PlateDownloadViewModel.stsToken!!)
                            }
                        }.awaitAll();
                    }
                    // End-pilot runs only after every upload finishes, and the image list is sent
                    // only after end-pilot succeeds.
                    requestSuspend { ApiClient.getApiServiceRetrofit().requestEndByPilot(params) }
                    // Only items whose upload callback gave a response carry a cloudParam, so
                    // skipped or empty items drop out here.
                    val images = data.mapNotNull {
                        return@mapNotNull it.cloudParam
                    }
                    val imagesParams = hashMapOf("pilotSn" to droneSn, "images" to images)
                    requestSuspend { ApiClient.getApiServiceRetrofit().requestEvidenceImages(imagesParams) }
                    // Success is reported before the local screenshots are deleted, and onResult
                    // runs on the IO thread.
                    onResult(true, null);
                    data.map { m ->
                        val localFile = File(screenShotDir, "${m.fileName}.jpg");
                        if (localFile.exists()) {
                            localFile.delete()
                        }
                    }
                } catch (e: Exception) {
                    // A cancelled job, for example from onCleared, ends silently without calling
                    // onResult.
                    if (e is CancellationException) {
                        return@launch;
                    }
                    onResult.invoke(false, "取证失败:${e.message}")
                }
            }
        }
    }

    private suspend fun uploadMediaFile(
        file: File,
        entity: MediaFileCache,
        stsToken: StsCredentialsDTO
    ): String? {
        // A missing screenshot is not an error: the item simply gets no URL or cloud parameters.
        if (!file.exists()) {
            return null;
        }
        LogUtils.dTag(TAG + "---upload", "------>开始上传:" + file.absolutePath);

        try {
            val fileName = "${entity.fileName}.jpg"

            // The progress callback is ignored, so only completion or an exception matters.
            MinIoOssHelper.getInstance().putObject(
                fileName,
                file,
                stsToken
            ) { _, _ ->
            }
            val uploadedUrl: String =
                MinIoOssHelper.getInstance().generateUrl(fileName)
            entity.upload = true
            entity.url = uploadedUrl
            // The row is marked uploaded and saved before the server callback, so it stays marked
            // even if the callback then fails.
            repository.update(entity);
            //通知完成
            val body = hashMapOf<String, Any>()
            val md5 = EncryptUtils.encryptMD5File2String(file)
            body["fingerprint"] = md5
            body["name"] = fileName
            // The object key joins the credential's prefix and the file name with "/".
            body["objectKey"] = stsToken.objectKeyPrefix + "/" + fileName;
            val droneSn = AircraftCacheHelper.getInstance().droneSn;
            body["sn"] = droneSn;
            val cloudRes = requestSuspend {
                ApiClient.getApiServiceRetrofit().uploadCallback(
                    body
                )
            }
            // cloudParam stays null when the callback returns no data.
            entity.cloudParam = cloudRes?.let { CloudUploadParam(it, entity.url, entity.createTime) }
            return uploadedUrl;
        } catch (e: Exception) {
            // Rethrowing after the toast is what lets awaitAll in uploadPic fail the whole batch.
            ToastUtil.showNormal("上传失败，请重试")
            throw e;
        }
    }

    fun requestFileCloudToken(success: (StsCredentialsDTO?) -> Unit) {
        var stsToken = this.stsToken
        // A cached token is returned directly, and no expiry check is made.
        if (stsToken != null) {
            success(this.stsToken)
            return;
        }
        request({
            ApiRepository.requestFileCloudToken()
        }, { data ->
            success.invoke(data)
        }, {
            // success(null) on failure lets uploadPic end with an error result instead of waiting.
            success(null)
            ToastUtil.showNormal("获取文件授权失败")
        })
    }

    //开始取证
    fun requestStartByPilot(type: Int) {
        val droneSn = AircraftCacheHelper.getInstance().droneSn
        // Types 1 and 2 map to themselves, and 0 and any other value map to 3.
        val model = when (type) {
            1 -> {
                1
            }

            2 -> {
                2
            }

            0 -> {
                3
            }

            else -> {
                3
            }
        }
        val body = hashMapOf("model" to model, "pilotSn" to droneSn)
        request({ ApiClient.getApiServiceRetrofit().requestStartByPilot(body) }, {
            tipsEventData.postValue("开始取证")
        }, {
            tipsEventData.postValue("开始取证失败")
        })
    }

    //取消取证
    fun requestCancelByPilot() {
        val droneSn = AircraftCacheHelper.getInstance().droneSn;
        // A failed cancel request is ignored, and no tip is posted.
        request({ ApiClient.getApiServiceRetrofit().requestCancelByPilot(droneSn) }, {
            tipsEventData.postValue("未检测到取证素材，任务已取消")
        }, {
        })
    }
}
