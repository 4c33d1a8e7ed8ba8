package com.net.common.manager

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.net.common.BuildConfig
import com.xy.common.base.XBaseConfig
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager

/**
 * App identity for the backend and trackers: keys, channels, names and the current page.
 */
object AppManager {
    const val appKey = "YOUR_APP_KEY"
    const val appSecret = "YOUR_APP_SECRET"
    private const val TRACK_UPLOAD_ADDRESS = "https://analytics.example/sa?project=petbetu"

    fun getAppKey() = appKey

    fun getAppSecret() = appSecret

    /** The developer-mode custom channel if set, else the build's flavor. */
    fun getChannel(): String = DataStoreManager.customChannel.ifBlank { BuildConfig.FLAVOR }

    /** Custom track channel, then the attributed track channel, then the app channel (as HeadInterceptor signs it). */
    val trackChannel: String
        get() = DataStoreManager.customTrackChannel.ifBlank {
            if (XBaseConfig.trackChannel.isNullOrBlank()) XBaseConfig.appChannel ?: "" else XBaseConfig.trackChannel ?: ""
        }

    fun getTrackUploadAddress() = TRACK_UPLOAD_ADDRESS

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** Page code of the activity on top, "" when it has none. */
    fun getActivityPageCode(): String =
        (ActivityManager.getCurrentActivity() as? IActivityPoint)?.getPageCode() ?: ""

    /** Ad segment: user, channels and the custom ad values the backend sent (growMoreAdData). */
    fun getMediationConfigUserInfoForSegment() = MediationConfigUserInfoForSegment().apply {
        userId = UserManager.getUserID()
        channel = getChannel()
        subChannel = trackChannel
        customInfos = DataStoreManager.customAdData
    }
}
