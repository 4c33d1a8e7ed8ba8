/*
 * Builds Retrofit API services against a base URL chosen from DataStoreManager settings, and
 * handles server error codes and network exceptions in one place. domain is re-evaluated on each
 * read, using the custom domain only when developer mode is on and the value is non-blank. Both
 * services are lazy, though, so they keep whatever domain was current at their first access.
 * handleErrorCode sends blacklist codes to show651Dialog, which logs out once and opens the login
 * page, and sends the account-deleted code to an event bus. handleException turns throwables into
 * toasts.
 */
package com.net.common.manager

import com.hjq.toast.ToastUtils
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.withParams
import com.net.common.ext.navigation
import com.net.common.network.Api
import com.net.common.network.HeadInterceptor
import com.net.common.network.RetryInterceptor
import com.cyvozo.manager.CacheInterceptor
import com.xy.network.NetworkManager
import com.xy.network.watch.NetworkType
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException

object NetServiceManager {
    /**
     * 发行版测试
     */
    var isReleaseDebug = DataStoreManager.releaseDebug

    /**
     * 自定义域名
     */
    private val customDomain get() = DataStoreManager.customDomain

    /**
     * 是否开发者模式
     */
    private val isDeveloperModel get() = DataStoreManager.isDeveloperModel

    /**
     * 接口域名
     */
    val domain: String get() = if (isDeveloperModel && customDomain.isNotBlank()) customDomain else "https://api.example"

    /**
     * The property domain already compiles to getDomain() on the JVM, so this function is renamed
     * to domainValue to avoid a signature clash.
     */
    @JvmName("domainValue")
    fun getDomain() = domain

    /**
     * 初始化Retrofit
     */
    val apiService: Api by lazy {
        // Built once on first use; switching developer mode or the custom domain afterward does
        // not rebuild it, and HeadInterceptor is added ahead of RetryInterceptor.
        NetworkManager
            .buildWithBaseUrl(domain, "App")
            .addInterceptor(HeadInterceptor())
            .apply {
                addInterceptor(RetryInterceptor())
            }
            .createService(Api::class.java)
    }

    /**
     * 缓存服务
     */
    val apiCacheService: Api by lazy {
        // A separate client tagged "AppCache" that carries only CacheInterceptor, without
        // HeadInterceptor or retry.
        NetworkManager
            .buildWithBaseUrl(domain, "AppCache")
            .addInterceptor(CacheInterceptor())
            .createService(Api::class.java)
    }

    /**
     * Error 处理
     * @param code
     * @param message
     * @param trackData
     */
    fun handleErrorCode(code: Int?, message: String? = null, trackData: String? = null): Boolean {
        // Codes 651 and 656 force logout but still return false so the caller keeps handling the
        // error; only 10010 returns true, and null or other codes return false.
        when (code) {
            651, 656 -> {
                show651Dialog()
            }
            10010 -> {
                // Broadcasts account deletion on the USER_ACCOUNT_DELETED key and leaves the
                // reaction to its subscribers.
                getBoolean(LiveEventBusKey.USER_ACCOUNT_DELETED).post(true)
                return true
            }
        }
        return false
    }

    /**
     * 拉黑处理：退出登录并跳转登录页
     */
    @Synchronized
    fun show651Dialog() {
        // The flag, together with @Synchronized, makes repeated or concurrent 651 responses log
        // out only once while isBlackPeople stays true.
        if (DataStoreManager.isBlackPeople) return
        DataStoreManager.isBlackPeople = true
        // Navigation to the login page runs in the quitLogin callback, with userError set to
        // false.
        UserManager.quitLogin {
            "/app/LoginWechatActivity"
                .withParams("userError", false)
                .navigation()
        }
    }

    fun handleException(throwable: Throwable, showToast: Boolean) {
        // Connectivity-type failures get a generic toast, and a NONE network type selects the
        // offline message instead.
        if (throwable is HttpException || throwable is ConnectException || throwable is UnknownHostException || throwable is TimeoutCancellationException) {
            if (showToast) {
                if (NetworkManager.getCurrentNetworkType() == NetworkType.NONE) {
                    ToastUtils.show("当前网络不可用，请检查你的网络设置")
                } else {
                    ToastUtils.show("网络异常，请稍后重试～")
                }
            }
        } else {
            if (showToast) {
                // Any other throwable shows its raw message, which may be null.
                ToastUtils.show(throwable.message)
            }
        }
    }
}
