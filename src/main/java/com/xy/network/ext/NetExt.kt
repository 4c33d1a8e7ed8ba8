package com.xy.network.ext

import com.hjq.toast.ToastUtils
import com.xy.common.base.IErrorHandle
import com.xy.common.base.XBaseConfig
import com.xy.network.NetViewModel
import com.xy.network.XResponse
import com.xy.network.XResponseThrowable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 文件描述：网络层扩展类<br></br>
 */

/**
 * 发起请求，viewModel为空时使用默认作用域
 * @param showToast 请求异常时 是否 吐司提示
 * @param trackData 请求时携带的数据，方便区分哪个接口出现异常。具体处理时可以在[IErrorHandle.handleErrorCode]方法中获取
 * @param error 请求异常回调块
 * 其后的参数是各调用处使用的别名：isShowDialog/isShowLoading 同 showLoading，isShowErrorToast/isShowError 同 showToast，
 * onError/onFailure/errorCallBack 同 error，success/onSuccess/successCallBack/callback/onData（尾随 lambda）同 successForData
 */
fun <T> (suspend () -> XResponse<T>).request(
    viewModel: NetViewModel?,
    loadingTitle: String = "努力加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    trackData: String? = null,
    error: (e: XResponseThrowable) -> Unit = {},
    successForResponse: (suspend (value: XResponse<T>) -> Unit)? = null,
    successForData: (suspend (value: T) -> Unit)? = null,
    isShowDialog: Boolean? = null,
    isShowLoading: Boolean? = null,
    isShowErrorToast: Boolean? = null,
    isShowError: Boolean? = null,
    onError: ((e: XResponseThrowable) -> Unit)? = null,
    onFailure: ((e: XResponseThrowable) -> Unit)? = null,
    errorCallBack: ((e: XResponseThrowable) -> Unit)? = null,
    success: (suspend (value: T) -> Unit)? = null,
    onSuccess: (suspend (value: T) -> Unit)? = null,
    successCallBack: (suspend (value: T) -> Unit)? = null,
    callback: (suspend (value: T) -> Unit)? = null,
    onData: (suspend (value: T) -> Unit)? = null,
): Job {
    val showToast = isShowErrorToast ?: isShowError ?: showToast
    val showLoading = isShowDialog ?: isShowLoading ?: showLoading
    val error = onError ?: onFailure ?: errorCallBack ?: error
    val successForData = successForData ?: success ?: onSuccess ?: successCallBack ?: callback ?: onData
    // Without a viewModel, loadingTitle and showLoading are ignored. The request runs in a new
    // Main scope created for this call.
    return if (null == viewModel) {
        xRequestResponse(showToast, trackData, this, error, successForData, successForResponse)
    } else {
        viewModel.xRequestResponse(
            loadingTitle,
            showToast,
            showLoading,
            trackData,
            this,
            successForData,
            successForResponse,
            error
        )
    }
}

/**
 * 发起请求
 * @param showToast 请求异常时 是否 吐司提示
 * @param trackData 请求时携带的数据，方便区分哪个接口出现异常。具体处理时可以在[IErrorHandle.handleErrorCode]方法中获取
 * @param error 请求异常回调块
 * 其后的别名：onError/fail 同 error，onResponse 同 successForResponse，success/onSuccess/successCallBack/onData（尾随 lambda）
 * 同 successForData，onComplete 在 error 或 successForData 之后调用；没有 viewModel 时 isShowDialog/isShowLoading 不起作用
 */
fun <T> (suspend () -> XResponse<T>).request(
    showToast: Boolean = true,
    trackData: String? = null,
    error: (e: XResponseThrowable) -> Unit = {},
    successForResponse: (suspend (value: XResponse<T>) -> Unit)? = null,
    successForData: (suspend (value: T) -> Unit)? = null,
    isShowDialog: Boolean? = null,
    isShowLoading: Boolean? = null,
    onError: ((e: XResponseThrowable) -> Unit)? = null,
    fail: ((e: XResponseThrowable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onResponse: (suspend (value: XResponse<T>) -> Unit)? = null,
    success: (suspend (value: T) -> Unit)? = null,
    onSuccess: (suspend (value: T) -> Unit)? = null,
    successCallBack: (suspend (value: T) -> Unit)? = null,
    onData: (suspend (value: T) -> Unit)? = null,
): Job {
    val onError = onError ?: fail ?: error
    val error: (e: XResponseThrowable) -> Unit = { onError(it); onComplete?.invoke() }
    val successForResponse = successForResponse ?: onResponse
    val onData = successForData ?: success ?: onSuccess ?: successCallBack ?: onData
    val successForData: (suspend (value: T) -> Unit)? =
        if (onComplete == null) onData else { value -> onData?.invoke(value); onComplete() }
    return xRequestResponse(showToast, trackData, this, error, successForData, successForResponse)
}

/**
 * 不带接收者的写法：request(api, loading, loadingHost, onError, onSuccess) / request(api) { data -> }
 * @param loading 是否显示加载框（需要 loadingHost）
 * @param loadingHost 显示加载框并提供协程作用域的 ViewModel
 */
fun <T> request(
    api: suspend () -> XResponse<T>,
    loading: Boolean = false,
    loadingHost: NetViewModel? = null,
    onError: (e: XResponseThrowable) -> Unit = {},
    onSuccess: (suspend (value: T) -> Unit)? = null,
    block: (suspend (value: T) -> Unit)? = null,
    onData: (suspend (value: T) -> Unit)? = null,
): Job {
    return api.request(loadingHost, showLoading = loading, error = onError, successForData = onSuccess ?: block ?: onData)
}

/**
 * 通用 业务协程
 *
 * 此方法使用时可重写 [IErrorHandle.handleErrorCode] 接口 兼容和处理全局异常
 * 拓展：可传递一个[trackData]用来区分哪个接口的请求，在handleErrorCode中可以获取到
 *
 * @param showToast 请求异常时是否弹吐司提示
 * @param block 业务代码
 * @param successForData 业务代码执行成功时回调块 参数为 接口返回data 值
 * @param successForResponse 业务代码执行成功时回调块 参数为 接口返回 XResponse 对象
 * @param error 请求异常时回调块
 * @param complete 每次请求后最终回调块（包括执行block代码异常时走到了error、拦截器走到了[IErrorHandle.handleErrorCode] 、真正执行成功/失败时 回调[complete]）
 */
fun <T> CoroutineScope.request(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    successForData: (suspend (T) -> Unit)? = null,
    successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
    error: (e: XResponseThrowable) -> Unit = {},
    complete: () -> Unit = {}
): Job {
    // launch uses the scope's own dispatcher. xLaunchRequestSuspend switches to IO and Main
    // itself.
    return launch {
        xLaunchRequestSuspend(
            showToast,
            trackData,
            block, successForData, successForResponse, error, complete
        )
    }
}

/**
 * Code 1 is treated as success and returned unchanged. Any other code always throws. Without an
 * errorHandle, nothing is intercepted.
 */
fun <T> XResponse<T>.xHandleErrorCode(showToast: Boolean = true, trackData: String? = null): XResponse<T> {
    /**
     * 普通接口业务错误（不同于接口请求出现异常），code != 1
     */
    //进行全局接口错误码进行拦截 判断是否拦截 或 消费（比如抛出未登录异常）
    return if (this.code != 1) {
        //是否拦截接口即中断下面的业务处理
        val isIntercept = XBaseConfig.errorHandle?.handleErrorCode(this.code, this.message, trackData) ?: false
        //根据isIntercept的值  判断是否可以吐司
        if (!isIntercept && showToast) {
            // Intercepted errors never toast. The thrown XResponseThrowable then carries a null
            // message.
            ToastUtils.show(this.message)
        }
        //这里抛出的业务错误信息，都会走到error回调中
        throw XResponseThrowable(
            this.code,
            if (isIntercept) null else this.message,
            isIntercept
        ).also { it.response = this@xHandleErrorCode }
    } else {
        this
    }
}

/**
 * This runs for every response, error codes included. When extendData is null, nothing is stored,
 * but the handler is still called with null.
 */
fun <T> XResponse<T>.xHandleExtendData() {
    //把响应体的data放入extendData内
    extendData?.put("responseData", data)
    XBaseConfig.extendDataHandle?.handleExtendData(extendData)
}

/**
 * 通用 业务协程
 * @param showToast 请求异常时是否弹吐司提示
 * @param block 业务代码
 * @param successForData 业务代码执行成功时回调块 参数为 接口返回data 值
 * @param successForResponse 业务代码执行成功时回调块 参数为 接口返回 XResponse 对象
 * @param error 回调异常时回调块
 * @param complete 每次请求后最终回调块
 */
suspend fun <T> xLaunchRequestSuspend(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    successForData: (suspend (value: T) -> Unit)? = null,
    successForResponse: (suspend (value: XResponse<T>) -> Unit)? = null,
    error: ((e: XResponseThrowable) -> Unit)? = null,
    complete: (() -> Unit)? = null
) {
    //这里只try执行 successForResponse？.invoke 内代码产生的异常  最外层view.launch 相当于加了一层try catch
    val result = runCatching {
        // The block runs on the IO dispatcher. runCatching captures anything it throws, including
        // cancellation, so the failure branch below sees every outcome.
        withContext(Dispatchers.IO) {
            block()
        }
    }
    // On success, callbacks run on Main. Any exception thrown inside them, including from
    // xHandleErrorCode, goes to error instead of escaping the coroutine.
    result.onSuccess {
        withContext(Dispatchers.Main) {
            try {
                // This runs before the code check, so successForResponse also receives responses
                // whose code is not 1.
                successForResponse?.invoke(it)
                //处理扩展数据
                it.xHandleExtendData()
                //进行全局接口错误码进行拦截 判断是否拦截 或 消费（比如抛出未登录异常）
                it.xHandleErrorCode(showToast, trackData)
                // This is only reached when code == 1, because xHandleErrorCode throws for every
                // other code.
                @Suppress("UNCHECKED_CAST")
                successForData?.invoke(it.data as T)
            } catch (e: Exception) {
                //对回调内抛出的异常进行拦截   真正的执行结果失败  即真正的 req 接口失败
                if (e is XResponseThrowable) {
                    error?.invoke(e)
                } else {
                    // Other exceptions from the callbacks are wrapped with code 450, the same code
                    // used for block failures.
                    error?.invoke(XResponseThrowable(450, e.message, e = e))
                }
            }
            // complete runs after both the success path and the error path inside the try.
            complete?.invoke()
        }
    }
    result.onFailure {
        when (it) {
            is CancellationException -> {
                withContext(Dispatchers.Main) {
                    complete?.invoke()
                }
            }
            /*
            * 业务请求过程中block抛出的异常
             */
            else -> {
                withContext(Dispatchers.Main) {
                    // The global handler sees the raw throwable first. The error callback then
                    // gets it wrapped with code 450.
                    XBaseConfig.exceptionHandle?.handleException(it, showToast)
                    error?.invoke(XResponseThrowable(450, it.message, e = it))
                    complete?.invoke()
                }
            }
        }
    }
}

/**
 * 通用 业务协程
 *
 * 此方法使用时可重写 [IErrorHandle.handleErrorCode] 接口 兼容和处理全局异常
 * 拓展：可传递一个[trackData]用来区分哪个接口的请求，在handleErrorCode中可以获取到
 *
 * @param showToast 请求异常时是否弹吐司提示
 * @param block 业务代码
 * @param successForData 业务代码执行成功时回调块 参数为 接口返回data 值
 * @param successForResponse 业务代码执行成功时回调块 参数为 接口返回 XResponse 对象
 * @param error 请求异常时回调块
 * @param complete 每次请求后最终回调块（包括执行block代码异常时走到了error、拦截器走到了[IErrorHandle.handleErrorCode] 、真正执行成功/失败时 回调[complete]）
 */
fun <T> xRequestResponse(
    scope: CoroutineScope,
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    error: (e: XResponseThrowable) -> Unit = {},
    successForData: (suspend (value: T) -> Unit)? = null,
    successForResponse: (suspend (value: XResponse<T>) -> Unit)? = null,
    complete: () -> Unit = {}
): Job {
    // The arguments are positional, and request orders them differently: error comes after the two
    // success blocks.
    return scope.request(
        showToast,
        trackData,
        block,
        successForData,
        successForResponse,
        error,
        complete
    )
}

/**
 * 通用 业务协程
 *
 * 此方法使用时可重写 [IErrorHandle.handleErrorCode] 接口 兼容和处理全局异常
 * 拓展：可传递一个[trackData]用来区分哪个接口的请求，在handleErrorCode中可以获取到
 *
 * @param showToast 请求异常时是否弹吐司提示
 * @param block 业务代码
 * @param successForData 业务代码执行成功时回调块 参数为 接口返回data 值
 * @param successForResponse 业务代码执行成功时回调块 参数为 接口返回 XResponse 对象
 * @param error 请求异常时回调块
 * @param complete 每次请求后最终回调块（包括执行block代码异常时走到了error、拦截器走到了[IErrorHandle.handleErrorCode] 、真正执行成功/失败时 回调[complete]）
 */
fun <T> xRequestResponse(
    showToast: Boolean = true,
    trackData: String? = null,
    block: suspend () -> XResponse<T>,
    error: (e: XResponseThrowable) -> Unit = {},
    successForData: (suspend (value: T) -> Unit)? = null,
    successForResponse: (suspend (value: XResponse<T>) -> Unit)? = null,
    complete: () -> Unit = {}
): Job {
    // Each call creates a separate Main-dispatched scope.
    return xRequestResponse(CoroutineScope(Dispatchers.Main), showToast, trackData, block, error, successForData, successForResponse, complete)
}
