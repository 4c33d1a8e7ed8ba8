/*
 * A debug screen that lets the user switch a local HTTP log-file service on or off and shows how
 * to reach it from the local network. The checkbox and the HTTP group start out matching
 * LogFileHttpService.isStarted, and toggling the box starts or stops the service. showIpInfo
 * builds the address from the service's current port and the IP returned by getWifiIP, and wires
 * the copy, open and download links. getWifiIP returns an empty string when Wi-Fi is off or no
 * address is assigned, and showIpInfo then reports that no IP is available.
 */
package com.cyvozo.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.core.view.isVisible
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.ActivityDevToolsBinding
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.ext.textUnderLine
import com.cyvozo.util.ClipboardUtil
import com.xy.common.utils.DeviceUtils
import com.xy.xframework.extensions.setSingleClick
import com.zy.mocknet.server.LogFileHttpService
import kotlin.random.Random

class DevToolsActivity : XThemeBaseActivity<ActivityDevToolsBinding, XThemeBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_dev_tools
    }

    override fun initView() {
        super.initView()
        titleBarView?.setTitle("调试模式")
        // Both views are set before the listener is attached, so this first assignment does not
        // start or stop the service.
        binding.cbHttp.isChecked = LogFileHttpService.isStarted
        binding.groupHttp.isVisible = LogFileHttpService.isStarted
        binding.cbHttp.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                LogFileHttpService.start()
                // Called after start() so the text reads currentPort as it stands once the service
                // is running.
                showIpInfo()
                binding.groupHttp.isVisible = true
            } else {
                LogFileHttpService.stop()
                binding.groupHttp.isVisible = false
            }
        }
        // Fills in the address text once on startup, whatever the service state; the listener
        // refreshes it on each start.
        showIpInfo()
    }

    fun showIpInfo() {
        val webIp = getWifiIP(this)
        // A blank value means getWifiIP found Wi-Fi disabled or a zero address.
        if (webIp.isBlank()) {
            binding.tvHttpTips.text = "局域网访问: 无法获取IP地址"
            binding.tvHttpCpy.isVisible = false
            binding.tvHttpCpy.setSingleClick {

            }
            binding.tvHttpDownLoad.setSingleClick {

            }
        } else {
            val port = LogFileHttpService.currentPort
            binding.tvHttpTips.text = "局域网访问: http://${webIp}:$port"
            binding.tvHttpCpy.isVisible = true
            binding.tvHttpCpy.textUnderLine(true)
            binding.tvHttpCpy.setSingleClick {
                ClipboardUtil.copy("http://$webIp:$port")
            }
            binding.tvHttpOpen.textUnderLine(true)
            binding.tvHttpOpen.setSingleClick {
                // Uses localhost because the link opens in this device's own browser; the Wi-Fi
                // address is only needed by other devices.
                val uri = Uri.parse("http://localhost:$port")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            binding.tvHttpDownLoad.textUnderLine(true)
            binding.tvHttpDownLoad.setSingleClick {
                // The t parameter is a random value in [0, Long.MAX_VALUE) from a generator seeded
                // with the current time, so each click builds a different /download/all URL.
                val uri = Uri.parse("http://localhost:$port/download/all?t=${Random(System.currentTimeMillis()).nextLong(0L, Long.MAX_VALUE)}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
    }

    fun getWifiIP(context: Context): String {
        var wifiIP = ""
        val wm = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Returns an empty string rather than null, so callers only need an isBlank check.
        if (!wm.isWifiEnabled) {
            return ""
        }
        val winfo: WifiInfo = wm.connectionInfo
        val ip = winfo.ipAddress
        // A zero ipAddress means no address is assigned, and wifiIP stays empty.
        if (ip != 0) {
            wifiIP = DeviceUtils.intToIP(ip) //将整型值ip，转为ip字符串
        }
        return wifiIP
    }


}
