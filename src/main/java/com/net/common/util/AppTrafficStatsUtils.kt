/*
 * Tracks how many bytes this app's uid has received since start() was called, using TrafficStats.
 * start() records the baseline byte count and time, then runs a background loop that samples once
 * a second. When the rate over the last interval falls below a fifth of the average, the loop
 * posts true on the TRAFFIC_NORMAL bus key and ends. watchTextShow separately shows elapsed time
 * and bytes received in a TextView while the lifecycle is resumed, and hides it after about two
 * minutes. Both jobs read startBytes and startTime, so start() must run first or they measure from
 * the zero defaults.
 */
package com.net.common.util

import android.net.TrafficStats
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.net.common.MyApplication
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.cyvozo.ext.launchDefaultCatch
import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object AppTrafficStatsUtils {
    /**
     * Application uid
     */
    val uid by lazy {
        MyApplication.getInstance().applicationInfo.uid
    }
    private var textShowJob: Job? = null
    private var trafficWatchJob:Job? = null

    fun start() {
        // The baseline must be set before watchTraffic launches, because every average the loop
        // computes subtracts startBytes and startTime.
        startBytes = getTrafficBytes()
        startTime = System.currentTimeMillis()
        watchTraffic()
    }

    private fun watchTraffic() {
        // Cancelling the previous job keeps at most one sampling loop alive when start() is called
        // again.
        trafficWatchJob?.cancel()
        trafficWatchJob = GlobalScope.launchDefaultCatch {
            var lastBytes = 0L
            var lastTime = 0L
            while (true) {
                val now = System.currentTimeMillis()
                val nowBytes = getTrafficBytes()
                // On the first pass lastBytes is still 0, so the loop only stores a sample; a rate
                // needs two samples a second apart.
                if (lastBytes > 0) {
                    // 持续时间
                    val dt = (now - startTime) / 1000f
                    // 平均速度
                    val a = (nowBytes - startBytes) / dt
                    // 最近 1s 的速度
                    val l = (nowBytes - lastBytes) / ((now - lastTime) / 1000f)
                    debugLog("dt=$dt l=${l / 1024f}kb avg=${a / 1024f}kb","@@W")
                    // 最近 1s 的网速低于平均速度的 20%
                    if ((a > 1024f || l == 0f) && dt >= 5f && l < 0.2f * a) {
                        getBoolean(LiveEventBusKey.TRAFFIC_NORMAL).post(true)
                        debugLog("TRAFFIC_NORMALTRAFFIC_NORMALTRAFFIC_NORMAL","@@W")
                        // The field is cleared only if it still points to this coroutine, so a
                        // newer loop started by start() is not cancelled.
                        if (trafficWatchJob === coroutineContext[Job]) {
                            trafficWatchJob?.cancel()
                            trafficWatchJob = null
                        }
                        return@launchDefaultCatch
                    }
                }
                lastBytes = nowBytes
                lastTime = now
                delay(1000)
            }
        }
    }

    fun watchTextShow(scope:LifecycleCoroutineScope,tv:TextView){
        textShowJob?.cancel()
        textShowJob = scope.launchWhenResumed {
            try {
                delay(1000)
                while (true) {
                    val now = System.currentTimeMillis()
                    val nowBytes = getTrafficBytes()
                    // 持续时间
                    val dt = now - startTime
                    // Up to 60,000 ms only seconds are shown; for example, 125,000 ms becomes "2m
                    // 5s".
                    val dtStr = if (dt <= 60000) {
                        "${dt / 1000}s"
                    } else {
                        "${dt / (60 * 1000)}m ${(dt % (60 * 1000)) / 1000}s"
                    }
                    val a = nowBytes - startBytes
                    // 0x100000 is 1024*1024 bytes, so 3,145,728 bytes show as "3.00M" and anything
                    // up to 1 MiB is shown in whole kb.
                    val kbStr = if (a <= 0x100000) {
                        "${a / 1024}kb"
                    } else {
                        String.format("%.2fM", a / (1024f * 1024f))
                    }
                    tv.text = "$dtStr -> $kbStr"
                    delay(1000)
                    // dt was measured before the delay, so the text is hidden on the first tick
                    // after elapsed time passes 120,000 ms.
                    if (dt>1000*60*2){//2分钟不再显示
                        tv.visibility = View.GONE
                        textShowJob?.cancel()
                        textShowJob = null
                        break
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * received traffic bytes of uid
     * @return bytes
     */
    private fun getTrafficBytes(): Long {
        return TrafficStats.getUidRxBytes(uid)
    }

    // 开始时的数据流量
    private var startBytes = 0L
    // 开始的时间
    private var startTime = 0L
}
