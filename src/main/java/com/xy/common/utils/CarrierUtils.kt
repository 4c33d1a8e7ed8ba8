/*
 * Maps the SIM operator code to a fixed carrier name for the listed codes, and otherwise returns
 * the operator name the SIM reports. Without a telephony service, or on any exception, the result
 * is null.
 */
package com.xy.common.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * 运营商
 */
object CarrierUtils {

    fun getCarrier(context: Context): String? = try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        when (tm?.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> "中国移动"
            "46001", "46006", "46009" -> "中国联通"
            "46003", "46005", "46011" -> "中国电信"
            "46020" -> "中国铁通"
            else -> tm?.simOperatorName
        }
    } catch (e: Exception) {
        null
    }
}
