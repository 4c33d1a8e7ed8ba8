/*
 * Base ViewModel whose showLoading and dismissLoading are empty hooks for subclasses to override.
 * xRequestResponse calls showLoading, then starts the request on viewModelScope and passes request
 * a trailing block that dismisses the loading dialog. Because the scope is viewModelScope,
 * clearing the ViewModel cancels the returned job.
 */
package com.xy.network

import android.app.Application
import android.content.DialogInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.xy.network.ext.request
import kotlinx.coroutines.Job

/**
 * 可发起网络请求的 ViewModel：request(viewModel) 的请求跟随其 viewModelScope，并可在请求期间显示加载框
 */
open class NetViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Does nothing here; a subclass must override it for any dialog to appear.
     */
    open fun showLoading(
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
    }

    open fun dismissLoading() {
    }

    /**
     * request(viewModel) 的执行处：请求跟随 viewModelScope，showLoading 时请求期间显示加载框
     */
    fun <T> xRequestResponse(
        loadingTitle: String,
        showToast: Boolean,
        showLoading: Boolean,
        trackData: String?,
        block: suspend () -> XResponse<T>,
        successForData: (suspend (value: T) -> Unit)?,
        successForResponse: (suspend (value: XResponse<T>) -> Unit)?,
        error: (e: XResponseThrowable) -> Unit
    ): Job {
        // The loading dialog is shown synchronously, before the coroutine starts, with the given
        // title and the default cancel options.
        if (showLoading) showLoading(loadingTitle)
        // dismissLoading is triggered only from the trailing block handed to request, and only
        // when showLoading was requested.
        return viewModelScope.request(showToast, trackData, block, successForData, successForResponse, error) {
            if (showLoading) dismissLoading()
        }
    }
}
