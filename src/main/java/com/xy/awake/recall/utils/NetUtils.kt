/*
 * Turns the active network's transport into a short label. Wi-Fi, cellular and Ethernet get their
 * own labels, and cellular is refined into a generation from the telephony data network type. No
 * active network gives the string "NULL", while any exception gives a real null.
 */
package com.xy.awake.recall.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

object NetUtils {

    /**
     * 当前网络类型："WIFI", "2G", "3G", "4G", "5G" or "NULL" with no network; null when it cannot be
     * read (no permission).
     */
    fun networkType(context: Context): String? {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            // A missing active network or missing capabilities gives the string "NULL", which is
            // distinct from the null returned on failure.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NULL"
            // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular transports
            // is labelled WIFI; Ethernet gives "ETHERNET".
            when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType(context)
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "NULL"
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun mobileType(context: Context): String {
        // Without a telephony service the cellular case falls back to "4G".
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "4G"
        // An exception from dataNetworkType is not caught here; it reaches networkType's catch and
        // the whole result becomes null.
        return when (tm.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
            // Any code not listed above, unknown included, ends in the "4G" branch.
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "4G"
        }
    }
}
