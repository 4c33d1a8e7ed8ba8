/*
 * Launches block in this scope with a CoroutineExceptionHandler attached; any uncaught exception
 * it receives has its stack trace printed and is then passed to fail, which does nothing by
 * default.
 */
package com.xy.awake.recall.net

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.safeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    fail: (Throwable) -> Unit = {}
): Job = launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        fail(exception)
    }
}) {
    block()
}
