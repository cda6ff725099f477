package com.tellevan.fusion5.api

import com.tellevan.fusion5.entity.base.BaseResult

data class ApiResponse<T>(private val code: Int, private val msg: String, private val data: T) :
    BaseResult<T>() {
    override fun getStatus(): Int = code

    override fun getMsg(): String = msg

    override fun getData(): T = data

    /**
     * Only code 0 counts as success. Every other code is a failure.
     */
    override val isSuccess: Boolean
        get() = code == 0
}
