/*
 * Gives coroutines one suspend entry point per backend call, fetching a fresh ApiService from
 * ApiClient on each call and passing the reply back unchanged. Some methods prepare data first:
 * login encrypts the user name and password with SM2, register places its arguments into
 * RegisterDTO, and the version check adds a fixed type parameter. HTTP and parsing errors are not
 * caught here, so they reach the caller as thrown exceptions.
 */
package com.tellevan.fusion5.api

import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.account.TokenInfo
import com.tellevan.fusion5.entity.account.ForgetPasswordDTO
import com.tellevan.fusion5.entity.account.LoginDTO
import com.tellevan.fusion5.entity.account.RegisterDTO
import com.tellevan.fusion5.entity.account.UserInfoVo
import com.tellevan.fusion5.entity.base.BaseResult
import com.tellevan.fusion5.entity.flight.FlyRecordAppParamDTO
import com.tellevan.fusion5.entity.update.AppVersionVo
import com.tellevan.fusion5.entity.upload.StsCredentialsDTO
import retrofit2.http.Body

object ApiRepository {

    /**
     * Each call builds a new SM2 from only the public key held in AccountHelper, with no private
     * key, so it can encrypt but not decrypt. Both values are encrypted into hex strings before
     * LoginDTO is built, so the plain name and password never go into the request body.
     */
    suspend fun requestAppLogin(userName: String, pass: String): ApiResponse<TokenInfo> {
        val rsa = SM2(null, AccountHelper.getInstance().rsaKey)
        val userNameEncrypt = rsa.encryptHex(userName, KeyType.PublicKey)
        val passEncrypt = rsa.encryptHex(pass, KeyType.PublicKey)
        return ApiClient.getApiServiceRetrofit().requestEncryptLogin(LoginDTO(userNameEncrypt, passEncrypt))
    }

    suspend fun requestSendCode(phone: String): ApiResponse<Any> {
        return ApiClient.getApiServiceRetrofit().sendCode(phone)
    }

    suspend fun requestRegister(phone: String, pass: String, code: String): ApiResponse<Any> {
        // The positions follow RegisterDTO's constructor: code, then phone, then the password
        // twice, then the phone again. Reordering the arguments would send the wrong value in a
        // field.
        val registerDto = RegisterDTO(code, phone, pass, pass, phone)
        return ApiClient.getApiServiceRetrofit().register(registerDto)
    }

    suspend fun doForgetPassword(phone: String, pass: String, code: String): ApiResponse<String> {
        val dto = ForgetPasswordDTO(phone, code, pass)
        return ApiClient.getApiServiceRetrofit().forgetPass(dto)
    }

    suspend fun requestUserInfo(): ApiResponse<UserInfoVo> {
        return ApiClient.getApiServiceRetrofit().requestUserInfo()
    }

    /**
     * ApiService returns ApiResponse, which is a BaseResult, so the reply comes back here under
     * the wider type without conversion. The same applies to the land-record and flight-track
     * calls below.
     */
    suspend fun requestFlyTakeOffRecord(params: Map<String, Any>): BaseResult<Any> {
        return ApiClient.getApiServiceRetrofit().requestFlyTakeOffRecord(params)
    }

    suspend fun requestFlyLandRecord(params: Map<String, @JvmSuppressWildcards Any>): BaseResult<Any> {
        return ApiClient.getApiServiceRetrofit().requestFlyLandRecord(params)
    }

    /**
     * The id is sent as a query parameter, for example 42 becomes record-is-end?recordId=42.
     */
    suspend fun requestFlyRecordState(recordId: Long): ApiResponse<Boolean> {
        return ApiClient.getApiServiceRetrofit().requestFlyRecordState(recordId)
    }

    suspend fun requestUploadFlightTrack(@Body flyRecordDto: FlyRecordAppParamDTO): BaseResult<Any> {
        return ApiClient.getApiServiceRetrofit().requestUploadFlightTrack(flyRecordDto)
    }

    suspend fun requestFileCloudToken(): ApiResponse<StsCredentialsDTO> {
        return ApiClient.getApiServiceRetrofit().requestFileCloudToken()
    }

    suspend fun requestAppVersion(params: MutableMap<String, Any>): ApiResponse<AppVersionVo> {
        // This writes into the caller's own map and overwrites any type it already held, so the
        // caller sees the change after the call.
        params["type"] = 4
        return ApiClient.getApiServiceRetrofit().requestAppVersion(params)
    }

}
