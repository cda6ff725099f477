package com.tellevan.fusion5.api

import com.tellevan.fusion5.entity.base.BaseResult

/**
 * Wraps a server reply as a BaseResult, exposing code as status and counting only code 0 as
 * success.
 */
data class ApiResponse<T>(private val code: Int, override val msg: String, override val data: T) :
    BaseResult<T>() {
    override val status: Int get() = code

    override fun isSuccess(): Boolean = code == 0
}
