/*
 * Shows popup dialogs for an ExtendDataBean on a host activity, and hands DynamicFreshBean updates
 * to registered lifecycle owners. process picks a host, queues an XVirtualDialog at top priority,
 * waits for the host to reach RESUMED and for that dialog to show, then calls showPopupDialogs and
 * dismisses the XVirtualDialog. The dialog callbacks and the waiting coroutine share the
 * isDialogShowed, isWaitEnd and missBlock locals. onResume and onPause keep at most one observer
 * per owner in weekMap so it can later be removed from animationRefreshLiveData.
 */
package com.net.common.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.net.common.ad.SecondSplashAdActivity
import com.net.common.bean.DynamicFreshBean
import com.net.common.bean.ExtendDataBean
import com.net.common.ui.login.LoginWechatActivity
import com.net.common.ui.splash.SplashActivity
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XVirtualDialog
import com.xy.xframework.lifecycle.ActivityManager
import java.util.WeakHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object DynamicDataListUtils {
    const val tag = "@dynamicDataList"
    const val debug: Boolean = true

    /**
     * Private, so outside code can only observe it through onResume.
     */
    private val animationRefreshLiveData: MutableLiveData<DynamicFreshBean> = MutableLiveData()

    /**
     * Set true before the XVirtualDialog is queued; reset to false only on the timeout and
     * destroyed paths of process.
     */
    var hasAnimationDialogWillShow = false
    /**
     * Weak keys let an owner's entry drop once the owner is collected.
     */
    private val weekMap: WeakHashMap<LifecycleOwner, Observer<DynamicFreshBean>> = WeakHashMap()

    /**
     * 执行pop接口数据
     * @param mExtendDataBean 父类pop bean
     * @param activity 目标弹窗的宿主activity
     */
    suspend fun process(mExtendDataBean: ExtendDataBean, activity: AppCompatActivity? = null) {
        log("start=" + mExtendDataBean.toJsonString())

        // Without an explicit activity, takes the last entry in ActivityManager.activityStore that
        // is not a splash or login screen and implements IBaseDialogList.
        val act: Activity? = activity ?: ActivityManager.activityStore.findLast {
            val activity = it.get()
            activity !is SplashActivity && activity !is LoginWechatActivity && activity !is SecondSplashAdActivity && activity is IBaseDialogList
        }?.get()

        if (act == null) {
            log("act is null")
            return
        }

        if (act !is IBaseDialogList) {
            log("act !is IBaseDialogList(${act.javaClass.simpleName})")
            return
        }

        if (act !is AppCompatActivity) {
            log("act !is AppCompatActivity(${act.javaClass.simpleName})")
            return
        }

        // Written by the dialog callbacks and read by the polling loops below.
        var isDialogShowed = false
        var isWaitEnd = false
        var missBlock: (() -> Unit)? = null

        val mXVirtualDialog = XVirtualDialog()
        mXVirtualDialog.dialogUniqueId = "mXVirtualDialog:xvd"
        mXVirtualDialog.currentActivity = act

        val showCallback: () -> Unit = {
            isDialogShowed = true
            // 等待已结束才展示出来时直接关闭
            if (isWaitEnd) {
                missBlock?.invoke()
            }
        }

        // Clearing missBlock stops a later show callback from dismissing the dialog a second time.
        val dismissCallback: () -> Unit = {
            missBlock = null
        }

        mXVirtualDialog.addShowCallback(showCallback)
        mXVirtualDialog.addDismissCallback(dismissCallback)

        missBlock = {
            "anim XVirtualDialog dismiss missBlock".debugLog(tag)
            mXVirtualDialog.dismissDialog()
        }

        //最大优先级
        withContextMain {
            hasAnimationDialogWillShow = true
            act.addPriorityDialog(mXVirtualDialog, Int.MAX_VALUE, true)
        }

        // Gives the queued dialog a short head start before the lifecycle polling begins.
        delay(300)

        // 等待resume状态
        var resumed = false
        // Any state other than RESUMED or DESTROYED, such as STARTED, keeps polling every 500 ms
        // with no limit.
        while (true) {
            if (act.lifecycle.currentState == Lifecycle.State.RESUMED) {
                resumed = true
                break
            }
            delay(500)
            if (act.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                resumed = false
                break
            }
        }

        // 等待弹窗展示，最多20秒
        if (resumed) {
            log("wait timeout 20s")
            // The block returns 0 when the dialog shows or the host is destroyed, so a null result
            // means the full 20000 ms passed.
            val timeRes: Int? = withTimeoutOrNull(20 * 1000L) {
                while (!isDialogShowed && act.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    delay(100)
                }
                0
            }
            // From here on, a show callback that arrives late runs missBlock and dismisses the
            // dialog at once.
            isWaitEnd = true

            if (timeRes == null) {
                log("has timeout 20s")
                withContextMain {
                    mXVirtualDialog.dismissDialog()
                }

                hasAnimationDialogWillShow = false
                return
            }

            // Prints true when the wait ended because the host was destroyed rather than because
            // the dialog showed.
            log("dialog miss = ${!isDialogShowed}")
            withContextMain {
                showPopupDialogs(mExtendDataBean, act)
            }

            withContextMain {
                mXVirtualDialog.dismissDialog()
            }
            log("end")
        } else {
            log("act is DESTROYED")
            withContextMain {
                mXVirtualDialog.dismissDialog()
            }

            hasAnimationDialogWillShow = false
            return
        }
    }

    /**
     * Removes any observer already stored for this owner before adding the new one, so each owner
     * keeps one observer.
     */
    fun onResume(owner: LifecycleOwner, observable: Observer<DynamicFreshBean>) {
        val remove = weekMap[owner]
        if (remove != null) {
            weekMap.remove(owner)
            animationRefreshLiveData.removeObserver(remove)
        }
        animationRefreshLiveData.observe(owner, observable)
        weekMap[owner] = observable
    }

    /**
     * Does nothing if this owner has no stored observer.
     */
    fun onPause(owner: LifecycleOwner) {
        val remove = weekMap[owner]
        if (remove != null) {
            animationRefreshLiveData.removeObserver(remove)
            weekMap.remove(owner)
        }
    }

    internal fun log(msg: String) {
        // debug is a constant true, so every message is logged.
        if (debug) msg.debugLog(tag)
    }

    fun test(lifecycleOwner: LifecycleOwner) {
        // The log runs only once the owner's lifecycle has reached RESUMED.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            log("test")
        }
    }
}
