/*
 * Uploads a local file to Alibaba Cloud OSS using STS credentials and can then build a URL for an
 * object. Each putObject creates a new OSSClient from the token and keeps it in ossClient.
 * generatePresignedUrl later reads that client, so URLs come from the client of the most recent
 * upload. The upload runs synchronously and throws on failure.
 */
package com.tellevan.fusion5.fileoss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.tellevan.fusion5.App
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import com.tellevan.fusion5.util.LogPrinterUtils
import com.tellevan.fusion5.util.ToastUtil

class OssAliHelper {
    private var ossClient: OSSClient? = null

    @Throws(ClientException::class, ServiceException::class, Exception::class)
    fun putObject(
        fileName: String,
        localPath: String,
        stsToken: StsCredentialsDTO?,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): PutObjectRequest {
        // A token without credentials makes getOssClient show a toast and return null, which is
        // turned into an exception here, so the caller gets both the toast and a throw.
        val client = getOssClient(stsToken) ?: throw Exception("client为空")
        ossClient = client
        // The key is the prefix plus the file name: prefix docs and name a.pdf give docs/a.pdf.
        val objectKey = "${stsToken?.objectKeyPrefix}/$fileName"
        val put = PutObjectRequest(stsToken?.bucket, objectKey, localPath)
        val metadata = ObjectMetadata()
        // These headers set private access and standard storage class on the uploaded object.
        metadata.setHeader("x-oss-object-acl", "private")
        metadata.setHeader(
            "x-oss-storage-class",
            "Standard"
        )
        put.metadata = metadata
        put.progressCallback = progressCallback

        // Blocks until the upload ends, and progressCallback, if set, is invoked during this call.
        val result: PutObjectResult = client.putObject(put)
        LogPrinterUtils.d(TAG, "ETag: " + result.eTag)
        LogPrinterUtils.d(TAG, "RequestId: " + result.requestId)
        // Returns the request, not the result, so the ETag and request id are only logged.
        return put
    }

    private fun getOssClient(stsToken: StsCredentialsDTO?): OSSClient? {
        if (stsToken?.credentials == null) {
            ToastUtil.showNormal("上传失败,鉴权无效")
            return null
        }
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
            stsToken.credentials.accessKeyId,
            stsToken.credentials.accessKeySecret,
            stsToken.credentials.getSecurityToken()
        )
        // A fresh configuration is built per call: 10 s connect and socket timeouts, at most 2
        // concurrent requests and 1 retry after a failure.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 10 * 1000  // 连接超时
        conf.socketTimeout = 10 * 1000  // socket超时
        conf.maxConcurrentRequest = 2 // 最大并发请求数
        conf.maxErrorRetry = 1 // 失败后最大重试次数
        // Switches on SDK logging each time a client is built.
        OSSLog.enableLog() // 开启SDK日志
        return OSSClient(
            App.application,
            stsToken.endpoint,
            credentialProvider,
            conf
        )
    }

    fun generatePresignedUrl(objectPath:String, strBucket: String?): String {
        // Returns an empty string when no client has been built yet or no bucket is given.
        return if (ossClient != null && strBucket != null) {
            ossClient!!.presignPublicObjectURL(strBucket, objectPath)
        } else ""
    }

    /**
     * Created on first use of getInstance, so all callers share the same stored ossClient.
     */
    private object Holder {
        val instance = OssAliHelper()
    }

    companion object {
        val TAG = "OSS_http"

        @JvmStatic
        fun getInstance(): OssAliHelper = Holder.instance
    }

}
