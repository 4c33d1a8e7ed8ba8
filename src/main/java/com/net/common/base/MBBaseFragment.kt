/*
 * Base fragment whose resume path can wait on a function-config request. When
 * baseSwitchForceUpdateConfig is true, onResume asks the view model for the page's config, and
 * onChildResume runs from the baseConfigSwitch observer instead of directly. Ad overlay calls are
 * forwarded to the host activity, and they do nothing when the host activity is not an
 * MBBaseActivity.
 */
package com.net.common.base

import android.util.Log
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseFragment

abstract class MBBaseFragment<T: ViewDataBinding, VM : MBBaseViewModel> : XThemeBaseFragment<T, VM>() {

    open var baseSwitchForceUpdateConfig = false

    override fun onResume() {
        super.onResume()
        if (baseSwitchForceUpdateConfig) {
            viewModel.requestFunctionConfig(getPageCode())
        } else {
            onChildResume()
        }
    }

    open fun onChildResume() {
        Log.d("onChildResume", TAG)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 功能开关请求的回调通知监测
        viewModel.baseConfigSwitch.observe(viewLifecycleOwner) {
            onChildResume()
        }
    }

    /**
     * 打开广告遮罩层
     * @param loadingType 不同入口的的广告
     */
    fun showAdLoading(loadingType: String = "1") {
        (activity as? MBBaseActivity<*, *>)?.showAdLoading(loadingType)
    }

    /**
     * 移除广告遮罩层
     * @param loadingType 不同入口的广告
     */
    fun dismissAdLoading(loadingType: String = "1", time: Long = 0L, allClose: Boolean = false) {
        (activity as? MBBaseActivity<*, *>)?.dismissAdLoading(loadingType, time, allClose)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
