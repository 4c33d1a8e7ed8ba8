/*
 * Lets a page track its shown dialogs in a map keyed by Long, and passes queue work to
 * mDialogList: adding, removing, showing and dismissing dialogs, plus show and dismiss callbacks.
 * Implementers supply the map, the list, the touch flag and the page code, and the default methods
 * only read or change them. Each map read or write here locks on the map object itself, so code
 * that touches the map directly skips that lock. The current dialog is the entry with the smallest
 * key, unless that dialog's child list reports a current dialog of its own.
 */
package com.xy.xframework.dialog.list

import com.xy.common.ext.debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface IBaseDialogList {

    /**
     * dialogList 管理类
     */
    val mDialogList: XDialogListUtil

    /**
     * dialog管理类
     */
    var baseDialogMap: MutableMap<Long, IBaseDialog>

    /**
     * 获取当前的dialog
     */
    fun getCurrentDialog(): IBaseDialog? {
        // Because synchronized is inline, the return null below exits getCurrentDialog itself, and
        // the lock is still released on the way out.
        return synchronized(baseDialogMap) {
            if (baseDialogMap.isEmpty()) {
                debugLog("getCurrentDialog dialog = null", "baseDialogMap")
                return null
            }
            // Keys sort in ascending order, so with keys {30, 10, 20} the dialog stored under 10
            // is the one chosen.
            val mapKeys = baseDialogMap.keys.sortedBy { it }
            debugLog("getCurrentDialog mapKeys = $mapKeys", "baseDialogMap")
            var dialog = baseDialogMap[mapKeys[0]]
            // 优先取子对话框列表中的当前对话框
            val currentDialog = dialog?.mChildDialogList?.getCurrentDialog()
            debugLog("getCurrentDialog dialogList(${dialog?.mChildDialogList?.dialogList?.size})->$currentDialog", "baseDialogMap")
            // If the child list is null or has no current dialog, the top-level dialog stays the
            // result.
            if (currentDialog != null) {
                dialog = currentDialog
            }
            debugLog("getCurrentDialog dialog = $dialog， isHoldDialog = ${dialog?.isHoldDialog()}", "baseDialogMap")
            dialog
        }
    }

    /**
     * 是否可以触摸
     */
    var baseCanTouch: Boolean

    /**
     * 存放dialog
     * @param dialogKey
     * @param dialog 对话框
     */
    fun putDialogMap(dialogKey: Long, dialog: IBaseDialog) {
        synchronized(baseDialogMap) {
            // Any existing entry under the same key is replaced.
            baseDialogMap.put(dialogKey, dialog)
            debugLog("show put $dialogKey = $dialog", "baseDialogMap")
            debugLog("baseDialogMap = $baseDialogMap", "baseDialogMap")
        }
    }

    /**
     * 删除dialog
     * @param dialogKey
     */
    fun removeDialogMap(dialogKey: Long) {
        synchronized(baseDialogMap) {
            // The removal happens inside the message argument, which is built before debugLog is
            // called, so it runs whether or not logging is enabled; an absent key is logged as
            // null.
            debugLog("dismissDialog remove $dialogKey = ${baseDialogMap.remove(dialogKey)}", "baseDialogMap")
            debugLog("baseDialogMap = $baseDialogMap", "baseDialogMap")
        }
    }

    /**
     * 获取页面code
     */
    fun getPageCode(): String

    /**
     * 添加dialog
     * @param interceptor
     * @param dialogLevel
     * @param showStart 是否加在头部
     */
    fun addPriorityDialog(interceptor: IBaseDialog?, dialogLevel: Int? = null, showStart: Boolean = false) {
        // dialogLevel and showStart are passed through unchanged, and their effect on ordering is
        // decided by mDialogList.
        mDialogList.addDialog(interceptor, dialogLevel, showStart)
    }

    /**
     * 删除dialog
     * @param dialog
     */
    fun removePriorityDialog(dialog: IBaseDialog?): Int {
        return mDialogList.removeDialog(dialog)
    }

    /**
     * 删除dialog
     * @param className 对话框名称
     */
    fun removePriorityDialog(className: String): Int {
        return mDialogList.removeDialog(className)
    }

    /**
     * 显示对话框
     * @param timeMills 延时时间
     */
    fun showPriorityDialog(timeMills: Long = 0L) {
        // This runs on Dispatchers.Main, and the job is not cancelled with
        // any page. A delay of zero or less resumes immediately.
        GlobalScope.launch(Dispatchers.Main) {
            delay(timeMills)
            mDialogList.showDialog()
        }
    }

    /**
     * 删除当前dialog
     */
    fun dismissPriorityDialog() {
        mDialogList.dismissCurDialog()
    }

    /**
     * 清空[mDialogList]悬浮对话框
     */
    fun clearSuspendDialog() {
        mDialogList.clearSuspendDialog()
    }

    /**
     * 添加显示监听
     * @param callback
     */
    fun addDialogListShowCallback(callback: (() -> Unit)?) {
        mDialogList.addShowCallback(callback)
    }

    /**
     * 清空显示监听
     */
    fun clearDialogListShowCallback() {
        mDialogList.clearShowCallback()
    }

    /**
     * 添加隐藏回调
     * @param callback
     */
    fun addDialogListDismissCallback(callback: (() -> Unit)?) {
        mDialogList.addDismissCallback(callback)
    }

    /**
     * 清空隐藏监听
     */
    fun clearDialogListDismissCallback() {
        mDialogList.clearDismissCallback()
    }

}
