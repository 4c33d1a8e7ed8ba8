/*
 * Launch helpers that send a coroutine's outcome to callbacks while letting cancellation pass
 * through. launchCatch reports any failure to fail or prints it. safeLaunch adds a time limit and
 * picks exactly one of onSuccess, onTimeout or onError.
 */
package com.xy.xframework.extensions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 启动协程并捕获异常：异常交给 fail，没有 fail 时打印
 */
fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // An exception thrown by fail itself is not caught here.
        if (fail != null) fail(e) else e.printStackTrace()
    }
}

/**
 * 带超时的协程：block 在 timeout 毫秒内完成走 onSuccess，超时走 onTimeout，异常走 onError
 */
fun CoroutineScope.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    timeout: Long,
    onSuccess: () -> Unit = {},
    onTimeout: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Job = launch {
    try {
        withTimeout(timeout) { block() }
    } catch (e: TimeoutCancellationException) {
        onTimeout()
        return@launch
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    // Reached only when no catch returned, i.e. the block finished within the timeout.
    onSuccess()
}

/**
 * 同 [safeLaunch]，参数名为 launchBlock / time / success / timeOut / fail 的写法
 */
fun CoroutineScope.safeLaunch(
    launchBlock: suspend CoroutineScope.() -> Unit,
    time: Long,
    success: () -> Unit = {},
    timeOut: () -> Unit = {},
    fail: () -> Unit
): Job = safeLaunch(block = launchBlock, timeout = time, onSuccess = success, onTimeout = timeOut, onError = { fail() })
