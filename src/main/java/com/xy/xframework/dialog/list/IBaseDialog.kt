/*
 * Lets dialogs show and dismiss themselves on the main thread while holding a lazily created queue
 * of child dialogs. onShow marks the dialog shown, stamps showDialogTime once, registers the
 * dialog with an IBaseDialogList activity under that time, then fires one-shot show callbacks and
 * the global XThemeDialogCallback listeners. dismissDialog undoes each step and fires the dismiss
 * callbacks.
 */
package com.xy.xframework.dialog.list

import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.hjq.toast.ToastUtils
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.mLastClickMills

import java.util.Collections

/**
 * 弹窗列表队列上的弹窗基类
 */
interface IBaseDialog {
    var showDialogTime: Long
    var currentActivity: AppCompatActivity?
    //入队列到显示队列中
    fun addPriorityDialog(interceptor: IBaseDialog?, dialogLevel: Int? = null, showStart: Boolean = false) {
        // With no activity there is nothing to build the child list on, so the dialog is dropped
        // and a toast is shown.
        if (currentActivity == null) {
            ToastUtils.show("弹窗列表未创建，无法添加弹窗")
            return
        }
        // The child list is created once on first use and reused; the theme name string is passed
        // as is.
        if (this.mChildDialogList == null) {
            this.mChildDialogList = XDialogListUtil(currentActivity!!, "ThemeChildDialogList")
        }
        this.mChildDialogList?.addDialog(interceptor, dialogLevel, showStart)
    }

    //清理队列弹窗
    fun clearSuspendDialog() {
        // Like the helpers below, this is a no-op, or returns null or -1, until addPriorityDialog
        // creates the child list.
        this.mChildDialogList?.clearSuspendDialog()
    }

    //移除队列弹窗
    fun removePriorityDialog(className: String): Int {
        return this.mChildDialogList?.removeDialog(className) ?: -1
    }
    //是否需要占位
    fun isHoldDialog(): Int {
        return 0
    }
    //队列中当前的弹窗
    fun getCurrentDialog(): IBaseDialog? {
        return this.mChildDialogList?.currentDialog
    }
    //剔除队列中正在显示的弹窗
    fun dismissPriorityDialog() {
        this.mChildDialogList?.dismissCurDialog()
    }
    //启动队列弹窗显示
    fun showDialogList() {
        this.mChildDialogList?.showDialog()
    }

    /**
     * These run once on dismiss and are then cleared; null entries are allowed and skipped.
     */
    var dismissCallbackList: MutableList<Function0<Unit>?>

    fun clearDismissCallback() {
        this.dismissCallbackList.clear()
    }
    fun addDismissCallback(callback: Function0<Unit>?) {
        this.dismissCallbackList.add(callback)
    }

    var showCallbackList : MutableList<Function0<Unit>?>
  /**
     * 添加弹窗显示回调
     * @param callback 弹窗显示回调
     */
    fun addShowCallback(callback: Function0<Unit>?) {
        this.showCallbackList.add(callback)
    }

    /**
     * 清除弹窗显示回调
     */
    fun clearShowCallback() {
        this.showCallbackList.clear()
    }

    var showCurrentPageCode: String?

    /**
     * 弹窗关闭方法
     */
    fun dismissDialog() {
        if(Thread.currentThread() != Looper.getMainLooper().thread){
            throw Exception("dismissDialog 要在主线程")
        }
        synchronized(this) {
            // isShown guards against a second dismiss, so callbacks fire once per show.
            if(isShown){
                isShown = false
                mLastClickMills = System.currentTimeMillis()
                debugLog("dismissDialog currentActivity = $currentActivity,showDialogTime=${showDialogTime}, dialog=${this::class.java.simpleName}","baseDialogMap")
                if(currentActivity is IBaseDialogList){
                    (currentActivity as? IBaseDialogList)?.removeDialogMap(showDialogTime)
                }
                // Resetting to 0 lets the next onShow take a fresh timestamp.
                showDialogTime = 0      //弹窗消失清理对应的showDialogTime
                // Queued child dialogs are discarded along with the parent.
                mChildDialogList?.dialogList?.clear()
                debugLog("dismissDialog mShowCallbacks = ${mShowCallbacks.size}, this=${this.hashCode()}","MBBaseDialogFlag")
                for (callback in mShowCallbacks) {
                    callback.onDialogDismiss(this)
                }
                // These are one-shot, so a callback must be added again for the next dismiss.
                dismissCallbackList.forEach{ it?.invoke() }
                dismissCallbackList.clear()
            }
        }
    }

    var mChildDialogList: XDialogListUtil?

    var isSuspend: Boolean

    fun showDialog(activity: AppCompatActivity) {
        onShow(activity)
    }

    var dialogUniqueId: String?
    var isShown: Boolean
    var dialogLevel: Int

    /**
     * 弹窗显示方法
     */
    fun onShow(activity: AppCompatActivity) {
        if(Thread.currentThread() != Looper.getMainLooper().thread){
            throw Exception("onShow 要在主线程")
        }
        isShown = true
        currentActivity = activity
        // If onShow runs again before a dismiss, the first timestamp is kept, so the activity map
        // key does not change.
        if(showDialogTime == 0L){
            showDialogTime = System.currentTimeMillis()
        }
        debugLog("show currentActivity = $activity, showDialogTime=${showDialogTime}, dialog=${this::class.java.simpleName} ","baseDialogMap")
        if(activity is IBaseDialogList){
            // The map is keyed by showDialogTime, and dismissDialog removes the entry by the same
            // key.
            activity.putDialogMap(showDialogTime,this)
        }
        // Show callbacks likewise run once and are cleared.
        showCallbackList.forEach{ it?.invoke() }
        showCallbackList.clear()
        debugLog("onShow mShowCallbacks = ${mShowCallbacks.size}, this=${this.hashCode()}","MBBaseDialogFlag")
        for (callback in mShowCallbacks) {
            callback.onDialogShow(this)
        }
    }


    /**
     * 弹窗显示的回调
     */
    companion object {
        /**
         * One listener list is shared by every implementing dialog and is wrapped as a
         * synchronized list.
         */
        val mShowCallbacks: MutableList<XThemeDialogCallback> = Collections.synchronizedList(mutableListOf<XThemeDialogCallback>())

        fun registerDialogCallbacks(callback: XThemeDialogCallback) {
            this.mShowCallbacks.add(callback)
        }

        fun unregisterDialogCallbacks(callback: XThemeDialogCallback) {
            this.mShowCallbacks.remove(callback)
        }
    }
}
