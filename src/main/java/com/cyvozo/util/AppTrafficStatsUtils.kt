/*
 * Measures the bytes this app's uid has received, using TrafficStats, against a baseline set by
 * start(). start() records the baseline bytes and time and launches a watcher that checks once per
 * second. The watcher posts TRAFFIC_NORMAL on LiveEventBus when the download rate falls off, then
 * ends. watchTextShow reads the same baseline to show elapsed time and bytes used, so start() must
 * run first or the baseline stays zero.
 */
package com.cyvozo.util

import android.net.TrafficStats
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.ext.launchDefaultCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

/**
 * 网速检测
 */
object AppTrafficStatsUtils {
    private val uid by lazy { XBaseApplication.getApplication().applicationInfo.uid }
    private var startBytes = 0L
    private var startTime = 0L
    private var trafficWatchJob: Job? = null

    fun start() {
        startBytes = getTrafficBytes()
        startTime = System.currentTimeMillis()
        watchTraffic()
    }

    /**
     * 每秒监测流量，回落到正常水平后发送 TRAFFIC_NORMAL 事件并停止
     */
    @Synchronized
    private fun watchTraffic() {
        // Cancelling first keeps at most one watcher running when start() is called again.
        trafficWatchJob?.cancel()
        trafficWatchJob = GlobalScope.launchDefaultCatch {
            var lastBytes = 0L
            var lastTime = 0L
            while (true) {
                val time = System.currentTimeMillis()
                val bytes = getTrafficBytes()
                // The first pass only records a sample, because the per-second rate needs a
                // previous reading.
                if (lastBytes > 0) {
                    val dt = (time - startTime).toFloat() / 1000
                    val avg = (bytes - startBytes) / dt
                    val l = (bytes - lastBytes * 1.0f) / ((time - lastTime).toFloat() / 1000)

                    debugLog("dt=$dt l=${l / 1024}kb avg=${avg / 1024}kb", "@@W")
                    // Fires once at least 5 s have passed and the last second's rate is below 20%
                    // of the overall average, provided the average exceeds 1 KB/s or nothing
                    // arrived. Example: 600 KB over 6 s gives avg 100 KB/s; 10 KB in the last
                    // second gives l 10 KB/s, which is under 20 KB/s, so it fires.
                    if ((avg > 1024 || l == 0f) && dt >= 5 && l < avg * 0.2f) {
                        // 流量回归正常
                        LiveEventBus.get<Boolean>("TRAFFIC_NORMAL").post(true)
                        debugLog("TRAFFIC_NORMALTRAFFIC_NORMALTRAFFIC_NORMAL", "@@W")
                        val self = coroutineContext[Job]
                        synchronized(this@AppTrafficStatsUtils) {
                            // Clears the field only if it still holds this coroutine, so a watcher
                            // started by a later start() is not dropped. The lock is the same
                            // monitor that @Synchronized uses.
                            if (trafficWatchJob === self) {
                                trafficWatchJob?.cancel()
                                trafficWatchJob = null
                            }
                        }
                        return@launchDefaultCatch
                    }
                }
                lastBytes = bytes
                lastTime = time
                delay(1_000)
            }
        }
    }

    private fun getTrafficBytes() = TrafficStats.getUidRxBytes(uid)

    private var textShowJob: Job? = null

    /**
     * 调试屏幕上的app网络流量数据文本显示
     */
    fun watchTextShow(scope: LifecycleCoroutineScope, tv: TextView) {
        textShowJob?.cancel()
        textShowJob = scope.launchWhenResumed {
            try {
                delay(1_000)
                while (true) {
                    val time = System.currentTimeMillis()
                    val bytes = getTrafficBytes()
                    val dt = time - startTime
                    // Example: dt 75500 ms gives "1m 15s"; up to 60 s, only seconds are shown.
                    val dtText: String = if (dt <= 60_000) {
                        "${dt / 1000}s"
                    } else {
                        "${dt / 60_000}m ${(dt % 60_000) / 1000}s"
                    }
                    val lastBytes = bytes - startBytes
                    // Up to 1 MiB shows whole kb; above that, megabytes with two decimals, e.g.
                    // 1572864 bytes gives "1.50M".
                    val usedBytesText: String = if (lastBytes <= 1_048_576) {
                        "${lastBytes / 1024}kb"
                    } else {
                        String.format("%.2fM", (lastBytes / 1_048_576f))
                    }
                    tv.text = "$dtText${" -> "}$usedBytesText"
                    delay(1_000)
                    //2分钟后停止
                    if (dt > 120_000) {
                        break
                    }
                }
                try {
                    tv.visibility = View.GONE
                    textShowJob?.cancel()
                    textShowJob = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
