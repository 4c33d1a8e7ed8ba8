/*
 * Provides a base dialog fragment that implements IBaseDialog on top of XDialogFragment and keeps
 * its dialog settings in the fragment arguments bundle. Every show overload ends in
 * show(FragmentManager, String), which adds the fragment and then passes the hosting
 * AppCompatActivity to onShow. The FragmentManager comes from a given activity or fragment, or
 * from ActivityManager when none is given. dismissDialog, onDismiss and onDestroy each run the
 * IBaseDialog default dismissDialog. The loading dialog is created lazily, kept between calls and
 * rebuilt only when the requested layout type changes.
 */
package com.cyvozo.base

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBinding
import com.xy.common.ext.debugLog
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.XDialogListUtil
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import java.util.Collections
import java.util.UUID

abstract class XThemeBaseDialogFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel> : XDialogFragment<VB, VM>(), IBaseDialog {

    /**
     * 本地日志Tag
     */
    val TAG: String = this.javaClass.simpleName

    override var showDialogTime = 0L

    /**
     * Reads the hold flag from the arguments; Bundle.getInt yields 0 when the key is absent, and
     * callers treat only 1 as holding.
     */
    override fun isHoldDialog(): Int {
            val dialogArgument = dialogArgument.getInt("isHoldDialog")
            return dialogArgument
        }

    /**
     * Resolved on first read from the dialogUniqueId argument, or from a random UUID when none is
     * set, and then kept; assigning null makes the next read resolve it again.
     */
    override var dialogUniqueId: String? = null
        get() {
            if (field == null) {
                field = dialogArgument.getString("dialogUniqueId") ?: UUID.randomUUID().toString()
            }
            return field
        }
        set(value) {
            field = value
        }

    override var currentActivity: AppCompatActivity? = null
    override var showCurrentPageCode: String? = null

    /** 是否已展示 **/
    @Volatile
    override var isShown = false

    /** 是否处于暂停状态 **/
    override var isSuspend: Boolean = false

    override var dialogLevel = 1

    /** 当前弹窗展示后可以继续弹窗的列表 **/
    override var mChildDialogList: XDialogListUtil? = null

    override var showCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())

    override var dismissCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())

    override fun initListener() {}

    override fun initView() {}

    open var canScreenshots: Boolean = true

    var loadingDialogType = 1

    @Synchronized
    override fun showDialog(activity: AppCompatActivity) {
        show(activity)
    }

    /**
     * Runs the IBaseDialog bookkeeping before removing the fragment; dismissAllowingStateLoss lets
     * removal proceed even after the host has saved its state.
     */
    @Synchronized
    override fun dismissDialog() {
        super<IBaseDialog>.dismissDialog()
        dismissAllowingStateLoss()
    }

    override fun cancelable() = true

    /**
     * Falls back to findCurrentActivity when not attached, and is null when that activity does not
     * implement IActivityPoint.
     */
    val activityPageCode get() = ((activity ?: findCurrentActivity()) as? IActivityPoint)?.pageCode

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // FLAG_SECURE keeps the dialog window out of screenshots and screen recordings when
        // canScreenshots is turned off.
        if (canScreenshots.not())
            dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    val dialogArgument: Bundle
        get() {
            // When no arguments exist, an empty Bundle is created and stored as the arguments, so
            // later writes through dialogArgument are kept.
            return arguments ?: Bundle()
                .apply { arguments = this }
        }

    @JvmName("readDialogArgument") fun getDialogArgument() = dialogArgument

    /**
     * Tries these in order: the given activity's supportFragmentManager, the given fragment's
     * childFragmentManager, the current activity's manager, then the manager of
     * ActivityManager.getLastTwo(); the result is null when none of these is a FragmentActivity.
     */
    private fun getFragmentManager(context: LifecycleOwner? = null): FragmentManager? {
        if (context is FragmentActivity) return context.supportFragmentManager
        if (context is Fragment) return context.childFragmentManager
        val topActivity = ActivityManager.getCurrentActivity()
        if (topActivity is FragmentActivity) return topActivity.supportFragmentManager
        return (ActivityManager.getLastTwo() as? FragmentActivity)?.supportFragmentManager
    }

    override fun onStart() {
        // A failure while starting is printed and the dialog is dismissed instead of letting the
        // exception propagate.
        try {
            super.onStart()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        debugLog("XThemeBaseDialogFragment dialogUniqueId = $dialogUniqueId,isHoldDialog =${isHoldDialog()}, showCurrentPageCode = $showCurrentPageCode", "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        // IBaseDialog's dismissDialog also runs here, so it is reached when the fragment is
        // destroyed without passing through dismissDialog or onDismiss.
        super<IBaseDialog>.dismissDialog()
    }

    open val pageName: String get() = "XThemeBaseDialogFragment"

    /**
     * The millisecond suffix gives each show call its own tag, so two shows of the same class do
     * not share one.
     */
    open fun getDialogFragmentTag() = this::class.java.simpleName + System.currentTimeMillis()


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        (activity ?: findCurrentActivity())?.let {
            if (it is AppCompatActivity) {
                onShow(it)
            }
        }

    }

    open fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, getDialogFragmentTag())
    }

    fun show(context: LifecycleOwner? = null) {
        getFragmentManager(context)?.let {
            show(it, getDialogFragmentTag())
        }
    }

    open fun show(activity: AppCompatActivity) {
        if (activity.isFinishing || activity.isDestroyed) {
            //已结束或已经销毁的Activity直接返回
            return
        }
        show(activity.supportFragmentManager, getDialogFragmentTag())
    }

    fun show() {
        findCurrentActivity()?.let {
            // The nullable cast selects the show(LifecycleOwner?) overload. An activity that is
            // not an AppCompatActivity therefore becomes null, and the manager is then taken from
            // ActivityManager. Unlike show(AppCompatActivity), this path makes no finishing or
            // destroyed check.
            show(it as? AppCompatActivity)
        }
    }

    /**
     * Prefers ActivityManager's current activity while it is neither finishing nor destroyed;
     * otherwise returns getLastTwo() without checking its state.
     */
    private fun findCurrentActivity(): Activity? {
        val currentActivity = ActivityManager.getCurrentActivity()
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            return currentActivity
        }
        return ActivityManager.getLastTwo()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Exceptions from the IBaseDialog bookkeeping are logged and printed, so they do not
        // escape the dismiss callback.
        try {
            super<IBaseDialog>.dismissDialog()
        } catch (e: Exception) {
            debugLog("dismissDialog Exception", "@@")
            e.printStackTrace()
        }
    }

    /**
     * 类型变化时关闭正在显示的loading，同类型正在显示时不重复创建
     */
    @Synchronized
    override fun showLoading(showType: Int, title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        // A type change drops the current loading dialog, dismissing it if showing, so the next
        // one is inflated with the new layout.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }
        // If a dialog of the same type is already on screen, the call returns early, and the new
        // title and cancel settings are not applied.
        if (loadingDialog?.isShowing == true) {
            return
        }

        if (loadingDialog == null) {
            // Types 1 and 2 use their own layouts, and any other value uses layout 3; only type 3
            // passes true as the last argument. For example, a showing type 1 dialog followed by a
            // call with type 2 is dismissed and replaced by the Loading2 layout.
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(), title, when (loadingDialogType) {
                    1 -> XthemeDialogLoadingBinding.inflate(layoutInflater).root
                    2 -> XthemeDialogLoading2Binding.inflate(layoutInflater).root
                    else -> XthemeDialogLoading3Binding.inflate(layoutInflater).root
                }, loadingDialogType == 3
            )
        }
            // Cancel behaviour and the listener are reapplied every time a dialog that is not
            // showing is shown again.
            loadingDialog?.setCancelable(isCancelable)
            loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
            loadingDialog?.setOnCancelListener(onCancelListener)
            loadingDialog?.show()

    }

    /**
     * Always requests layout type 1, which also replaces a loading dialog of another type.
     */
    override fun showLoading(title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }
}
