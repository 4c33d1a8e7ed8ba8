/*
 * Opens a web page whose URL comes from the intent. An optional extend parameter and the common
 * parameters are added to it before super.onCreate sets up the base page. The start-game switch
 * picks this page's own title bar with a back button or the base title bar. Event-bus messages
 * close the page when their id matches dialogId and show or hide a loading dialog. The extend
 * parameter is stored under TAG on creation and removed on destroy while clearExtendParam is true.
 */
package com.net.common.ui.web

import android.os.Bundle
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.common.base.MBWebBaseActivity
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.withParams
import com.net.common.manager.DataStoreManager
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.extensions.setSingleClick

/**
 * 网页
 */
class WebActivity : MBWebBaseActivity(), IActivityPoint {

    var dialogId: String? = null

    var extendParam: String? = null

    var webUrl: String? = null

    override var TAG = this::class.java.simpleName
    override fun getPageCode(): String = this::class.java.simpleName

    /**
     * Evaluated once when the instance is constructed, so a later switch change does not affect an
     * open page.
     */
    override var fitThemeStatusBar: Boolean = !DataStoreManager.startGameSwitch

    override fun onCreate(savedInstanceState: Bundle?) {
        webUrl = intent?.getStringExtra("url")
        dialogId = intent?.getStringExtra("dialogId")

        extendParam = intent?.getStringExtra("extend_param")
        // Marks the stored extend parameter for removal in onDestroy, whose default of true treats
        // a missing extra the same way.
        intent?.putExtra("clearExtendParam", true)
        XThemeDataStoreManager.writeExtendParam(TAG,extendParam)
        // Only a non-empty value is appended, so a null or "" extend_param leaves the URL as
        // given.
        if(!extendParam.isNullOrEmpty()){
            webUrl = webUrl?.withParams("extendParam",extendParam!!)
        }
        // These rewrites come before super.onCreate so that the updated url extra is already in
        // the intent during base setup.
        intent?.putExtra("url",webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }


    override fun fitsSystemWindows(): Boolean = !DataStoreManager.startGameSwitch


    override fun showTitleBar(): Boolean = !DataStoreManager.startGameSwitch


    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))
        binding.tvTitle.text = title
        binding.ivBack.setSingleClick {
            finish()
        }

        // When the switch is on, the page's own title bar replaces the base one, matching
        // showTitleBar returning false.
        if (DataStoreManager.startGameSwitch){
            binding.clTitle.visibility = View.VISIBLE
            titleBarView?.visibility = View.GONE
        }else{
            binding.clTitle.visibility = View.GONE
            titleBarView?.visibility = if (isShowTitleBar) View.VISIBLE else View.GONE
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("closeWebActivity", String::class.java).observe(this) {
            // Only the page opened with the same dialogId closes, and other open web pages ignore
            // the event.
            if (it == dialogId) {
                finish()
            }
        }

        //loading框
        LiveEventBus.get("webLoadingDialogSwitch", String::class.java).observe(this) {
            // Any value other than "1" hides the dialog.
            if (it == "1") {
                showLoading(1, "等一下哦，马上就好了")
            } else {
                dismissLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (intent?.getBooleanExtra("clearExtendParam",true ) == true)
            XThemeDataStoreManager.removeExtendParam(TAG)
    }

    override fun getPageName(): String = "网页"
}
