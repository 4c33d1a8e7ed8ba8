/*
 * Acts as the app-wide entry point that sets up the chosen push SDK strategies and passes incoming
 * messages and tokens on to them. Call initSdk first. It stores the application, initializes
 * CacheStore, gives the factory list to SDKStrategyContext and starts those SDKs with the key,
 * then binds the analysis manager to that key. Later calls to onMessage, uploadToken and
 * setKeyConst all go to the same strategy context. Registered callbacks are kept in internal
 * fields.
 */
package com.xy.awake.recall

import android.app.Application
import android.content.Context
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.base.IPushOutInterface
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.awake.recall.decorator.OnASNotifyReceiverDecor
import com.xy.awake.recall.decorator.OnClickNotifyReceiverDecor
import com.xy.awake.recall.net.ReCallAnalysisManager
import com.xy.awake.recall.strategy.SDKStrategyContext
import com.xy.awake.recall.utils.JumpHelper
import com.xy.common.dataStore.CacheStore
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 召回Mgr
 */
object ReCallManager : IPushOutInterface {

    /**
     * Stays null until initSdk sets it.
     */
    private var application: Application? = null
    /**
     * SDK上报（埋点）触发点工具类
     */
    private lateinit var aManager: ReCallAnalysisManager

    /**
     * 获取SDK上报（埋点）触发点工具类
     */
    fun getAnalysisManager(): ReCallAnalysisManager = aManager

    /**
     * 点击后拉起回调
     */
    internal var afterClickUrlListener: AfterClickUrlListener? = null

    /**
     * 执行推送策略集合
     */
    private var mSDKStrategyContext = SDKStrategyContext()

    /**
     * 使用全部 SDK_FACTORY 初始化
     */
    fun initSdks(context: Application, key: KeyConst = KeyConst()) {
        // Passes every SDK_FACTORY value, so each listed SDK is set up with the same key.
        initSdk(SDK_FACTORY.values().toList(), context, key)
    }

    fun initSdk(sdkFactory: List<SDK_FACTORY>, context: Application, key: KeyConst) {
        application = context
        /***
         * 初始缓存库
         */
        CacheStore.init(context)

        // The factory list is assigned before the context initializes the SDKs with the key.
        mSDKStrategyContext.setStrategy(sdkFactory)
        mSDKStrategyContext.initSdk(context, key)

        //上报Manager
        aManager = ReCallAnalysisManager.instance
        aManager.setKey(key)
    }


    /**
     * 执行跳转
     */
    fun jumpInvoke() {
        JumpHelper.invoke()

    }


    /**
     *  运行执行推送策略集合的子类
     */
    fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        mSDKStrategyContext.onMessage(messageType, message)
    }

    /*** Token 上传*/
    fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        mSDKStrategyContext.uploadToken(messageType, token)
    }

    /***
     * 点击后拉起回调（注册）
     */
    override fun registerAfterClickURL(urlListener: AfterClickUrlListener) {
        afterClickUrlListener = urlListener
    }

    /**
     * onNotifyReceiver 装饰类 默认 空实现
     */
    internal var onNotifyReceiver = registerOnNotifyReceiver(object : OnNotifyReceiver {
        override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
        }
    })

    /***
     * 返回装饰器
     */
    override fun registerOnNotifyReceiver(listener: OnNotifyReceiver): OnNotifyReceiver {
        // Wraps the listener so the click decorator is outermost. It then stores the wrapped
        // receiver in place of any earlier one and returns it.
        return OnClickNotifyReceiverDecor(OnASNotifyReceiverDecor(listener)).let {
            onNotifyReceiver = it
            onNotifyReceiver
        }
    }


    /***
     * 设置keyConst
     */
    fun setKeyConst(key: KeyConst) {
        // aManager is reassigned here, so getAnalysisManager works after this call even without
        // initSdk. Before either call it throws, because aManager is lateinit.
        mSDKStrategyContext.updateKeyConst(key)
        //上报Manager
        aManager = ReCallAnalysisManager.instance
        aManager.setKey(key)
    }

}
