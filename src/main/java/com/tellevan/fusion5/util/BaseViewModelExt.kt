/*
 * Runs network calls for ViewModels and sends each outcome to a callback. request narrows
 * requestCheck to the data field. requestCheck launches in viewModelScope, runs the block on the
 * IO dispatcher, and turns either a non-success status or a thrown error into an AppException for
 * the error callback. requestSuspend makes the same status check inline for callers already in a
 * coroutine. getVmClazz returns the first type argument of the nearest parameterized superclass.
 */
package com.tellevan.fusion5.util

import androidx.lifecycle.viewModelScope
import com.tellevan.fusion5.base.network.AppException
import com.tellevan.fusion5.base.network.ExceptionHandle
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.entity.base.BaseResult
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 请求并只把 data 交给 success。失败状态、成功但 data 为空都走 error；被取消（1005）的请求不回调。
 * 回调在主线程；isShowDialog 时请求期间显示加载框
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResult<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestCheck(block, {
    // Example: a success status with null data goes to error, carrying the response's status code,
    // and never reaches success.
    val data = it.data
    if (data != null) success(data) else error(AppException(it.status, "响应数据为空", "返回数据为空"))
}, error, isShowDialog, loadingMessage)

/**
 * 请求并在成功状态时把整个结果交给 success（分页等需要 data 以外字段的接口）
 */
fun <R : BaseResult<*>> BaseViewModel.requestCheck(
    block: suspend () -> R,
    success: (R) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
    // runCatching keeps both results and throwables, so the dismiss below is posted whichever way
    // the block ends.
    val result = runCatching { withContext(Dispatchers.IO) { block() } }
    if (isShowDialog) loadingChange.dismissDialog.postValue(false)
    result.onSuccess {
        if (it.isSuccess()) success(it) else error(AppException(it.status, it.msg, it.msg))
    }.onFailure {
        LogPrinterUtils.e("request", it.message)
        val exception = ExceptionHandle.handleException(it)
        if (exception.errCode != 1005) error(exception)
    }
}

/**
 * 在协程内直接请求：成功返回 data，失败状态抛出 AppException，网络异常原样抛出
 */
suspend fun <T> BaseViewModel.requestSuspend(block: suspend () -> BaseResult<T>): T? {
    // Runs in the caller's coroutine context, without the switch to IO that requestCheck makes.
    val result = block()
    if (!result.isSuccess()) throw AppException(result.status, result.msg, result.msg)
    return result.data
}

/**
 * 取 obj 所在类（或最近的带泛型父类）声明的第一个泛型参数，即 ViewModel 的 Class
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    // Precondition: some ancestor must be parameterized. Otherwise the walk passes Object, gets a
    // null superclass and the cast throws.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as VM
}
