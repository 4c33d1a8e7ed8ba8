/*
 * Keeps a per-activity queue of dialogs ordered by dialogLevel and shows them one at a time.
 * addDialog inserts a dialog and hooks its dismissal so that closing the showing dialog calls
 * showDialog for the next one. showDialog either re-shows the current dialog or takes the queue
 * head, copies the shared show and dismiss callbacks onto it, and shows it. When the queue runs
 * dry, onAllDismissBlock runs once. Destroying the activity clears everything through the
 * lifecycle observer registered in init.
 */
package com.xy.xframework.dialog.list

import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.xy.xframework.extensions.isNull
import com.xy.xframework.lifecycle.ActivityManager
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  支持队列优先级显示或移除弹窗
 * */
class XDialogListUtil(
    val activity: AppCompatActivity,
    val Tag: String = "DialogListUtil"
) {
    /**
     * Ordered by dialogLevel, highest first; the dialog being shown is taken out of this list.
     */
    var dialogList: MutableList<IBaseDialog> =
        Collections.synchronizedList(mutableListOf())

    // 页面销毁时清空队列并移除自身监听
    var mLifecycleObserver: DefaultLifecycleObserver? = object : DefaultLifecycleObserver {
        // Runs onAllDismissBlock even if dialogs were still queued, then drops it so it can't fire
        // twice.
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            mLifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
            dialogList.clear()
            currentDialog = null
            onAllDismissBlock?.invoke()
            onAllDismissBlock = null
        }
    }
    var currentDialog: IBaseDialog? = null

    /**
     * Needed because the currentDialog property already produces a getCurrentDialog JVM getter.
     */
    @JvmName("obtainCurrentDialog")
    fun getCurrentDialog(): IBaseDialog? = currentDialog
    var dismissCallbackList: MutableList<() -> Unit> = Collections.synchronizedList(mutableListOf<() -> Unit>())
    var showCallbackList: MutableList<() -> Unit> = Collections.synchronizedList(mutableListOf<() -> Unit>())
    /**
     * Runs once when showDialog finds the queue empty (or on destroy), then is set to null.
     */
    var onAllDismissBlock: (() -> Unit)? = null

    // 按优先级加入弹窗队列
    @Synchronized
    fun addDialog(
        interceptor: IBaseDialog?,
        dialogLevel: Int? = null,
        showStartNow: Boolean = false,
        canShow: Boolean = true
    ) {
        // Throws if called off the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().thread) throw Exception("addDialog 要在主线程")
        interceptor?.apply {
            // 设置优先级
            dialogLevel?.let {
                this.dialogLevel = it
            }
            // 弹窗被关闭时
            val dismissCallback: () -> Unit = {
                if (this@XDialogListUtil.currentDialog == interceptor) {
                    this@XDialogListUtil.currentDialog = null
                    this@XDialogListUtil.showDialog()
                }
            }
            // Inside apply this registers on the dialog itself, so its dismissal advances the
            // queue only while it is the current dialog.
            addDismissCallback(dismissCallback)
            // 加入队列
            var isAdd = false
            // Uses a strict greater-than test, so equal levels keep insertion order: with levels
            // [3,1], a new level 2 goes to index 1 giving [3,2,1], and a new level 1 is appended
            // after the existing 1.
            for ((index, iBaseDialog) in dialogList.withIndex()) {
                // 用户指定优先级, 数值越大排越前面
                if (interceptor.dialogLevel > iBaseDialog.dialogLevel) {
                    // 加到现有弹窗之前, 依次展示
                    dialogList.add(index, interceptor)
                    isAdd = true
                    break
                }
            }
            if (!isAdd) {
                // 优先级都比现有队列中的弹窗低，放到末尾显示
                dialogList.add(interceptor)
            }
        }
        Log.d(Tag, "addDialog dialog = ${interceptor?.javaClass?.simpleName}, canShow = $canShow, showStart = $showStartNow, dialogList.size = ${dialogList.size}")
        if (canShow) {
            //立即加入的时候，且队列当前没有运行的Dialog时，调用showDialog
            if (showStartNow)
                showDialog()
            else {
                // Size 1 means this was the first queued dialog; touch is blocked and the first
                // show is delayed by 1000 ms. Later adds rely on the dismiss chain instead.
                if (dialogList.size == 1) {
                    Log.d(Tag, "addDialog delay 1000 showDialog")
                    (activity as? IBaseDialogList)?.baseCanTouch = false
                    activity.lifecycleScope.launch {
                        delay(1000)
                        showDialog()
                    }
                }
            }
        }
    }

    @Synchronized
    fun showDialog() {
        (activity as? IBaseDialogList)?.baseCanTouch = true
        // A current dialog is re-shown if hidden and the method returns; if showing it throws, it
        // is dropped and the queue head is tried instead.
        currentDialog?.apply {
            try {
                if (this is DialogFragment) {
                    if (this.dialog?.isShowing == false) this.dialog?.show()
                } else {
                    if (!isShown) this.showDialog(activity)
                }
                return@showDialog
            } catch (e: Exception) {
                dialogList.remove(this)
                this@XDialogListUtil.currentDialog = null
            }
        }
        // An empty queue resets state and fires onAllDismissBlock.
        val dialog = dialogList.removeFirstOrNull()
        if (dialog == null) {
            currentDialog = null
            dialogList.clear()
            onAllDismissBlock?.invoke()
            onAllDismissBlock = null
        } else {
            Log.d(
                Tag,
                "showDialog dialogList.size = ${dialogList.size} dialog = ${dialog?.javaClass?.simpleName} curDialog = ${currentDialog?.javaClass?.simpleName}"
            )
            currentDialog = dialog
            val curActivity =
                if (ActivityManager.currentActivity is IBaseDialogList) ActivityManager.currentActivity
                else ActivityManager.lastTwo
            val otherActivityPageCode = (curActivity as? IBaseDialogList)?.getPageCode()
            val curPageCode = currentDialog?.showCurrentPageCode
            Log.d(Tag, "curActivity = $curActivity, showCurrentPageCode= $curPageCode, pageCode= $otherActivityPageCode")
            // If the dialog has a showCurrentPageCode (per isNull) that differs from the
            // foreground page's code, or the foreground activity isn't this one, it is dismissed
            // instead of shown.
            if (!curPageCode.isNull() && (curPageCode != otherActivityPageCode || curActivity != activity)) {
                // 页面 PageCode 不一致关闭弹窗
                Log.d(Tag, "PageCode不一致关闭弹窗")
                // currentDialog is already this dialog, so its dismiss callback from addDialog can
                // move on to the next entry.
                currentDialog?.dismissDialog()
                return@showDialog
            }
            Log.d(Tag, "showDialog OK dialogUniqueId = ${currentDialog?.dialogUniqueId}")
            // The shared callbacks are added to every dialog when it is shown, on top of the one
            // registered in addDialog.
            showCallbackList.forEach {
                currentDialog?.addShowCallback(it)
            }
            dismissCallbackList.forEach {
                currentDialog?.addDismissCallback(it)
            }
            currentDialog?.showDialog(activity)
        }
    }


    fun dismissCurDialog() {
        currentDialog?.apply {
            // Clears the suspend flag before dismissing, as clearSuspendDialog also does.
            isSuspend = false
            dismissDialog()
        }
    }

    @Synchronized
    fun removeAllDialog() {
        if (dialogList.isNotEmpty()) {
            // A synchronized list uses itself as its lock, so this holds it for the clear.
            synchronized(dialogList) {
                Log.d(
                    Tag,
                    "removeAllDialog dialogList.size = ${dialogList.size}, currentDialog=${currentDialog?.javaClass?.simpleName}"
                )
                dialogList.clear()
            }
        }
        // Dropping the dialog's dismiss callbacks first keeps the addDialog callback from calling
        // showDialog, so the queue stays empty and onAllDismissBlock does not run.
        currentDialog?.clearDismissCallback()
        currentDialog?.dismissDialog()
        currentDialog = null
    }

    @Synchronized
    fun removeDialog(className: String): Int {
        var position = -1
        try {
            // Scans from the end so removeAt doesn't shift unvisited indices; returns the lowest
            // removed index or -1. For [A,B,A] and "A", it removes 2 then 0 and returns 0. The
            // showing dialog is no longer in the list, so it is not affected.
            var index = dialogList.size - 1
            while (index > -1) {
                if (dialogList[index].javaClass.simpleName == className) {
                    dialogList.removeAt(index)
                    position = index
                }
                index--
            }
        } catch (e: Exception) {
        }
        return position
    }

    @Synchronized
    fun removeDialog(dialog: IBaseDialog?): Int {
        var position = -1
        try {
            // Same backward scan as the class-name version, matching by equality; exceptions are
            // swallowed and the index found so far is returned.
            var index = dialogList.size - 1
            while (index > -1) {
                if (dialogList[index] == dialog) {
                    dialogList.removeAt(index)
                    position = index
                }
                index--
            }
        } catch (e: Exception) {
        }
        return position
    }

    /**
     *@Des:关闭挂起的弹窗
     **/
    @Synchronized
    fun clearSuspendDialog() {
        // Only clears the flag on queued dialogs; only the current one is dismissed.
        dialogList.forEach {
            it.isSuspend = false
        }
        currentDialog?.isSuspend = false
        currentDialog?.dismissDialog()
    }

    /**
     *@Des:增加弹窗关闭的回调
     **/
    fun addDismissCallback(callback: (() -> Unit)?) {
        callback?.let { dismissCallbackList.add(it) }
    }

    /**
     *@Des:增加弹窗显示的回调
     **/
    fun addShowCallback(callback: (() -> Unit)?) {
        callback?.let { showCallbackList.add(it) }
    }

    /**
     *@Des:清空弹窗关闭的回调
     **/
    fun clearDismissCallback() {
        dismissCallbackList.clear()
    }

    /**
     *@Des:清空弹窗显示的回调
     **/
    fun clearShowCallback() {
        showCallbackList.clear()
    }

    init {
        // The observer is already set because its initializer runs before this block.
        activity.lifecycle.addObserver(mLifecycleObserver!!)
    }
}
