/*
 * Holds process-wide network state: a factory for RetrofitClient instances, a LiveData fed by a
 * default-network callback, and a query for the current transport. initNetWatch stores the
 * application context and registers the callback. getCurrentNetworkType uses that stored context,
 * or the application held in XBaseConfig when watching was never started.
 */
package com.xy.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.network.watch.NetworkChangeType
import com.xy.network.watch.NetworkType

/**
 * 网络入口：按 baseUrl 创建 [RetrofitClient]，并监听网络变化
 */
object NetworkManager {

    /**
     * Set only by initNetWatch, from the application context when there is one, so no Activity is
     * held.
     */
    private var context: Context? = null

    /**
     * 网络变化（有网 / 无网）
     */
    val networkChangeLiveData: MutableLiveData<NetworkChangeType> by lazy { MutableLiveData<NetworkChangeType>() }

    /**
     * Each call builds a new client and nothing is cached by URL, so callers must keep the
     * instance they use.
     */
    fun buildWithBaseUrl(url: String, tag: String = "XNetwork"): RetrofitClient {
        return RetrofitClient(url, tag)
    }

    /**
     * 开始监听网络变化
     */
    fun initNetWatch(context: Context) {
        // The context is stored even if no ConnectivityManager is found below, so
        // getCurrentNetworkType can still use it.
        this.context = context.applicationContext ?: context
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        try {
            // Calling initNetWatch again registers another callback alongside the first.
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    "network available".debugLog("XNetwork")
                    // postValue is used because the callback does not run on the main thread; if
                    // several values are posted before delivery, observers see only the latest.
                    networkChangeLiveData.postValue(NetworkChangeType.AVAILABLE)
                }

                override fun onLost(network: Network) {
                    "network lost".debugLog("XNetwork")
                    networkChangeLiveData.postValue(NetworkChangeType.Lost)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentNetworkType(): NetworkType {
        // Returns UNKNOWN when neither a stored context nor the XBaseConfig application is
        // available.
        val ctx = context ?: XBaseConfig.application ?: return NetworkType.UNKNOWN
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NetworkType.UNKNOWN
        return try {
            // No active network, or no capabilities for it, gives NONE.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
            // Wi-Fi is checked first, so a network with several transports reports WIFI.
            when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.UNKNOWN
            }
        } catch (e: Exception) {
            NetworkType.UNKNOWN
        }
    }
}
