/*
 * Sets up a data-bound page in a fixed order inside onCreate. The layout is inflated, optionally
 * below a title bar, and the status bar and optional grey filter are applied. The ViewModel is
 * then created from the subclass's generic type and bound to the layout. The ViewModel's UI events
 * are observed before the initBase, initView, initListener and initViewObservable hooks run. The
 * loading dialog is state shared by the synchronized showLoading and dismissLoading, and onDestroy
 * dismisses it.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import com.xy.xframework.titlebar.TitleBarView
import java.lang.reflect.ParameterizedType

/**
 * 页面基类：布局通过 DataBindingUtil 加载 [getLayoutId]，ViewModel 按泛型参数创建，
 * 可选标题栏，ViewModel 通过 [UIChangeEvent] 控制加载框和关闭页面
 */
abstract class XBaseActivity<B : ViewDataBinding, VM : XBaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in initViewDataBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Assigned in initViewDataBinding; use getViewModel for a read that returns null before then.
     */
    lateinit var viewModel: VM

    /**
     * Stays null when showTitleBar returns false.
     */
    var titleBarView: TitleBarView? = null

    /**
     * The dialog this page currently owns; null after dismissLoading, so the next showLoading
     * builds a new one.
     */
    var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debugLog("onCreate() -> ${this::class.java.simpleName}", "XFramework")
        // A "title" string extra becomes the activity title before the layout is built; a missing
        // extra leaves the title unchanged.
        intent?.getStringExtra("title")?.let { title = it }
        // Must run before registerUIChangeLiveDataCallBack, because that reads the lateinit
        // viewModel assigned here; the subclass hooks run last so binding, viewModel and observers
        // are all in place for them.
        initViewDataBinding()
        registerUIChangeLiveDataCallBack()
        initBase()
        initView()
        initListener()
        initViewObservable()
    }

    private fun initViewDataBinding() {
        if (showTitleBar()) {
            val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            val titleBar = TitleBarView(this)
            titleBar.setLeftClickListener { onLeftClick() }
            titleBarView = titleBar
            // Inflated with attachToParent false and added by hand below, so the title bar comes
            // first and the content second in the vertical layout.
            binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), root, false)
            root.addView(titleBar)
            // Height 0 with weight 1 lets the content take all the space the title bar leaves.
            root.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            setContentView(root)
            // The status bar takes the global title bar colour only when a title bar is shown.
            StatusBarUtil.setStatusBarColor(this, GlobalTitleBarProvider.getTitleBarBuilder().getStatusBarColor())
        } else {
            binding = DataBindingUtil.setContentView(this, getLayoutId())
        }
        if (fitsSystemWindows()) {
            StatusBarUtil.setFitsSystemWindows(this, true)
        } else {
            // Without fitsSystemWindows the status bar is made translucent and content draws
            // beneath it.
            StatusBarUtil.setTranslucentStatus(this)
            StatusBarUtil.setFitsSystemWindows(this, false)
        }
        if (showGayTheme()) {
            // 灰色主题：整个页面去色
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            // A hardware layer with a zero-saturation colour filter renders the whole decor view
            // in greyscale.
            window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
        // Scoped to this activity, so a configuration change gets the same ViewModel instance
        // back.
        viewModel = ViewModelProvider(this).get(getViewModelType())
        val variableId = initVariableId()
        // 0 is BR._all, so only positive ids are bound; e.g. returning BR.viewModel (1) sets the
        // layout's viewModel variable.
        if (variableId > 0) {
            binding.setVariable(variableId, viewModel)
        }
        // Lets LiveData expressions in the layout update while this activity is active.
        binding.lifecycleOwner = this
    }

    /**
     * 按子类的泛型参数找到 ViewModel 类型，找不到时用 [XBaseViewModel]
     */
    @Suppress("UNCHECKED_CAST")
    open fun getViewModelType(): Class<VM> {
        var clazz: Class<*>? = this::class.java
        while (clazz != null && clazz != XBaseActivity::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                // Example: for class LoginActivity : XBaseActivity<ActivityLoginBinding,
                // LoginViewModel>, only LoginViewModel is assignable to XBaseViewModel, so it is
                // returned. An argument that is a type variable rather than a Class is skipped,
                // and the walk moves on to the next superclass.
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && XBaseViewModel::class.java.isAssignableFrom(it)) {
                        return it as Class<VM>
                    }
                }
            }
            clazz = clazz.superclass
        }
        return XBaseViewModel::class.java as Class<VM>
    }

    /**
     * ViewModel 的 UI 事件
     */
    private fun registerUIChangeLiveDataCallBack() {
        // Observed with the activity as owner, so events stop once it is destroyed; each
        // showDialogEvent passes its entity's fields straight to the five-argument showLoading.
        viewModel.mUiEvent.showDialogEvent.observe(this) {
            showLoading(it.showType, it.title, it.isCancelable, it.isCancelOutside, it.onCancelListener)
        }
        viewModel.mUiEvent.dismissDialogEvent.observe(this) { _: Void? -> dismissLoading() }
        viewModel.mUiEvent.finishEvent.observe(this) { _: Void? -> finish() }
        viewModel.mUiEvent.onBackPressedEvent.observe(this) { _: Any? -> onBackPressed() }
    }

    /**
     * Renamed on the JVM because the viewModel property already produces getViewModel(); returns
     * null until onCreate has assigned the ViewModel.
     */
    @JvmName("getViewModelOrNull")
    fun getViewModel(): VM? = if (this::viewModel.isInitialized) viewModel else null

    /**
     * Renamed on the JVM because the titleBarView property already produces getTitleBarView().
     */
    @JvmName("getTitleBar")
    fun getTitleBarView(): TitleBarView? = titleBarView

    abstract fun getLayoutId(): Int

    /**
     * 布局中 ViewModel 变量的 BR id，0 为不绑定
     */
    open fun initVariableId(): Int = 0

    open fun initBase() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initViewObservable() {}

    /**
     * Read once in onCreate; changing the answer later does not rebuild the layout.
     */
    open fun showTitleBar(): Boolean = true

    open fun fitsSystemWindows(): Boolean = true

    open fun showGayTheme(): Boolean = false

    /**
     * Page code and page name both default to the class's simple name, e.g. "MainActivity".
     */
    open fun getPageCode(): String = this::class.java.simpleName

    open fun getPageName(): String = this::class.java.simpleName

    /**
     * 标题栏返回按钮
     */
    open fun onLeftClick() {
        // Goes through onBackPressed, so any back handling the subclass adds also applies to the
        // title bar's back button.
        onBackPressed()
    }

    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Showing a dialog for a finishing or destroyed activity can fail with a window token
        // error, so the call is dropped then.
        if (isFinishing || isDestroyed) return
        if (loadingDialog?.isShowing != true) loadingDialog = LoadingDialogProvider.createLoadingDialog(this, title)
        // Reached with a showing dialog only when one was already visible before this call; that
        // dialog stays, and this call's title and flags are ignored.
        if (loadingDialog?.isShowing == true) return
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    @Synchronized
    open fun showLoading(
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Lets callers start with the title; e.g. showLoading("Saving") resolves here and uses
        // type 1.
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    @Synchronized
    open fun dismissLoading() {
        try {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            // Cleared even when the dialog was not showing, so a hidden dialog is never reused.
            loadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissLoading()
        super.onDestroy()
    }
}
