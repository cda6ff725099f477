/*
 * Base shape for results carrying a status, message and optional payload.
 */
package com.tellevan.fusion5.entity.base

abstract class BaseResult<T> {
    abstract val status: Int
    abstract val msg: String
    abstract val data: T?
    abstract fun isSuccess(): Boolean
}
