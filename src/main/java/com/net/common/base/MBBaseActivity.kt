/*
 * Base activity that also acts as the ad SDK's loading host. On resume it either asks the view
 * model for the page's function config or runs onChildResume directly. When baseConfigSwitch later
 * emits, onChildResume runs, so subclasses put their resume work there. Ad loading of type "2"
 * uses one reward dialog held in adLoading; every other type uses the generic loading indicator.
 */
package com.net.common.base

import android.graphics.Point
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.net.common.ad.dailog.GainAdRewardDialog
import com.net.common.manager.DataStoreManager
import com.cyvozo.base.XThemeBaseActivity

abstract class MBBaseActivity<T : ViewDataBinding,VM : MBBaseViewModel> : XThemeBaseActivity<T, VM>() ,
    IAdLoading {
    var adLoading: GainAdRewardDialog? = null
    var viewHeight = 0
    var rmbViewPoint: Point = Point()
    var coinViewPoint: Point = Point()
    var zuViewPoint: Point = Point()
    /**
     * Screenshots are allowed only when preventCheat is false, read once when the activity is
     * constructed.
     */
    override var canScreenshots  = !DataStoreManager.preventCheat
    // 用于判断更新配置信息时候需要更新该页面
    open var baseSwitchForceUpdateConfig = false
    var disableFlyAnimation=false
    //禁用拦截finish
    public override fun interceptFinish():Boolean{
        return false
    }
    override fun onResume() {
        // Any exception from resuming, including from super.onResume, is caught and only printed.
        try {
            super.onResume()
            if (baseSwitchForceUpdateConfig){
                viewModel.requestFunctionConfig(pageCode)
            }else{
                onChildResume()
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    // Refresh asked for by a web page: runs the page's refreshData.
    open fun launchRefreshData() = refreshData()

    open fun onChildResume(){
        Log.d("onChildResume", TAG)
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.baseConfigSwitch.observe(this, Observer {
            onChildResume()
        })

    }


    override fun showAdLoading(loadingType: String?) {

        if (loadingType == "2"){

            // The dialog is created lazily and reused until a dismiss callback clears it.
            if (adLoading == null){
                adLoading = GainAdRewardDialog()
            }
            adLoading?.show(this)
        }else{
            showLoading(3,"加载中...")
        }
    }

    override fun dismissAdLoading(loadingType: String?,time:Long,allClose:Boolean) {
        // allClose closes both the dialog and the generic loading, whatever the loadingType.
        if (allClose){
            adLoading?.completeDismiss(time){
                adLoading = null
            }
            dismissLoading()
        }else{
            if (loadingType == "2"){
                adLoading?.completeDismiss(time) {
                    adLoading = null
                }
            }else{
                dismissLoading()
            }
        }
    }

}
