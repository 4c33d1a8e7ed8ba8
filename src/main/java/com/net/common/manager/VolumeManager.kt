/*
 * Caps the music stream at 30% of its maximum and later restores the earlier level, while passing
 * the user's own volume changes to one listener. init registers a receiver for volume-change
 * broadcasts. setVolume pauses that receiver for one second so the manager's own changes are not
 * reported back. lastVolume is shared: lowerVolume stores the level it replaced, the receiver
 * overwrites it on each observed change, and resumeVolume restores whatever it holds.
 */
package com.net.common.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *Desc:音量管理器
 */
class VolumeManager(var context: Context) {
    private var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * With no AudioManager this falls back to 10. The limit below uses integer division, so a
     * maximum of 15 gives 15*30/100 = 4.
     */
    private var maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 10

    // 音量 限制为 最大音量的 30%
    private var limitVolume = maxVolume * 30 / 100

    // 上一次播放 限制起的 音量
    private var lastVolume = 0

    private var mVolumeBroadCastReceiver : VolumeBroadCastReceiver? = null

    private var mVolumeChangeListener : VolumeChangeListener? = null

    /**
     * Volatile because the delayed coroutine writes it off the main thread while onReceive reads
     * it.
     */
    @Volatile
    private var observeVolumeChange = false

    private var resumeObserveJob: Job? = null

    init {
        debugLog("maxVolume = $maxVolume ,limitVolume=$limitVolume", "VolumeManager")
        // 初始化 之后 就开始监听音量的变化
        registerReceiver()
        observeVolumeChange = true
    }

    // 限制  音量
    fun lowerVolume() {
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
        debugLog("lowerVolume currentVolume = $currentVolume, limitVolume = $limitVolume", "VolumeManager")
        // With no AudioManager, currentVolume is -1 and nothing changes. At or below the limit,
        // lastVolume is left untouched.
        if (currentVolume > limitVolume){
            lastVolume = currentVolume
            setVolume(limitVolume)
        }
    }

    //恢复音量
    fun resumeVolume() {
        debugLog("resumeVolume currentVolume = $lastVolume, limitVolume = $limitVolume", "VolumeManager")
        // Example: the volume is lowered from 12 to 4, and the user then raises it to 6 after the
        // pause. lastVolume is now 6, so 6 is restored.
        if (lastVolume > limitVolume){
            setVolume(lastVolume)
        }
    }

    fun setVolume(volume: Int) {
        observeVolumeChange = false
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        debugLog("setVolume $volume", "VolumeManager")
        // 一秒后恢复监听, 忽略自身设置音量引起的广播
        resumeObserveJob?.cancel()
        resumeObserveJob = GlobalScope.launch {
            delay(1000)
            observeVolumeChange = true
        }
    }

    // 注册 回调
    fun registerListener(volumeChangeListener: VolumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener
    }

    // 监听 音量变化
    fun registerReceiver(){
        mVolumeBroadCastReceiver = VolumeBroadCastReceiver()
        val filter = IntentFilter()
        filter.addAction(VOLUME_CHANGE_ACTION)
        mVolumeBroadCastReceiver?.apply {
            context.registerReceiver(this, filter)
        }
    }

    // 注销 音量广播 监听
    fun unregisterReceiver(){
        // Clearing the reference makes a second call a no-op instead of a repeated unregister.
        mVolumeBroadCastReceiver?.apply {
            context.unregisterReceiver(this)
            mVolumeBroadCastReceiver = null
        }
    }

    inner class VolumeBroadCastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (VOLUME_CHANGE_ACTION == action) {
                val streamType = intent?.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1)
                if (streamType == AudioManager.STREAM_MUSIC && observeVolumeChange) {
                    lastVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
                    debugLog("onVolumeChange $lastVolume", "VolumeManager")
                    // -1 means no AudioManager was available, so the listener is not called.
                    if (lastVolume >= 0){
                        mVolumeChangeListener?.onVolumeChange(lastVolume)
                    }
                }
            }
        }
    }

    companion object {
        const val VOLUME_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }

    interface VolumeChangeListener {
        fun onVolumeChange(volume: Int)
    }
}
