/*
 * Turns ViewModel requests into events on a lazily created UIChangeEvent, which XBaseActivity and
 * XBaseFragment observe and act on.
 */
package com.xy.xframework.base

import android.app.Application
import android.content.DialogInterface
import com.xy.network.NetViewModel
import com.xy.xframework.dialog.loading.ShowDialogEntity

/**
 * 页面 ViewModel 的基类：通过 mUiEvent 通知页面显示/关闭加载框、关闭页面、返回
 */
open class XBaseViewModel(application: Application) : NetViewModel(application) {

    val mUiEvent: UIChangeEvent by lazy { UIChangeEvent() }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // postValue lets this be called from any thread; the page gets the value on the main
        // thread, and only the latest one if several are posted before it runs.
        mUiEvent.showDialogEvent.postValue(
            ShowDialogEntity(1, title, isCancelable, isCancelOutside, onCancelListener)
        )
    }

    override fun dismissLoading() {
        mUiEvent.dismissDialogEvent.postValue(null)
    }

    /**
     * 关闭页面
     */
    open fun finish() {
        mUiEvent.finishEvent.postValue(null)
    }

    /**
     * 返回键
     */
    open fun onBackPressed() {
        mUiEvent.onBackPressedEvent.postValue(Any())
    }
}
