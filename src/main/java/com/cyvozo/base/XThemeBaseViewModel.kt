/*
 * Fetches a page's floating entries and operation dialogs, and publishes them to observers through
 * one-shot live events. getPageFloatList pushes its result into baseFloatData and an optional
 * callback. showOperationDialog first stores a fallback in baseOpDialogFailBack, then requests the
 * dialogs. Found dialogs go to successBlock or to baseOpDialogData; on failure, null data or an
 * empty list, the fallback runs and is cleared. Two showLoading overloads post a loading-dialog
 * request to the shared UI event, one with the show type fixed at 1.
 */
package com.cyvozo.base

import android.app.Application
import android.content.DialogInterface
import android.util.Log
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.dialog.operation.XThemeOperationDialog
import com.cyvozo.network.XThemeRequest
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.command.SingleLiveEvent
import com.xy.xframework.dialog.loading.ShowDialogEntity

open class XThemeBaseViewModel(application: Application) : XBaseViewModel(application) {
    val baseFloatData by lazy { SingleLiveEvent<List<XThemeFloatBean>>() }
    val baseOpDialogData by lazy { SingleLiveEvent<XThemeOperationData>() }
    /**
     * Replaced on every showOperationDialog call, so a newer call overrides an unfinished one;
     * cleared after running, but left set when dialogs are found.
     */
    var baseOpDialogFailBack: (() -> Unit)? = null
    val TAG = javaClass.simpleName

    /**
     * Both the live event and the callback receive the same list; only onSuccess is handled, so a
     * failed request changes nothing.
     */
    open fun getPageFloatList(
            pageCode: String, extendParams: String? = null,
            businessParams: Map<String, Any?>? = null
    , callback: ((List<XThemeFloatBean>?)->Unit)? = null) {
        XThemeRequest.getOpenFloatList(
                pageCode, extendParams,
                businessParams
        ).request(this,
                onSuccess = {
                    baseFloatData.value = it
                    callback?.invoke(it)
                }
        )
    }

    open fun showOperationDialog(
            pageCode: String, positionCode: String? = "init",
            extendParams: String? = null,
            businessParams: Map<String, Any?>? = null,
            successBlock: ((data: XThemeOperationData) -> Unit)? = null,
            failBlock: (() -> Unit)? = null
    ) {
        // Runs the caller's fail block, or closes the page when the "back" position has nothing to show
        baseOpDialogFailBack = {
            if (failBlock != null) {
                failBlock.invoke()
            } else if ("back" == positionCode) {
                finish()
            }
        }

        // A failed request, null data and an empty dialog list all end in the same fallback, each
        // run at most once.
        XThemeRequest.getOperationDialog(pageCode, positionCode, extendParams, businessParams)
                .request(this, isShowDialog = false, onFailure = {
                            baseOpDialogFailBack?.invoke()
                            baseOpDialogFailBack = null
                        },
                        onSuccess = { data ->
                            if (data == null) {
                                baseOpDialogFailBack?.invoke()
                                baseOpDialogFailBack = null
                                return@request
                            }
                            val dialogList = data.handleDialogList(pageCode)
                            Log.d("getOperationDialog", "dialogList.size=" + dialogList?.size)
                            // 无弹框
                            if (dialogList.isNullOrEmpty()) {
                                baseOpDialogFailBack?.invoke()
                                baseOpDialogFailBack = null
                            } else {
                                // Stamped onto the data before delivery, so whichever consumer
                                // receives it sees the level, params and position of this call.
                                data.dialogLevel = XThemeOperationDialog.DIALOG_LEVEL
                                data.extendParams = extendParams
                                data.positionCode = positionCode
                                // The block returns Unit, never null, so run only executes when no
                                // successBlock was given; with a successBlock the live event stays
                                // untouched.
                                successBlock?.invoke(data) ?: run {
                                    baseOpDialogData.value = data
                                }
                            }
                        }
                )
    }

    override fun showLoading(
            title: String?,
            isCancelable: Boolean,
            isCancelOutside: Boolean,
            onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Show type is fixed at 1 here.
        mUiEvent.showDialogEvent.postValue(
                ShowDialogEntity(
                        1, title, isCancelable, isCancelOutside, onCancelListener))
    }

    /**
     * Because title has no default, positional callers must still pass showType; only named
     * arguments can skip it.
     */
    @Synchronized
    open fun showLoading(showType: Int = 1, title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        mUiEvent.showDialogEvent.postValue(ShowDialogEntity(showType, title, isCancelable, isCancelOutside, onCancelListener))
    }
}
