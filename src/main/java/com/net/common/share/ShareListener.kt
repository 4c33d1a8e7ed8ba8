/*
 * Implements UMShareListener by writing each callback's platform to the debug log and nothing
 * else. The class is open so callers can subclass it and override only the callbacks they need.
 */
package com.net.common.share

import com.net.common.ext.debugLog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

open class ShareListener : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {
        "onStart : SHARE_MEDIA = $platform".debugLog()
    }

    override fun onResult(platform: SHARE_MEDIA) {
        "onResult : SHARE_MEDIA = $platform".debugLog()
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        "onError : SHARE_MEDIA = $platform".debugLog()
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        "onCancel : SHARE_MEDIA = $platform".debugLog()
    }
}
