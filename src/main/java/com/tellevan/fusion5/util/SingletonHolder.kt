/*
 * Creates the instance once, under a lock, from whichever argument arrives first.
 */
package com.tellevan.fusion5.util

/**
 * 带一个构造参数的线程安全单例，供 companion object 继承：getInstance(arg) 首次调用时用 arg 创建
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also {
            instance = it
            // Later arguments are ignored. Dropping creator frees whatever it captured.
            creator = null
        }
    }
}
