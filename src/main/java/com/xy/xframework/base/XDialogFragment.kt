/*
 * Base class for dialog fragments that inflate a data-binding layout and own a lazily created view
 * model. onCreate sets the style, onCreateView inflates the layout and runs the subclass init
 * hooks, and onActivityCreated then sizes and places the dialog window from the overridable
 * getters. When fitsSystemWindows() is false, it also lets content draw under the system bars.
 * Every show goes through showAllowingStateLoss, which adds the fragment once per tag. A separate
 * loading dialog is kept in loadingDialog and managed by showLoading and dismissLoading.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.xy.common.ext.debugLog
import com.xy.xframework.R
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.extensions.getScreenWidth
import java.lang.reflect.ParameterizedType

abstract class XDialogFragment<VB : ViewDataBinding, VM : XBaseViewModel> : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: VB

    /**
     * Created on first access in this fragment's ViewModelStore, using the class returned by
     * getViewModelType.
     */
    val viewModelDialog: VM by viewModels()

    /**
     * 获取 loading 框
     */
    var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate, so this is
        // where the no-title style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, because the dialog attaches the returned root
        // itself. The hooks below run only after binding is set, in this order, so initListener
        // can rely on views prepared by initView.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        initView()
        initListener()
        initViewObservable()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = cancelable()
        dialog?.window?.also { window ->
            if (isCancelable) {
                // A no-argument ColorDrawable is transparent, so the window paints no background
                // behind the layout. This is done only for cancelable dialogs.
                window.setBackgroundDrawable(ColorDrawable())
            }
            // When false, the window is laid out under the status and navigation bars. On API 28
            // and above this uses short-edges cutout mode and layout flags; below that it uses
            // translucent bar flags.
            if (!fitsSystemWindows()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.attributes?.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                } else {
                    window.attributes = window.attributes.apply {
                        flags =
                            (flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) or
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    }
                }
                // Pads the root left, right and bottom by the system bar insets but keeps top at
                // 0, so content may sit under the status bar yet stay clear of the navigation bar.
                // For example, insets (0, 63, 0, 126) give padding (0, 0, 0, 126). Returning
                // CONSUMED keeps these insets from reaching child views.
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
                    val insetsCompat = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.root.setPadding(
                        insetsCompat.left,
                        0,
                        insetsCompat.right,
                        insetsCompat.bottom
                    )
                    WindowInsetsCompat.CONSUMED
                }
            }
            // The default of -1 means no window animation style is set; any other value is passed
            // on as a style resource.
            getAnimation().takeIf { it != -1 }?.let {
                window.setWindowAnimations(it)
            }
            window.attributes?.run {
                this.gravity = getGravity()
                // The margin is subtracted once from the full width, not once per side. A 1080 px
                // screen with getMargin() of 80 gives a 1000 px window, which leaves 40 px on each
                // side under the default centre gravity.
                this.width = getWidth() - getMargin()
                this.height = getHeight()
                // hideBackgroundShadow() wins: when it returns true, the dim is 0 whatever
                // getBackgroundDimAmount() returns.
                this.dimAmount = if (hideBackgroundShadow()) 0f else getBackgroundDimAmount()
            }
        }
    }

    /**
     * This override and the lifecycle overrides after it forward to super and write a debug log
     * tagged with the concrete class name.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        debugLog("dialogManager onDestroyView() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun onDestroy() {
        super.onDestroy()
        debugLog("dialogManager onDestroy() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun onDetach() {
        super.onDetach()
        debugLog("dialogManager onDetach() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun onPause() {
        super.onPause()
        debugLog("dialogManager onPause() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun onResume() {
        super.onResume()
        debugLog("dialogManager onResume() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun onStart() {
        // If super.onStart throws, the stack trace is printed and the dialog is dismissed with
        // state loss instead of the exception propagating.
        try {
            super.onStart()
            debugLog("dialogManager onStart() -> ${this::class.java.simpleName}", "XFramework")
        } catch (e: Exception) {
            e.printStackTrace()
            this.dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        debugLog("dialogManager onStop() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun dismiss() {
        super.dismiss()
        debugLog("dialogManager dismiss() -> ${this::class.java.simpleName}", "XFramework")
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
            debugLog(
                "dialogManager dismissAllowingStateLoss() -> ${this::class.java.simpleName}",
                "XFramework"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        debugLog("dialogManager show() -> ${this::class.java.simpleName}", "XFramework")
        // Every show call is redirected, so callers get state-loss-tolerant adding and the
        // duplicate-tag check.
        showAllowingStateLoss(manager, tag)
    }

    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Does nothing if this instance is already added or another fragment already holds the
        // same non-null tag. With a null tag, only isAdded is checked, so calling show twice with
        // tag "x" adds the dialog once.
        if (!isAdded && (tag == null || manager.findFragmentByTag(tag) == null)) {
            try {
                // Sets DialogFragment's private mDismissed to false and mShownByMe to true by
                // reflection. Each step fails on its own: the error is printed and the transaction
                // still runs.
                val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissedField.isAccessible = true
                mDismissedField.set(this, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val showedField = DialogFragment::class.java.getDeclaredField("mShownByMe")
                showedField.isAccessible = true
                showedField.set(this, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val ft: FragmentTransaction = manager.beginTransaction()
                // commitAllowingStateLoss lets the add go through even after the host state has
                // been saved.
                ft.add(this, tag).apply { this.commitAllowingStateLoss() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun cancelable() = true

    /**
     * 对话框是否要填充系统制定的边距，例如 状态栏、虚拟按键 等的边距，默认为 true
     */
    open fun fitsSystemWindows() = true

    abstract fun getLayoutId(): Int

    /**
     * 对话框显示的位置
     */
    open fun getGravity() = Gravity.CENTER

    /**
     * 对话框显示宽度，默认为屏幕宽度
     */
    open fun getWidth() = requireContext().getScreenWidth()

    /**
     * 对话框显示的高度，默认为自适应
     */
    open fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 对话框边距
     */
    open fun getMargin(): Int = 0

    /**
     * 是否隐藏灰色阴影背景，默认为显示阴影，具体见 getBackgroundDimAmount()
     */
    open fun hideBackgroundShadow() = false

    /**
     * 灰色阴影背景灰的程度，值从 0.0f 到 1.0f，0.0f 为不阴影，1.0f 为全黑
     * 注：hideBackgroundShadow() 返回 true 则此值无效
     *
     * @see hideBackgroundShadow
     */
    open fun getBackgroundDimAmount() = 0.5f

    /**
     * 动画效果，-1 为不设置动画
     */
    open fun getAnimation() = -1

    abstract fun initView()

    abstract fun initListener()
    open fun initViewObservable() {}

    /**
     * 判断ViewModelType 是否为 XBaseViewModel，是 为 当前的 XBaseViewModel 创建 ViewModel
     * 不是 为 子类的 ViewModelType 初始化对象
     */
    open fun getViewModelType(): Class<VM> {
        val type = this::class.java.genericSuperclass
        // Takes the second type argument of the direct superclass when it has exactly two;
        // otherwise it looks one level higher and then falls back to XBaseViewModel. For example,
        // with A : XDialogFragment<ABinding, AVm> and B : A, B's superclass A is not
        // parameterized, so the second branch reads AVm from A's superclass.
        return if (type is ParameterizedType && type.actualTypeArguments.size == 2) {
            type.actualTypeArguments[1].let {
                return@let it as Class<VM>
            }
        } else {
            val superClass = this::class.java.superclass.genericSuperclass
            if (superClass is ParameterizedType && superClass.actualTypeArguments.size == 2) {
                superClass.actualTypeArguments[1].let {
                    return@let it as Class<VM>
                }
            } else {
                return XBaseViewModel::class.java as Class<VM>
            }
        }
    }


    /**
     * 获取当前Fragment的ViewModel实例
     */
    fun Fragment.viewModels(
        ownerProducer: () -> ViewModelStoreOwner = { this },
        factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> = createViewModelLazy(
        getViewModelType().kotlin,
        { ownerProducer().viewModelStore },
        factoryProducer = factoryProducer
    )

    /**
     * Locks on this fragment instance, as do the other overload and dismissLoading, so their reads
     * and writes of loadingDialog do not interleave.
     */
    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Built anew, with this title, whenever none is showing, and only while attached to a
        // context.
        if (loadingDialog?.isShowing != true) loadingDialog = context?.let {
            LoadingDialogProvider.createLoadingDialog(
                it,
                title
            )
        }
        // A dialog that was already showing is left unchanged, keeping its earlier title and
        // cancel settings. With no context attached the field is null, so the calls below do
        // nothing.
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
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    @Synchronized
    open fun dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            // The reference is cleared even when the dialog was not showing, so the next
            // showLoading builds a fresh dialog.
            loadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
