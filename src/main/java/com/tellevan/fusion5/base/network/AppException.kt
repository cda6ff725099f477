package com.tellevan.fusion5.base.network

/**
 * 请求失败的统一异常：errCode 为服务端状态码或 ExceptionHandle 的本地错误码，errorMsg 给用户看，errorLog 供日志
 */
class AppException(val errCode: Int, error: String?, val errorLog: String? = error, cause: Throwable? = null) :
    Exception(error, cause) {
    val errorMsg: String = error ?: "请求失败，请稍后再试"
}
