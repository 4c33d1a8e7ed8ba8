/*
 * Provides a base fragment that records a page code and name in its arguments and uses them to tag
 * tracking, refresh events, floating views and operation dialogs. onViewCreated wires the view
 * model's operation-dialog and float data plus the refreshData event. onResume then asks the view
 * model for floats and operation dialogs unless the parent activity shows a holding dialog.
 * onPause marks the fragment paused, which lets getCurrentFragment find the active child for
 * recursive refreshes, and clears this page's show lists. Scroll listeners drive the float view
 * animation, which is forwarded to the parent fragment and activity, and priority-dialog calls are
 * delegated to the parent activity.
 */
package com.cyvozo.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBinding
import com.cyvozo.component.floatView.XThemeFloatView
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.FragmentLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.BR
import com.xy.xframework.base.XBaseFragment
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import kotlin.math.abs
import kotlinx.coroutines.delay

const val PAGE_CODE = "PAGE_CODE"
const val PAGE_NAME = "PAGE_NAME"

abstract class XThemeBaseFragment<T : ViewDataBinding, VM : XThemeBaseViewModel> : XBaseFragment<T, VM>,
    IFragmentPoint {

    constructor() : super()

    /**
     * Stores the page code and name as arguments at construction, so the framework restores them
     * when the fragment is recreated.
     */
    constructor(pageCode: String, pageName: String? = null) : this() {
        initArguments(pageCode, pageName)
    }

    val TAG = this.javaClass.simpleName

    /**
     * Created on first read once a context is available; it stays null while the fragment has no
     * context.
     */
    var baseFloatView: XThemeFloatView? = null
        get() {
            if (field == null && context != null) field = XThemeFloatView(requireContext())
            return field
        }

    /**
     * The getter ignores the backing field, so assignments have no effect and the value always
     * follows the current activity.
     */
    var baseParentActivity: XThemeBaseActivity<*, *>? = null
        get() = activity as? XThemeBaseActivity<*, *>

    /**
     * An assigned value takes precedence; otherwise the parent fragment is used when it is an
     * XThemeBaseFragment.
     */
    var baseParentFragment: XThemeBaseFragment<*, *>? = null
        get() = field ?: parentFragment as? XThemeBaseFragment<*, *>

    open var baseSwitchShowOpDialog = false
    open var baseSwitchShowFloatView = false
    /**
     * True until onResume and again from onPause; getCurrentFragment skips children for which this
     * is true.
     */
    var baseFragmentPause = true

    /**
     * 是第一次加载数据
     */
    var isFirstLoadData: Boolean = true

    /**
     * 加载框类型
     */
    var loadingDialogType = 1


    /**
     * Replaces any existing arguments with a new bundle. A null pageName is stored as null, so
     * getPageName then falls back to the class's simple name.
     */
    fun initArguments(pageCode: String, pageName: String? = null) {
        val bundle = Bundle()
        bundle.putString("PAGE_CODE", pageCode)
        bundle.putString("PAGE_NAME", pageName)
        arguments = bundle
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getPageCode(): String {
        return arguments?.getString("PAGE_CODE") ?: this.javaClass.simpleName
    }

    override fun getPageName(): String {
        return arguments?.getString("PAGE_NAME") ?: this.javaClass.simpleName
    }

    fun getActivityPageCode(): String? {
        return (activity as? IActivityPoint)?.getPageCode()
    }

    fun getActivityPageName(): String? {
        return (activity as? IActivityPoint)?.getPageName()
    }

    /**
     * Created on first read, after the arguments are set, so the name passed here is PAGE_NAME
     * when present and the class's simple name otherwise.
     */
    private var lifecycleObserver: FragmentLifecycleObserver? = null
        get() {
            if (field == null) field = FragmentLifecycleObserver(this, getPageName())
            return field
        }

    override fun getFragmentLifecycleObserver(): FragmentLifecycleObserver? {
        return lifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "onCreate() $this".debugLog("BaseFragment")
        // lifecycleObserver is created on first read and is not reset anywhere in this
        // class, so the assertion holds here.
        lifecycle.addObserver(lifecycleObserver!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        "onCreateView() $this".debugLog("BaseFragment")
        lifecycleObserver?.onCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        "onViewCreated() $this".debugLog("BaseFragment")
        // Injection runs before super.onViewCreated, so injected fields are already set when the
        // base class's onViewCreated runs.
        ARouter.getInstance().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // All observers here use viewLifecycleOwner, so they are dropped with the view and
        // registered again when the view is recreated.
        viewModel.baseOpDialogData.observe(viewLifecycleOwner) {
            baseParentActivity?.handleOperationDialogData(it)
        }

        // Reload when a refresh event targets this page
        LiveEventBus.get<String>("refreshData").observe(viewLifecycleOwner) {
            // The event carries a page code, and only a fragment whose code matches reacts. A
            // fragment created without a PAGE_CODE argument matches its class's simple name.
            if (it == getPageCode()) {
                onRefreshData()
            }
        }
        viewModel.baseFloatData.observe(viewLifecycleOwner) {
            baseFloatView?.setFloatList(getPageCode(), it, DefaultFloatViewListener(this))
            // addView throws for a child that already has a parent, so the float view is first
            // removed from any old root; -1 is MATCH_PARENT for both sides.
            if (baseFloatView?.parent != binding.root) {
                (baseFloatView?.parent as? ViewGroup)?.removeView(baseFloatView)
                (binding.root as? ViewGroup)?.addView(baseFloatView, ViewGroup.LayoutParams(-1, -1))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        "onAttach() $this".debugLog("BaseFragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        "onSaveInstanceState() $this".debugLog("BaseFragment")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        "onViewStateRestored() $this".debugLog("BaseFragment")
    }

    override fun onStart() {
        super.onStart()
        "onStart() $this".debugLog("BaseFragment")
    }

    override fun onResume() {
        super.onResume()
        "onResume() $this".debugLog("BaseFragment")
        baseFragmentPause = false
        if (baseSwitchShowFloatView) {
            // Skip loading floats while a holding dialog is shown
            val isShowDialog = baseParentActivity?.getCurrentDialog()?.isHoldDialog() == 1
            // With no parent activity there is no current dialog to check, so floats are loaded.
            if (baseParentActivity == null || !isShowDialog) {
                viewModel.getPageFloatList(getPageCode(), getExtendParams(), getBusinessParams())
            }
        }
        if (baseSwitchShowOpDialog) {
            // The same check gates operation dialogs: a current dialog whose isHoldDialog returns
            // 1 suppresses the request, while having no current dialog allows it.
            val isHoldDialog = baseParentActivity?.getCurrentDialog()?.isHoldDialog() == 1
            if (!isHoldDialog) {
                // The callback passed to the view model closes the parent activity's operation
                // dialog.
                viewModel.showOperationDialog(getPageCode(), null, getExtendParams(), getBusinessParams()) {
                    baseParentActivity?.dismissOperationDialog()
                }
            }
        }
        "@AF onResume() -> ${this.javaClass.simpleName}".debugLog(TAG)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "onHiddenChanged($hidden) $this".debugLog("BaseFragment")
        lifecycleObserver?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        "setUserVisibleHint($isVisibleToUser) $this".debugLog("BaseFragment")
        lifecycleObserver?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        "onPause() $this".debugLog("BaseFragment")
        // Setting the pause flag first stops getCurrentFragment from choosing this fragment. The
        // show lists are keyed by page code, so only this page's entries in both store managers
        // are emptied.
        baseFragmentPause = true
        XThemeUserStoreManager.operationDialogShowPageList.get(getPageCode())?.clear()
        XThemeDataStoreManager.floatViewShowPageList.get(getPageCode())?.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        "onStop() $this".debugLog("BaseFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        "onDestroyView() $this".debugLog("BaseFragment")
    }

    override fun onDetach() {
        super.onDetach()
        "onDetach() $this".debugLog("BaseFragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        "onDestroy() $this".debugLog("BaseFragment")
        // Removing the observer pairs with the addObserver call in onCreate.
        lifecycleObserver?.apply {
            lifecycle.removeObserver(this)
        }
    }

    /**
     * Returns the first visible, non-paused child fragment.
     */
    open fun getCurrentFragment(): XThemeBaseFragment<*, *>? {
        // Children are checked in the order of childFragmentManager.fragments; the result is null
        // when no child qualifies.
        return childFragmentManager.fragments.firstOrNull {
            it != null && it is XThemeBaseFragment<*, *> && it.isVisible && !it.baseFragmentPause
        } as? XThemeBaseFragment<*, *>
    }

    /**
     * Calls onResume directly to rerun the float and operation-dialog requests, then repeats on
     * the active child, so the refresh walks down the chain of visible, resumed fragments.
     * Exceptions are printed and swallowed.
     */
    open fun onRefreshData() {
        try {
            if (!isDetached) {
                onResume()
                getCurrentFragment()?.onRefreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onRefreshData already recurses into the active child; the child's refreshData then runs the
     * child's own onRefreshData again before descending further.
     */
    open fun refreshData() {
        try {
            if (!isDetached) {
                onRefreshData()
                getCurrentFragment()?.refreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests float data for this page, then for each active descendant in turn.
     */
    open fun refreshFloatWindow() {
        try {
            if (!isDetached) {
                viewModel.getPageFloatList(getPageCode(), getExtendParams(), getBusinessParams())
                getCurrentFragment()?.refreshFloatWindow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized override fun showLoading(
        showType: Int,
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // Changing type dismisses a visible dialog of the old type and drops the old dialog, so
        // the block below builds one with the new layout.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }
        // A loading dialog of the requested type that is already showing is kept, and this call's
        // title and cancel options are ignored.
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (loadingDialog == null) {
            // Any type other than 1 or 2 uses layout 3, but only type 3 sets the last
            // createLoadingDialog argument to true; for example, type 4 inflates layout 3 with
            // false.
            val viewBinding = when (loadingDialogType) {
                1 -> XthemeDialogLoadingBinding.inflate(layoutInflater)
                2 -> XthemeDialogLoading2Binding.inflate(layoutInflater)
                else -> XthemeDialogLoading3Binding.inflate(layoutInflater)
            }
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(), title, viewBinding.root,
                loadingDialogType == 3
            )
        }
        // Cancel options and the listener are set on every call that shows a dialog that is not
        // visible, whether it is reused or new.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    override fun initView() {
    }

    @Synchronized
    fun addPriorityDialog(
        interceptor: IBaseDialog,
        dialogLevel: Int? = null,
        showStart: Boolean = false
    ) {
        // All three priority-dialog methods do nothing without an XThemeBaseActivity parent, and
        // removePriorityDialog then returns -1.
        baseParentActivity?.addPriorityDialog(interceptor, dialogLevel, showStart)
    }

    @Synchronized
    fun showPriorityDialog(timeMills: Long = 0) {
        baseParentActivity?.showPriorityDialog(timeMills)
    }

    @Synchronized
    fun removePriorityDialog(className: String): Int {
        return baseParentActivity?.removePriorityDialog(className) ?: -1
    }

    override fun getLayoutId(): Int = 0

    /**
     * Both parameter hooks default to null and are passed with every float and operation-dialog
     * request.
     */
    open fun getExtendParams(): String? = null

    open fun getBusinessParams(): Map<String, Any?>? = null

    /**
     * Shared by all isScrollEnd polls of this fragment, whichever view started them.
     */
    private var lastScrollY: Int = 0
    /**
     * Polls scrollY once a second and calls itself again while the value keeps changing; the first
     * unchanged reading signals the end of scrolling. For example, with lastScrollY 0 and scrollY
     * 300 after one second, 300 is stored and polled again; if it is still 300 a second later,
     * scrollFloatAnimation(true) runs.
     */
    private fun isScrollEnd(touchView: View, scrollBlock: ((Boolean) -> Unit)? = null) {
        // launchWhenCreated suspends the poll while the lifecycle is below CREATED, and the
        // lifecycle scope ends it when the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            delay(1000)
            if (lastScrollY != touchView.scrollY) {
                lastScrollY = touchView.scrollY
                isScrollEnd(touchView, scrollBlock)
            } else {
                scrollFloatAnimation(true)
            }
        }
    }

    /**
     * The last AppBarLayout offset seen, shared by every AppBarLayout registered through
     * scrollFloatView.
     */
    var mVerticalOffset = 0
    fun scrollFloatView(view: View) {
        if (view is AppBarLayout) {
            // An unchanged offset counts as the end of scrolling and a change of more than 10
            // pixels counts as scrolling; smaller changes only update the stored offset. For
            // example, a stored -40 and a new -55 differ by 15, so scrollFloatAnimation(false)
            // runs and -55 is stored.
            view.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                when {
                    mVerticalOffset == verticalOffset -> {
                        scrollFloatAnimation(true)
                    }
                    abs(mVerticalOffset - verticalOffset) > 10 -> {
                        scrollFloatAnimation(false)
                    }
                }
                "mVerticalOffset=$mVerticalOffset, verticalOffset=$verticalOffset".debugLog("scrollFloatView")
                mVerticalOffset = verticalOffset
            })
        } else if (view is RecyclerView) {
            // The idle state counts as stopped, and dragging or settling counts as scrolling.
            view.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollFloatAnimation(true)
                    } else {
                        scrollFloatAnimation(false)
                    }
                }
            })
        } else {
            // Release or cancel starts the one-second polling, and any other touch event counts as
            // scrolling. Returning false leaves the event unconsumed for the view's own handling.
            view.setOnTouchListener { view0, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    isScrollEnd(view0)
                } else {
                    scrollFloatAnimation(false)
                }
                false
            }
        }
    }

    /**
     * Forwards to this fragment's float view, to its parent fragment, which forwards further up,
     * and to the activity. The activity can therefore receive the signal once for each fragment
     * level.
     */
    open fun scrollFloatAnimation(isEndScroll: Boolean) {
        baseFloatView?.scrollAnimation(isEndScroll)
        baseParentFragment?.scrollFloatAnimation(isEndScroll)
        baseParentActivity?.scrollFloatAnimation(isEndScroll)
    }
}
