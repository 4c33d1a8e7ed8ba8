/*
 * Sets up a data-bound fragment in two stages. The binding is inflated in onCreateView. The
 * ViewModel, its binding variable, the lifecycle owner and the UI-event observers are set up in
 * onViewCreated, after which initView, initListener and initViewObservable run. initArgument runs
 * earlier, in onCreate, when neither binding nor viewModel exists yet. The loading dialog follows
 * the view's lifetime and is dismissed in onDestroyView.
 */
package com.xy.xframework.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类：布局通过 DataBindingUtil 加载 [getLayoutId]，ViewModel 按泛型参数创建，
 * ViewModel 通过 [UIChangeEvent] 控制加载框和关闭页面
 */
abstract class XBaseFragment<B : ViewDataBinding, VM : XBaseViewModel> : Fragment() {

    /**
     * Replaced on each onCreateView; after the view is destroyed it still points at the old view's
     * binding.
     */
    lateinit var binding: B

    /**
     * Assigned in onViewCreated, so it is not available in onCreate or initArgument.
     */
    lateinit var viewModel: VM

    var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not its view, so a recreated view gets the same ViewModel
        // instance back.
        viewModel = ViewModelProvider(this).get(getViewModelType())
        val variableId = initVariableId()
        // 0 (BR._all) means no binding; e.g. BR.viewModel (1) sets the layout's viewModel
        // variable.
        if (variableId > 0) {
            binding.setVariable(variableId, viewModel)
        }
        // viewLifecycleOwner rather than the fragment, so layout LiveData stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Needs the viewModel assigned above; observers are tied to the view lifecycle, so each
        // recreated view registers fresh ones and the old ones stop.
        registerUIChangeLiveDataCallBack()
        initView()
        initListener()
        initViewObservable()
    }

    /**
     * 按子类的泛型参数找到 ViewModel 类型，找不到时用 [XBaseViewModel]
     */
    @Suppress("UNCHECKED_CAST")
    open fun getViewModelType(): Class<VM> {
        var clazz: Class<*>? = this::class.java
        while (clazz != null && clazz != XBaseFragment::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                // Same walk as in XBaseActivity, but it stops at XBaseFragment.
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

    private fun registerUIChangeLiveDataCallBack() {
        viewModel.mUiEvent.showDialogEvent.observe(viewLifecycleOwner) {
            showLoading(it.showType, it.title, it.isCancelable, it.isCancelOutside, it.onCancelListener)
        }
        viewModel.mUiEvent.dismissDialogEvent.observe(viewLifecycleOwner) { _: Void? -> dismissLoading() }
        // Finish and back act on the host activity; nothing happens while the fragment is
        // detached.
        viewModel.mUiEvent.finishEvent.observe(viewLifecycleOwner) { _: Void? -> activity?.finish() }
        viewModel.mUiEvent.onBackPressedEvent.observe(viewLifecycleOwner) { _: Any? -> activity?.onBackPressed() }
    }

    abstract fun getLayoutId(): Int

    /**
     * 布局中 ViewModel 变量的 BR id，0 为不绑定
     */
    open fun initVariableId(): Int = 0

    open fun initArgument() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initViewObservable() {}

    /**
     * Page code and page name both default to the class's simple name.
     */
    open fun getPageCode(): String = this::class.java.simpleName

    open fun getPageName(): String = this::class.java.simpleName

    /**
     * 页面埋点的生命周期观察者，子类提供
     */
    open fun getFragmentLifecycleObserver(): LifecycleObserver? = null

    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // A detached fragment has no context, so the call is dropped.
        val context = context ?: return
        if (loadingDialog?.isShowing != true) loadingDialog = LoadingDialogProvider.createLoadingDialog(context, title)
        // Reached with a showing dialog only when one was already visible before this call; this
        // call's title and flags are then ignored.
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
        // Title-first overload; e.g. showLoading("Loading") lands here with type 1.
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    @Synchronized
    open fun dismissLoading() {
        try {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            // Cleared so the next showLoading builds a new dialog with the then-current context.
            loadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // The dialog follows the view's lifetime, so it is dismissed before super.onDestroyView
        // rather than left over a destroyed view.
        dismissLoading()
        super.onDestroyView()
    }
}
