/*
 * Uploads files to an S3-compatible MinIO store through the AWS SDK, using the temporary STS
 * credentials passed in with each upload. putObject builds a fresh client from the token, and that
 * step also records the endpoint and bucket path that generateUrl later joins into an object
 * address. generateUrl therefore reflects the most recent putObject and should be called after it.
 * All clients share one ClientConfiguration and one UrlHttpClient created with the singleton.
 */
package com.tellevan.fusion5.fileoss

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.event.ProgressListener
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.PutObjectRequest
import com.amazonaws.services.s3.model.PutObjectResult
import com.amazonaws.ClientConfiguration
import com.amazonaws.http.UrlHttpClient
import com.tellevan.fusion5.entity.upload.CredentialsDTO
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import java.io.File

class MinIoOssHelper {
    private var s3: AmazonS3? = null
    private var minioBaseUrl = ""
    private var minioBucketName = ""
    /**
     * It is assigned in init, and httpClient's initializer below reads it. Property initializers
     * and init blocks run top to bottom, so this order must be kept.
     */
    private val clientConfiguration: ClientConfiguration

    init {
        clientConfiguration = ClientConfiguration()
    }
    private val httpClient = UrlHttpClient(clientConfiguration)

    /**
     * Builds a new client on every call and overwrites minioBaseUrl and minioBucketName, so
     * generateUrl reflects the token of the latest putObject. Synchronized so that parallel uploads
     * each get the client they built, with its endpoint set.
     */
    @Synchronized
    private fun getS3Client(stsToken: StsCredentialsDTO?): AmazonS3 {
        minioBaseUrl = stsToken?.endpoint ?: ""
        // Bucket and prefix are joined into one path: bucket media with prefix uploads gives
        // media/uploads, which generateUrl places after the endpoint.
        minioBucketName = "${stsToken?.bucket}/${stsToken?.objectKeyPrefix}"
        val credentialsDTO: CredentialsDTO? = stsToken?.credentials
        // The SDK asks for each credential through this anonymous object, which reads the fields
        // from the DTO at the time of each call.
        val credentials: AWSSessionCredentials = object : AWSSessionCredentials {
            override fun getSessionToken(): String? {
                return credentialsDTO?.securityToken
            }

            override fun getAWSAccessKeyId(): String? {
                return credentialsDTO?.accessKeyId
            }

            override fun getAWSSecretKey(): String? {
                return credentialsDTO?.accessKeySecret
            }
        }
        // The region is fixed. The setEndpoint call right after it decides where requests are
        // actually sent.
        s3 = AmazonS3Client(
            credentials,
            Region.getRegion(Regions.CN_NORTH_1),
            clientConfiguration,
            httpClient
        )

        s3!!.setEndpoint(stsToken?.endpoint)
        return s3!!
    }

    fun generateUrl(objectPath:String): String {
        // With endpoint E, bucket path media/uploads and object a.png, this gives
        // E/media/uploads/a.png.
        return "${minioBaseUrl}/$minioBucketName/$objectPath"
    }

    @Throws(AmazonClientException::class, AmazonServiceException::class)
    fun putObject(objectPath: String, file: File, stsToken: StsCredentialsDTO?, progress : (String,
                                                                                            Int) -> Unit): PutObjectResult {
        return getS3Client(stsToken).putObject(
            PutObjectRequest(
                "${stsToken?.bucket}/${stsToken?.objectKeyPrefix}",
                objectPath,
                file
            )
            .withGeneralProgressListener(object : ProgressListener {
                // Running total for this one request, because each ProgressEvent carries only the
                // bytes moved since the previous event. For a 200-byte file, events of 50 and 100
                // bytes report 25 and then 75. An empty file reports 100.
                var transferedbytes = 0L
                override fun progressChanged(progressEvent: ProgressEvent) {
                    transferedbytes += progressEvent.bytesTransferred
                    val upPercent: Int = if (file.length() > 0) (transferedbytes * 100 / file.length()).toInt() else 100
                        progress(file.name, upPercent)
                }
            })
        )
    }

    /**
     * Created on first use of getInstance, so all callers share the stored endpoint and bucket
     * path.
     */
    private object Holder {
        val instance = MinIoOssHelper()
    }

    companion object {
        val TAG = "OSS_http"

        @JvmStatic
        fun getInstance(): MinIoOssHelper = Holder.instance
    }

}
