/*
 * Holds the WeChat API object, which is created and registered on first use, and sets up WeChat
 * sharing with an app secret fetched from the server. It also starts WeChat login. When no secret
 * is stored, init first fetches and decodes one, then calls initShare. initShare configures
 * sharing at most once.
 */
package com.net.common.util

import android.util.Base64
import com.hjq.toast.ToastUtils
import com.net.common.MyApplication
import com.net.common.network.Request
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.PlatformConfig
import com.xy.network.ext.request
import java.util.UUID

/**
 * 微信助手
 */
object WechatUtil {

    private var WX_APP_SECRET: String? = null

    val iWxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(MyApplication.instance, "YOUR_WECHAT_APP_ID", true).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * The iWxApi property already compiles to getIWxApi, so this function gets another JVM name.
     */
    @JvmName("iWxApiFun")
    fun getIWxApi() = iWxApi

    private var initWxShare: Boolean = false

    /**
     * 初始化微信配置
     */
    @Synchronized
    fun init() {
        if (WX_APP_SECRET.isNullOrEmpty()) {
            request(Request.wechatConfig) {
                if (it != null) {
                    val appSecret = it.appSecret
                    // The server value wraps Base64 text in three extra leading and four extra
                    // trailing characters. The length check keeps the substring's start no greater
                    // than its end, so a length of 7 yields an empty string.
                    if (!appSecret.isNullOrEmpty() && appSecret.length > 6) {
                        //去掉前3位和后4位后为Base64编码的密钥
                        val result = appSecret.substring(3, appSecret.length - 4)
                        val bytes = Base64.decode(result, Base64.DEFAULT)
                        WX_APP_SECRET = String(bytes)
                    }
                }
                // Sharing is configured even when the fetch fails, and in that case the secret
                // stays null.
                initShare()
            }
        } else {
            initShare()
        }
    }

    private fun initShare() {
        if (!initWxShare) {
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", WX_APP_SECRET)
            PlatformConfig.setWXFileProvider("com.zalrotia.petbetu.fileProvider")
            initWxShare = true
        }
    }

    /**
     * 判断是否支持登录
     */
    fun isWeChatInstalled(): Boolean {
        //判断是否有安装微信或者微信是否支持登录
        return iWxApi.isWXAppInstalled && iWxApi.wxAppSupportAPI >= 570425345
    }

    /**
     * 一键登录
     */
    fun login() {
        if (!iWxApi.isWXAppInstalled) {
            ToastUtils.show("您还未安装微信客户端！")
        } else {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // Each request carries a new random state value.
                state = UUID.randomUUID().toString()
                transaction = "login" //transaction字段用于唯一标识一个请求
            }
            iWxApi.sendReq(req)
        }
    }
}
