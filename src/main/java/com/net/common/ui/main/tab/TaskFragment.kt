/*
 * Hosts a task-center web page inside a themed web fragment and connects it to native events. The
 * string constructor reads the target URL and the initial JSON from a link's query, decodes them
 * and stores them as arguments. When the page finishes loading while the fragment is resumed, it
 * calls the page's showGuide script. Guide events on the bus push guide state into the page
 * through postH5. The first resume may also show an interstitial ad capped per day by stored
 * counters, and starts a delayed push jump that onPause cancels.
 */
package com.net.common.ui.main.tab

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xadv3.IInsertAdLoadListener
import com.zalrotia.xadv3.ITrackListener
import com.zalrotia.xadv3.XInsertAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv3.manage.XAdDataStoreManager
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.addWebCommonParameter
import com.net.common.ext.getBoolean
import com.net.common.ext.getInt
import com.net.common.manager.DataStoreManager
import com.net.common.manager.PushManager
import com.net.common.util.DynamicDataListUtils
import com.net.common.util.TimeUtil
import com.net.common.util.TrackUtil
import com.tencent.smtt.sdk.WebView
import com.cyvozo.dialog.web.XThemeWebFragment
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebCallback
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 任务中心
 */
class TaskFragment : XThemeWebFragment {


    /**
     * True between onResume and onPause; the page-finished callback only runs the guide script
     * while it is set.
     */
    var isResume = false

    /**
     * Stops the guide-cancel observer from being added again when the guide event fires more than
     * once.
     */
    private var guideCancelObserved = false

    constructor()

    /**
     * Example: a link whose webUrl query holds an encoded address ends up with the decoded
     * address, plus common web parameters, under the "url" argument.
     */
    constructor(linkUrl: String) : this() {
        setWebCallback(object : WebCallback {
            override fun initView(webView: WebView) {}
            override fun onReceivedTitle(title: String?) {}
            override fun onPageFinished(view: WebView?, url: String?) {
                if (isResume) {
                    evaluateJavascript("showGuide")
                }
            }

            override fun onCloseWeb(webView: WebView) {}
            override fun interceptBack(canBack: Boolean) {}
        })
        // getQueryParameter already decodes once; the explicit decode below handles values encoded
        // twice, and a failed decode keeps the once-decoded value.
        val uri = Uri.parse(linkUrl)
        var webUrl = uri.getQueryParameter("webUrl")
        if (!webUrl.isNullOrBlank()) {
            try {
                webUrl = URLDecoder.decode(webUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var initJsonParams = uri.getQueryParameter("initJsonParams")
        if (!initJsonParams.isNullOrBlank()) {
            try {
                initJsonParams = URLDecoder.decode(initJsonParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When the query lacks either parameter, null is stored under that key.
        arguments = Bundle().apply {
            putString("initJsonParams", initJsonParams)
            putString("url", webUrl?.addWebCommonParameter())
        }
    }

    override fun initView() {
        super.initView()
    }

    //引导新手
    private fun showGuideTestEnv(v: View?) {
        val jsonObject = JSONObject()
        jsonObject.put("isShowGuide", 1)
        postH5("showGuide('${jsonObject}')")
        ToastUtils.show("测试环境调试使用")

    }

    override fun initListener() {
        super.initListener()
        // Reacts only to true, then posts false back so the same request is not handled again.
        getBoolean(LiveEventBusKey.SHOW_FL_PAGE_USER_GUIDE).observe(viewLifecycleOwner) {
            if (it) {
                // The guide only runs while userGuideFlag2 is 0.
                if (DataStoreManager.userGuideFlag2 == 0) {
                    TrackUtil.guideShow(2, "看视频赚金币")
                    // Posts 1 on the cancel channel; any later value of 2 or more tells the page
                    // to hide the guide with isShowGuide 0.
                    getInt(LiveEventBusKey.USER_GUIDE_CANCEL).post(1)
                    if (!guideCancelObserved) getInt(LiveEventBusKey.USER_GUIDE_CANCEL).observe(this) {
                        if (it >= 2) {
                            val jsonObject = JSONObject()
                            jsonObject.put("isShowGuide", 0)
                            postH5("showGuide('${jsonObject}')")
                        }
                    }
                    guideCancelObserved = true
                }
                getBoolean(LiveEventBusKey.SHOW_FL_PAGE_USER_GUIDE).post(false)
            }
        }
    }

    /**
     * Delayed push jump started in onResume; onPause cancels it, so a resume that ends within two
     * seconds never triggers the jump.
     */
    var jobDelay: Job? = null
    override fun onResume() {
        super.onResume()
        debugLog("@AF onResume() -> ${javaClass.simpleName}", "@AF")
        isResume = true
        // Schedules the jump only while PushManager reports it has not been invoked.
        if (!PushManager.isInvoked) {
            jobDelay = CoroutineScope(Dispatchers.Main).launch {
                delay(2000) // 非阻塞地暂停 2 秒
                PushManager.jumpInvoke()
            }
        }
        // showInsertAd starts true and is cleared here, so only the first resume of this instance
        // tries to show the ad.
        if (showInsertAd) {
            showInsertAd = false
            showInsertAd()
        }

        // Each pending bean is handled once: it is marked consumed, and its virtual dialog is
        // dismissed unless flushType is "updateUserInfo".
        DynamicDataListUtils.onResume(this) {
            if (!it.consumed) {
                it.consumed = true
                debugLog("bean.flushType=${it.flushType} ${this.javaClass.simpleName}", "@dynamicDataList")
                if (it.flushType != "updateUserInfo") {
                    it?.virtualDialog?.dismissDialog()
                }
            }
        }
        // Posts -1 on the guide-cancel channel, which is below the threshold of 2 that hides the
        // guide.
        getInt(LiveEventBusKey.USER_GUIDE_CANCEL).post(-1)
        debugLog("@AF onResume() -> ${javaClass.simpleName}", "@AF")
    }

    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this)
        isResume = false
        jobDelay?.cancel()
        debugLog("@AF onPause() -> ${javaClass.simpleName}", "@AF")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The string posted on refreshWebTaskTab is passed to the page's switchCoinActive script.
        LiveEventBus.get("refreshWebTaskTab", String::class.java).observe(viewLifecycleOwner) {
            refreshTab(it)
        }
    }

    /**
     * 刷新tab
     */
    private fun refreshTab(result: String) {
        postH5("switchCoinActive('$result')")
    }

    //插屏广告
    @Synchronized
    fun showInsertAd() {
        // Daily cap from the global config; null or 0 disables the ad entirely.
        val showAdMaxNum = DataStoreManager.globalConfig.app_center_ad_show_number
        debugLog("我的页面 InsertAdDialog 每日上限 : ${showAdMaxNum} ", "adLoad")
        if (showAdMaxNum == null || showAdMaxNum == 0) return
        //日期
        val showInsertAdDate: Long = DataStoreManager.showInsertAdDate
        // A zero date means no record yet; both that case and a date from an earlier day reset the
        // count to 0 and stamp the current time. Example: a date from yesterday with count 3
        // becomes now with count 0.
        if (showInsertAdDate == 0L) {
            DataStoreManager.showInsertAdDate = System.currentTimeMillis()
            DataStoreManager.showInsertAdNum = 0
        } else if (!TimeUtil.isToday(showInsertAdDate)) {
            DataStoreManager.showInsertAdDate = System.currentTimeMillis()
            DataStoreManager.showInsertAdNum = 0
        }
        //数量
        val showInsertAdNum = DataStoreManager.showInsertAdNum
        debugLog("我的页面 InsertAdDialog 今天显示第 ${showInsertAdNum} 次广告了", "adLoad")
        // Example: with cap 2 and count 2 it returns without loading; the count only rises in
        // onShow on success, so failed loads do not use up the cap.
        if (showInsertAdNum >= showAdMaxNum) {
            debugLog("我的页面 InsertAdDialog 达到每日上限数量 showAdMaxNum = ${showAdMaxNum} ", "adLoad")
            return
        }
        // Kept in insertAd so onDestroyView can release it.
        insertAd = XInsertAd(requireActivity() as AppCompatActivity)
        insertAd?.loadAd(false, object : IInsertAdLoadListener {
            override fun onShow(result: Boolean, adId: String?, ecpmInfo: MediationAdEcpmInfo?) {
                if (result) {
                    DataStoreManager.showInsertAdNum = DataStoreManager.showInsertAdNum + 1
                    TrackUtil.adShow(
                        null, adId, "我的页面--插屏广告", "插屏广告", null,
                        XAdDataStoreManager.getAdShowTime().insertAd, null, ecpmInfo
                    )
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?, ecpmInfo: MediationAdEcpmInfo?) {
                TrackUtil.adClick(
                    null, adId, "我的页面--插屏广告", "插屏广告", null,
                    XAdDataStoreManager.getAdShowTime().insertAd, null, ecpmInfo
                )
            }
        }, object : ITrackListener {
            // These callbacks only report request and return tracking events.
            override fun adRequest(adId: String) {
                TrackUtil.adRequest(adId, "插屏广告")
            }

            override fun adReturn(adId: String?, adCode: String?, platformName: String?) {
                TrackUtil.adReturn(adId, "插屏广告")
            }
        })
    }

    /**
     * Latest interstitial ad, released and cleared in onDestroyView.
     */
    var insertAd: XInsertAd? = null
    var showInsertAd: Boolean = true
    /**
     * Releases the ad before the base class tears down the view.
     */
    override fun onDestroyView() {
        insertAd?.destroy()
        insertAd = null
        //销毁广告
        super.onDestroyView()
    }


}
