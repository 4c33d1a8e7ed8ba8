/*
 * Counts from startCount up to totalCount in steps of delayCount on a coroutine in the given
 * scope, calling onTick with each value before advancing and onFinish with totalCount at the end,
 * both on the main thread. start replaces any running loop; onPause cancels it but keeps
 * startCount, so a later start resumes from there; destroy cancels and drops the job.
 */
package com.net.common.util

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountTimer(
    var startCount: Long = 0,
    var totalCount: Long,
    var delayCount: Long = 1000,
    var onTick: ((Long) -> Unit)? = null,
    var onFinish: ((Long) -> Unit)? = null,
    var scope: CoroutineScope = GlobalScope
) {

    // 计时器
    private var mTimerJob: Job? = null

    // 是否暂停
    private var mPaused = false

    fun start() {
        Log.d(
            "CountTimer",
            "startCount = $startCount, totalCount = $totalCount, delayCount=$delayCount"
        )
        mPaused = false;
        mTimerJob?.cancel()
        mTimerJob = scope.launch(Dispatchers.Default) {
            while (true) {
                // The last step shrinks to what remains: with 0, 2500 and 1000 the ticks are 0,
                // 1000 and 2000, the final step is 500, and the next pass finds startCount equal
                // to totalCount and finishes.
                val delayTime: Long = delayCount.coerceAtMost(totalCount - startCount)
                Log.d("CountTimer", "delayTime = $delayTime, mPaused = $mPaused")
                if (!mPaused) {
                    if (startCount < totalCount) {
                        withContext(Dispatchers.Main) {
                            onTick?.invoke(startCount)
                        }
                        startCount += delayTime
                        Log.d("CountTimer", "startCount=$startCount")
                    } else {
                        withContext(Dispatchers.Main) {
                            onFinish?.invoke(totalCount)
                        }
                        // destroy cancels this very job, so break must follow directly to leave
                        // the loop.
                        destroy()
                        break
                    }
                }
                delay(delayTime)
            }
        }
    }

    fun onPause() {
        Log.d("CountTimer", "onPause")
        mPaused = true;
        mTimerJob?.cancel()
    }

    fun destroy() {
        Log.d("CountTimer", "destroy")
        mPaused = true;
        mTimerJob?.cancel()
        mTimerJob = null
    }

}
