/*
 * Base activity that binds a view model, takes its page name and code from the visible theme
 * fragment, and shows operation dialogs and a floating view fetched for that page code. On resume,
 * when the switches are on and no holding dialog is current, it asks the view model for float
 * items and operation dialogs; observers registered in initViewObservable feed the results into
 * baseFloatView and handleOperationDialogData. onStop, onPause and onResume share flags so that
 * onResume can pick which resume hook to call. onCreate stores the intent's extend param under TAG
 * and onDestroy removes it. baseCanTouch can block touch input, and finish may route to
 * MainActivity before closing.
 */
package com.cyvozo.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBinding
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.component.floatView.XThemeFloatView
import com.cyvozo.dialog.operation.XThemeOperationListDialog
import com.cyvozo.manager.XThemeManger
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.BR
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XDialogListUtil
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import java.util.Collections
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class XThemeBaseActivity<T : ViewDataBinding, VM : XThemeBaseViewModel> :
    XBaseActivity<T, VM>(), IActivityPoint, IBaseDialogList {
    /**
     * Defaults to the runtime subclass's simple name, so each subclass writes and removes its
     * extend param under its own key; overriding it changes that key.
     */
    open var TAG = this::class.java.simpleName

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Returns the first visible, non-paused theme fragment's page name, else the activity class
     * name.
     */
    override fun getPageName(): String {
        return getCurrentFragment()?.getPageName() ?: this::class.java.simpleName
    }

    /**
     * The page code drives float and dialog requests, matching of "refreshData" events and the
     * per-page show lists cleared in onPause; it follows the visible fragment, so its value can
     * change while the activity lives.
     */
    override fun getPageCode(): String {
        return getCurrentFragment()?.getPageCode() ?: this::class.java.simpleName
    }

    /**
     * Selects the loading layout: 1 and 2 pick their own layouts, and any other value uses the
     * third layout.
     */
    var loadingDialogType = 1

    /**
     * Synchronized map keyed by Long, so access from several threads goes through one lock.
     */
    @Volatile
    override var baseDialogMap: MutableMap<Long, IBaseDialog> =
        Collections.synchronizedMap(mutableMapOf())

    override val mDialogList: XDialogListUtil by lazy { XDialogListUtil(this) }

    /**
     * True only between onNewIntent and the end of the next onResume, which resets it.
     */
    var isNewIntent = false
    /**
     * Cleared in onStop when the whole app has left the foreground; onResume reads it to choose
     * between the background and foreground resume hooks.
     */
    private var onForegroundApp = true
    var baseActivityPause = false //记录activity是否走onPause
    @Volatile
    override var baseCanTouch: Boolean = true
        set(value) {
            // A new block drops the timer left from an earlier one.
            if (!value) baseCanTouchJob?.cancel()
            field = value
        }
    var baseOperationDialogList: XThemeOperationListDialog? = null
    val baseFloatView: XThemeFloatView by lazy { XThemeFloatView(this) }

    open var baseSwitchShowFloatView = false
    open var baseSwitchShowOpDialog = false

    open var fitThemeStatusBar = false
    open var keepScreenOn = false
    open var canScreenshots = true
    /**
     * Read when the unblock job is launched, so a change affects only the next timer.
     */
    @Volatile
    var baseCanTouchDelay: Long = 1000
    private var baseCanTouchJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        debugLog("onCreate() -> $TAG","BaseActivity")
        ARouter.getInstance().inject(this)
        // Stays null when there is no intent or no "extend_param" extra, and null is still written
        // to the store.
        var extendParam: String? = null
        intent?.let { intent ->
            extendParam = intent.getStringExtra("extend_param")
            // Marks the intent so that onDestroy removes the stored param; onDestroy's check also
            // defaults to true when the extra is absent.
            intent.putExtra("clearExtendParam", true)
        }
        XThemeDataStoreManager.writeExtendParam(TAG, extendParam)

        // Read before super.onCreate, so a subclass must set keepScreenOn through its property
        // initializer or an override, not in initView.
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate; with canScreenshots false the window gets FLAG_SECURE.
        if (!canScreenshots) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

    }

    open fun getExtendParams(): String? {
        return null
    }

    open fun getBusinessParams(): Map<String, Any>? {
        return null
    }

    override fun onNewIntent(intent: Intent?) {
        debugLog("onNewIntent() -> $TAG","BaseActivity")
        isNewIntent = true
        super.onNewIntent(intent)
    }

    /**
     * 获取正在操作的Fragment
     */
    open fun getCurrentFragment(): XThemeBaseFragment<*, *>? {
        // Only top-level fragments of supportFragmentManager are checked, in list order, and the
        // first match wins; child fragments are never returned.
        supportFragmentManager.fragments.forEach {
            if (it is XThemeBaseFragment<*, *>) {
                if (it.isVisible && !it.baseFragmentPause) {
                    return it
                }
            }
        }
        return null
    }


    @CallSuper
    open fun onRefreshData() {
        try {
            if (isFinishing || isDestroyed) return
            getCurrentFragment()?.onRefreshData()
            // Calls this class's onResume directly, so the resume hooks, the float list fetch and
            // the operation dialog request run again.
            onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @CallSuper
    open fun refreshData() {
        try {
            if (isFinishing || isDestroyed) return
            // The fragment's refreshData runs first, then onRefreshData, which calls the
            // fragment's onRefreshData and then resumes again.
            getCurrentFragment()?.refreshData()
            onRefreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @CallSuper
    open fun refreshFloatWindow() {
        try {
            if (isFinishing || isDestroyed) return
            viewModel.getPageFloatList(getPageCode(), getExtendParams(), getBusinessParams())
            getCurrentFragment()?.refreshFloatWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // Always uses layout type 1.
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    @Synchronized
    override fun showLoading(
        showType: Int,
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        if (!isDestroyed) {
            // Switching type throws away the cached dialog, e.g. a shown type 1 dialog followed by
            // a type 2 call is dismissed, and a Loading2 dialog is built.
            if (loadingDialogType != showType) {
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.dismiss()
                }
                loadingDialog = null
                loadingDialogType = showType
            }
            // If the same type is already showing, this returns early, so new cancel settings and
            // listener are not applied.
            if (loadingDialog?.isShowing == true) {
                return
            }

            if (loadingDialog == null) {
                val viewDataBinding = when (loadingDialogType) {
                    1 -> XthemeDialogLoadingBinding.inflate(layoutInflater)
                    2 -> XthemeDialogLoading2Binding.inflate(layoutInflater)
                    else -> XthemeDialogLoading3Binding.inflate(layoutInflater)
                }
                loadingDialog = LoadingDialogProvider.createLoadingDialog(
                    this,
                    title,
                    viewDataBinding.root,
                    loadingDialogType == 3
                )
            }
            loadingDialog?.setCancelable(isCancelable)
            loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
            loadingDialog?.setOnCancelListener(onCancelListener)
            loadingDialog?.show()
        }
    }


    open fun getExtraTrackMap(): Map<String, Any> {
        return mutableMapOf()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get<String>("refreshData").observe(this) {
            // The event carries a page code, and only the page whose current code matches
            // refreshes.
            if (it == getPageCode()) {
                refreshData()
            }
        }
        //操作弹窗的观察着
        viewModel.baseOpDialogData.observe(this) {
            handleOperationDialogData(it)
        }
        //悬浮窗的观察着
        viewModel.baseFloatData.observe(this) {
            //显示悬浮窗
            baseFloatView.setFloatList(getPageCode(), it, DefaultFloatViewListener(this))
            // The float view is added to the root once, filling it (-1 is MATCH_PARENT), and only
            // if the root is a ViewGroup; later emissions only update its list.
            if (baseFloatView.parent == null) {
                (binding.root as? ViewGroup)?.addView(
                    baseFloatView,
                    ViewGroup.LayoutParams(-1, -1)
                )
            }
        }
    }

    override fun initView() {
        // The tracking observer gets the page name as it is at initView time.
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))

        if (fitThemeStatusBar) {
            getTitleBarView()?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.xtheme_main_1_color
                )
            )
            //设置状态栏的颜色和字体
            ImmersionBar.with(this).statusBarColor(R.color.xtheme_main_1_color)
                .statusBarDarkFont(true).fitsSystemWindows(true).init()
        }

        // Runs whatever fitThemeStatusBar is set to.
        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    /**
     * 程序一直在前台时页面恢复的回调
     */
    open fun onForegroundResume() {
        debugLog("onForegroundResume() -> $TAG","BaseActivity")
    }

    /**
     * 程序从后台返回前台的回调
     */
    open fun onBackgroundResume() {
        debugLog("onBackgroundResume() -> $TAG","BaseActivity")
    }

    open fun onPauseResume() {

    }

    override fun onStop() {
        super.onStop()
        debugLog("onStop() -> $TAG","BaseActivity")
        if (!ActivityManager.isApplicationInForeground()) {
            onForegroundApp = false
        }
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() -> $TAG","BaseActivity")
        // Example: home pressed, onStop sees the app in background and clears onForegroundApp, so
        // on return onBackgroundResume runs once and the flag is set back.
        if (!onForegroundApp) {
            onForegroundApp = true
            onBackgroundResume()
        } else {
            onForegroundResume()
        }
        // onPause sets this flag, so onPauseResume runs only on a resume that follows a pause.
        if (baseActivityPause) {
            onPauseResume()
        }
        baseActivityPause = false
        isNewIntent = false

        if (baseSwitchShowFloatView) {
            // Skipped only when the current dialog reports isHoldDialog() == 1; with no current
            // dialog the fetch goes ahead.
            if (!(getCurrentDialog()?.isHoldDialog() == 1)) {
                viewModel.getPageFloatList(getPageCode(), getExtendParams(), getBusinessParams())
            }
        }

        if (baseSwitchShowOpDialog) {
            if (getCurrentDialog()?.isHoldDialog() != 1) {
                viewModel.showOperationDialog(
                    getPageCode(),
                    extendParams = getExtendParams(),
                    businessParams = getBusinessParams(),
                    failBlock = {
                        dismissOperationDialog()
                    })
            }
        }

    }

    override fun onBackPressed() {
        // With the switch on, super is not called; the "back" request ends in
        // handleOperationDialogData, which finishes the activity when no dialog is returned and no
        // failBlock is given.
        if (baseSwitchShowOpDialog) {
            viewModel.showOperationDialog(
                getPageCode(),
                "back",
                getExtendParams(),
                getBusinessParams()
            )
        } else {
            super.onBackPressed()
        }
    }


    /**
     * While baseCanTouch is false, every event is consumed and, unless one is already pending, a
     * coroutine is launched that sets it back to true after baseCanTouchDelay (default 1000 ms).
     * Touch comes back only after a touch has arrived while blocked, not a fixed time after
     * blocking. An exception while
     * dispatching also consumes the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return if (!baseCanTouch) {
                if (baseCanTouchJob?.isActive != true) {
                    baseCanTouchJob = lifecycleScope.launch {
                        delay(baseCanTouchDelay)
                        baseCanTouch = true
                    }
                }
                true
            } else {
                super.dispatchTouchEvent(ev)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when dispatching threw, so the event counts as consumed.
        return true
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        debugLog("onDestroy() -> $TAG","BaseActivity")
        // Removes the stored extend param unless the intent's clearExtendParam extra is false.
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            XThemeDataStoreManager.removeExtendParam(TAG)
        }
        clearDialogListShowCallback()
        clearDialogListDismissCallback()
    }

    override fun showPriorityDialog(timeMills: Long) {
        // The delay runs in lifecycleScope, so it is dropped if the activity is destroyed before
        // it ends.
        lifecycleScope.launch {
            delay(timeMills)
            mDialogList.showDialog()
        }
    }

    /**
     * 处理操作弹窗
     */
    fun handleOperationDialogData(
        data: XThemeOperationData,
        failBlock: (() -> Unit)? = null,
        dismissBlock: (() -> Unit)? = null
    ) {
        Log.d("DialogListUtil", "handleOperationDialogData data.dialogList.size = ${data.dialogList?.size}")
        // An empty or null list closes the current dialog, runs dismissBlock, then runs failBlock
        // if given, or else finishes when the request was for the "back" position.
        if (data.dialogList.isNullOrEmpty()) {
            dismissOperationDialog()
            dismissBlock?.invoke()
            if (failBlock != null) {
                failBlock.invoke()
            } else {
                if (data.positionCode == "back") {
                    finish()
                }
            }
            return
        }
        //加入优先级弹窗队列
        val dialog = XThemeOperationListDialog(this).apply {
            // The page code from the position config is used first, else this page's code.
            showCurrentPageCode = data.dialogPositionConfig?.pageCode?:getPageCode()
            setOperationData(data, getExtraTrackMap())
            addDismissCallback(dismissBlock)
        }

        // Read before the old dialog is dismissed below, so it tells whether a dialog was on
        // screen when the new one is queued.
        val showStart = baseOperationDialogList?.isShown?:false
        Log.d("DialogListUtil", "handleOperationDialogData showStart = $showStart")
        addPriorityDialog(dialog, data.dialogLevel, showStart)
        dismissOperationDialog()
        // Keeps the new dialog so later dismiss and remove calls reach it.
        baseOperationDialogList = dialog
    }

    /**
     * 关闭操作弹窗
     */
    @Synchronized
    fun dismissOperationDialog() {
        baseOperationDialogList?.dismissDialog()
    }


    @Synchronized
    fun removeAllOperationDialog() {
        baseOperationDialogList?.removeAllDialog()
    }

    override fun onPause() {
        debugLog("onPause() -> $TAG","BaseActivity")
        baseActivityPause = true
        // Clears the entries stored under this page code in both stores before super.onPause, so
        // they are empty by the next resume.
        XThemeUserStoreManager.operationDialogShowPageList[getPageCode()]?.clear()
        XThemeDataStoreManager.floatViewShowPageList[getPageCode()]?.clear()
        super.onPause()
    }

    @CallSuper
    override fun finish() {
        if (interceptFinish()) {
            val mActivity = ActivityManager.getActivity("MainActivity")
            val mActivitySize = ActivityManager.activitySize
            debugLog("finish() -> mActivity=$mActivity, mActivitySize=$mActivitySize","BaseActivity")

            // Example: closing the only open activity when MainActivity is not running routes to
            // MainActivity first, and this activity finishes only if navigation reports success;
            // it stays open if navigation fails or mProxy is null.
            if (mActivity == null && mActivitySize <= 1) {
                val path = "${XThemeManger.routerScheme}://app/MainActivity"
                XThemeManger.mProxy?.navigationRouter(path) { success, _ ->
                    if (success) {
                        super.finish()
                    }
                }
            } else {
                super.finish()
            }
        } else {
            super.finish()
        }

    }

    /**
     * Returning false skips the MainActivity check and finishes at once.
     */
    open fun interceptFinish(): Boolean {
        return true
    }

    private var lastScrollY = 0

    /**
     * Polls scrollY once a second and calls itself until two readings match, then reports true;
     * lastScrollY is shared by every poll.
     */
    private fun isScrollEnd(touchView: View, scrollBlock: ((Boolean) -> Unit)? = null) {
        lifecycleScope.launchWhenCreated {
            delay(1000)
            val mScrollY = touchView.scrollY
            if (lastScrollY != mScrollY) {
                lastScrollY = mScrollY
                isScrollEnd(touchView, scrollBlock)
            } else {
                scrollBlock?.invoke(true)
            }
        }
    }

    var mVerticalOffset = 0
    fun scrollFloatView(view: View, scrollBlock: ((Boolean) -> Unit)? = null) {
        if (view is AppBarLayout) {
            view.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (mVerticalOffset == verticalOffset) {
                    scrollBlock?.invoke(true)
                } else if (abs(mVerticalOffset - verticalOffset) > 10) {
                    scrollBlock?.invoke(false)
                }
                debugLog("mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset","scrollFloatView")
                mVerticalOffset = verticalOffset
            }
        } else if (view is RecyclerView) {
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reports true only when scrolling has stopped, false in the dragging and
                    // settling states.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollBlock?.invoke(true)
                    } else {
                        scrollBlock?.invoke(false)
                    }
                }
            })
        } else {
            view.setOnTouchListener { touchView, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // On release or cancel, polling starts to find when the scroll stops;
                        // other actions report false at once.
                        isScrollEnd(touchView, scrollBlock)
                    }
                    else -> {
                        scrollBlock?.invoke(false)
                    }
                }
                // Returns false, so the view still handles the touch itself.
                false
            }
        }
    }

    open fun scrollFloatAnimation(isEndScroll: Boolean) {
        baseFloatView.scrollAnimation(isEndScroll)
    }


}
