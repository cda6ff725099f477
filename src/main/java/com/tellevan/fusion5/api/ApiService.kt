/*
 * Declares every backend endpoint as a Retrofit method, which ApiClient turns into a proxy that
 * builds each HTTP request from the annotations. Paths have no leading slash, so Retrofit resolves
 * them under the base URL's path, and each method sends a NeedToken header set to true or false.
 * All methods except getNewToken are suspend functions that return the parsed body directly. On a
 * non-2xx status they throw Retrofit's HttpException instead of returning a value. getNewToken
 * returns a Call that the caller must run with execute() or enqueue() itself.
 */
package com.tellevan.fusion5.api

import com.tellevan.fusion5.account.SkCloudUserInfo
import com.tellevan.fusion5.account.TokenInfo
import com.tellevan.fusion5.entity.account.Avatar
import com.tellevan.fusion5.entity.account.ForgetPasswordDTO
import com.tellevan.fusion5.entity.account.LoginDTO
import com.tellevan.fusion5.entity.account.RegisterDTO
import com.tellevan.fusion5.entity.account.RsaDTO
import com.tellevan.fusion5.entity.account.UserInfoVo
import com.tellevan.fusion5.entity.base.BasePageResult
import com.tellevan.fusion5.entity.flight.FlyRecordAppParamDTO
import com.tellevan.fusion5.entity.sn.DroneDetailInfo
import com.tellevan.fusion5.entity.update.AppVersionVo
import com.tellevan.fusion5.entity.upload.CloudUploadDto
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import com.tellevan.fusion5.ui.fragment.submit.plate.AccidentDetailVo
import com.tellevan.fusion5.ui.fragment.submit.plate.AccidentVo
import com.tellevan.fusion5.ui.fragment.submit.plate.CreatePlateEventDTO
import com.tellevan.fusion5.ui.fragment.submit.plate.DangerDetailVo
import com.tellevan.fusion5.ui.fragment.submit.plate.DangerVo
import com.tellevan.fusion5.ui.fragment.submit.plate.IllegalDetailVo
import com.tellevan.fusion5.ui.fragment.submit.plate.IllegalVo
import com.tellevan.fusion5.ui.fragment.submit.plate.TrafficCodeVo
import com.tellevan.fusion5.ui.fragment.submit.plate.TrafficInfoVo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    @POST("manage-api/manage/auth/refresh-token")
    @Headers("NeedToken:true")
    fun getNewToken(@Query("refreshToken") refreshToken: String): Call<ApiResponse<TokenInfo>>

    @GET("admin-api/base/admin/live/getAgoraToken/{sn}")
    @Headers("NeedToken:true")
    suspend fun requestAgoraToken(@Path("sn") sn: String): ApiResponse<String>

    @GET("admin-api/base/admin/live/stopRecord/{id}/{droneId}")
    @Headers("NeedToken:true")
    suspend fun requestStopRecord(@Path("id") id: String, @Path("droneId") droneId: String): ApiResponse<Any>

    @POST("manage-api/manage/auth/logout")
    @Headers("NeedToken:true")
    suspend fun requestLogout(): ApiResponse<Any>

    @GET("manage-api/manage/auth/send-forget-code-sms/{mobile}")
    @Headers("NeedToken:false")
    suspend fun sendCode(@Path("mobile") mobile: String): ApiResponse<Any>

    @POST("app-api/app/user/reset-password")
    @Headers("NeedToken:false")
    suspend fun forgetPass(@Body loginDTO: ForgetPasswordDTO): ApiResponse<String>

    @GET("admin-api/system/auth/get-sm2-keys")
    @Headers("NeedToken:false")
    suspend fun requestRsa(): ApiResponse<RsaDTO>

    @POST("admin-api/system/auth/pilot-login")
    @Headers("NeedToken:false")
    suspend fun requestEncryptLogin(@Body loginDTO: LoginDTO): ApiResponse<TokenInfo>

    @POST("auth/register")
    @Headers("NeedToken:false")
    suspend fun register(@Body registerDTO: RegisterDTO): ApiResponse<Any>

    @PUT("api/authority/user/avatar")
    @Headers("NeedToken:true")
    suspend fun requestEditAvatar(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Avatar>

    @GET("admin-api/base/DL/info/getDetailLocation")
    @Headers("NeedToken:true")
    suspend fun queryDetailLocation(@Query("DLInfo") DLInfo: String, @Query("LDInfo") LDInfo: String): ApiResponse<List<String>>

    @POST("app-api/base/traffic/violation/create-event")
    @Headers("NeedToken:true")
    suspend fun requestCreatePlateEvent(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<CreatePlateEventDTO>

    @POST("app-api/base/traffic/violation/batch-upload")
    @Headers("NeedToken:true")
    suspend fun requestBatchUpload(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/system/auth/pilot-create-sk-cloud-user")
    @Headers("NeedToken:true")
    suspend fun requestCreteSk(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SkCloudUserInfo>

    @POST("app-api/base/traffic/violation/bind-photos")
    @Headers("NeedToken:true")
    suspend fun requestBindPhoto(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/fly/device/drone/access")
    @Headers("NeedToken:true")
    suspend fun requestUploadDroneData(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    @POST("admin-api/traffic/illegal/pilotPage")
    @Headers("NeedToken:true")
    suspend fun requestIllegalPage(@Body map: Map<String, @JvmSuppressWildcards Any>): BasePageResult<IllegalVo>

    @POST("admin-api/traffic/danger/pilotPage")
    @Headers("NeedToken:true")
    suspend fun requestDangerPage(@Body map: Map<String, @JvmSuppressWildcards Any>): BasePageResult<DangerVo>

    @POST("admin-api/traffic/accident/pilotPage")
    @Headers("NeedToken:true")
    suspend fun requestAccidentPage(@Body map: Map<String, @JvmSuppressWildcards Any>): BasePageResult<AccidentVo>

    @POST("admin-api/traffic/illegal/deleteBatch")
    @Headers("NeedToken:true")
    suspend fun requestDelIllegal(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/traffic/danger/deleteBatch")
    @Headers("NeedToken:true")
    suspend fun requestDelDanger(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/traffic/accident/deleteBatch")
    @Headers("NeedToken:true")
    suspend fun requestDelAccident(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/traffic/illegal/update")
    @Headers("NeedToken:true")
    suspend fun requestIllegalUpdate(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/traffic/danger/update")
    @Headers("NeedToken:true")
    suspend fun requestDangerUpdate(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/traffic/accident/update")
    @Headers("NeedToken:true")
    suspend fun requestAccidentUpdate(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("admin-api/traffic/illegal/details/{illegalId}")
    @Headers("NeedToken:true")
    suspend fun requestIllegalDetail(@Path("illegalId") illegalId: Long): ApiResponse<IllegalDetailVo>

    @GET("admin-api/traffic/danger/details/{dangerId}")
    @Headers("NeedToken:true")
    suspend fun requestDangerDetail(@Path("dangerId") dangerId: Long): ApiResponse<DangerDetailVo>

    @GET("admin-api/traffic/accident/details/{accidentId}")
    @Headers("NeedToken:true")
    suspend fun requestAccidentDetail(@Path("accidentId") accidentId: Long): ApiResponse<AccidentDetailVo>

    @POST("admin-api/traffic/evidence/startByPilot")
    @Headers("NeedToken:true")
    suspend fun requestStartByPilot(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/traffic/evidence/endByPilot")
    @Headers("NeedToken:true")
    suspend fun requestEndByPilot(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("admin-api/traffic/evidence/cancelByPilot/{pilotSn}")
    @Headers("NeedToken:true")
    suspend fun requestCancelByPilot(@Path("pilotSn") pilotSn: String): ApiResponse<Any>

    @POST("admin-api/traffic/evidence/upload/evidenceImagesByPilot")
    @Headers("NeedToken:true")
    suspend fun requestEvidenceImages(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("admin-api/system/user/profile/get")
    @Headers("NeedToken:true")
    suspend fun requestUserInfo(): ApiResponse<UserInfoVo>

    @POST("admin-api/fly/media/uploadCallback")
    @Headers("NeedToken:true")
    suspend fun uploadCallback(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<CloudUploadDto>

    @GET("admin-api/traffic/illegal-code/list/drone/{deviceSn}")
    @Headers("NeedToken:true")
    suspend fun requestTrafficCode(@Path("deviceSn") deviceSn: String): ApiResponse<List<TrafficCodeVo>>

    @GET("admin-api/traffic/illegal-dl/list/drone/{deviceSn}")
    @Headers("NeedToken:true")
    suspend fun requestTrafficInfo(@Path("deviceSn") deviceSn: String): ApiResponse<List<TrafficInfoVo>>

    @GET("admin-api/traffic/illegal/submit/{illegalId}")
    @Headers("NeedToken:true")
    suspend fun requestIllegalSubmit(@Path("illegalId") illegalId: Long): ApiResponse<Any>

    @GET("admin-api/traffic/danger/submit/{dangerId}")
    @Headers("NeedToken:true")
    suspend fun requestDangerSubmit(@Path("dangerId") dangerId: Long): ApiResponse<Any>

    @GET("admin-api/traffic/accident/submit/{accidentId}")
    @Headers("NeedToken:true")
    suspend fun requestAccidentSubmit(@Path("accidentId") accidentId: Long): ApiResponse<Any>

    @GET("manage-api/manage/device/drone/getByDroneSn")
    @Headers("NeedToken:true")
    suspend fun requestGetByDroneSn(@Query("droneSn") droneSn: String): ApiResponse<DroneDetailInfo>

    @POST("admin-api/fly/device/drone/task/start")
    @Headers("NeedToken:true")
    suspend fun requestFlyTakeOffRecord(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("admin-api/fly/device/drone/task/end")
    @Headers("NeedToken:true")
    suspend fun requestFlyLandRecord(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("admin-api/base/fly-record/record-is-end")
    @Headers("NeedToken:true")
    suspend fun requestFlyRecordState(@Query("recordId") recordId: Long): ApiResponse<Boolean>

    @POST("admin-api/base/fly-record/offlineUpload")
    @Headers("NeedToken:true")
    suspend fun requestUploadFlightTrack(@Body map: FlyRecordAppParamDTO): ApiResponse<Any>

    @GET("admin-api/fly/media/getSts")
    @Headers("NeedToken:true")
    suspend fun requestFileCloudToken(): ApiResponse<StsCredentialsDTO>

    @GET("app-api/app/apk-version/appVersion")
    @Headers("NeedToken:true")
    suspend fun requestAppVersion(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<AppVersionVo>

}
