package com.net.common.util

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import com.net.common.MyApplication
import com.net.common.R
import com.net.common.manager.DataStoreManager
import java.io.IOException

object SoundUtil {

    //游戏背景音
    private var bgSoundId: Int? = null

    //游戏背景音播放流
    private var bgStreamId: Int? = null

    //加载完成后待播放的音频
    private val pendingPlays = mutableMapOf<Int, () -> Unit>()

    //音频Id对应的播放流
    private val streamIds = mutableMapOf<Int, Int>()

    //媒体播放器
    private var mediaPlayer: MediaPlayer? = null

    //监听状态
    private var mListener: ((Int) -> Unit)? = null

    /**
     * One pool is shared by every sound here and by the background music, and at most 5 streams
     * play at the same time.
     */
    private val soundPool by lazy {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA) //媒体音效
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) //类型为音乐
            .build()

        SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(5)
            .build().apply {
                setOnLoadCompleteListener { _, sampleId, _ ->
                    pendingPlays.remove(sampleId)?.invoke()
                }
            }
    }

    /**
     * 播放一次性音频(resId资源文件)
     * @param activity 当前Activity对象
     * @param resId 音频资源文件ID如R.raw.test
     * @param loop 是否循环播放
     * @param time 音频时间-循环播放的时候不需设置
     * @return 音频Id
     */
    fun playSound(activity: Activity, resId: Int, loop: Boolean = false, time: Long = 0): Int {
        // Nothing is loaded or played unless the voice flag is 1. In that case the method returns
        // -1.
        if (DataStoreManager.localFlagVoice != 1) return -1
        //音频资源
        val soundID = soundPool.load(activity, resId, 1)
        //播放音效
        pendingPlays[soundID] = {
            //播放 (音频ID，左声道, 右声道,Stream类型,循环次数：-1永远循环,播放速度:1正常速度)
            streamIds[soundID] = soundPool.play(soundID, 1f, 1f, 1, if (loop) -1 else 0, 1f)
        }
        // The value returned is the sample id from load(); stopSound finds its stream from it.
        return soundID
    }

    /**
     * 播放一次性音频(Assets资源文件)
     * @param context 上下文
     * @param assetsPath 资源文件路径
     * @param loop 是否循环播放
     * @return 音频Id
     */
    @Throws(IOException::class)
    fun playSound(context: Context?, assetsPath: String, loop: Boolean = false): Int {
        //音频资源
        val soundID = context?.assets?.openFd(assetsPath).use { soundPool.load(it, 1) }
        //播放音效
        pendingPlays[soundID] = {
            //播放 (音频ID，左声道, 右声道,Stream类型,循环次数：-1永远循环,播放速度:1正常速度)
            streamIds[soundID] = soundPool.play(soundID, 1f, 1f, 1, if (loop) -1 else 0, 1f)
        }
        return soundID
    }

    /**
     * 停止播放音频
     */
    fun stopSound(soundId: Int?) {
        // A null id does nothing. The id is playSound's sample id: its stream is stopped, and a
        // play still waiting for its load is dropped.
        soundId?.let {
            pendingPlays.remove(it)
            streamIds.remove(it)?.let { streamId -> soundPool.stop(streamId) }
        }
    }

    /**
     * 播放游戏背景音乐
     * @param activity 当前Activity对象
     */
    fun playBgSound(activity: Activity): Int {
        // The background music is not gated by the voice flag. It loops forever (-1) at volume
        // 0.8.
        bgSoundId = soundPool.load(activity, R.raw.fireworks, 1)
        if (bgSoundId != null) {
            pendingPlays[bgSoundId!!] = {
                bgStreamId = soundPool.play(bgSoundId!!, 0.8f, 0.8f, 1, -1, 1f)
            }
            return bgSoundId!!
        }
        return -1
    }

    /**
     * 背景音乐声音大小
     * @param volume 大小(0到1)
     */
    fun setBgSoundVolume(volume: Float) {
        // This does nothing until the background music has started playing.
        if (bgStreamId != null) {
            soundPool.setVolume(bgStreamId!!, volume, volume)
        }
    }

    /**
     * 暂停播放背景音乐
     */
    fun pauseBgSound() {
        if (bgStreamId != null) {
            soundPool.pause(bgStreamId!!)
        }
    }

    /**
     * 恢复播放背景音乐
     */
    fun resumeBgSound() {
        if (bgStreamId != null) {
            soundPool.resume(bgStreamId!!)
        }
    }

    /**
     * 播放长资源音频
     * @param activity 当前Activity
     * @param resId 资源文件
     * @param listener 监听播放 1:播放 2:完成
     */
    fun playMedia(activity: Activity, resId: Int, listener: ((Int) -> Unit)? = null) {
        try {
            // The previous player is stopped and released and its listener gets 2 before the new
            // listener and player replace them.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            mListener?.invoke(2)
            mListener = listener
            // The player is built on the application context, not on the activity passed in.
            mediaPlayer = MediaPlayer.create(MyApplication.instance, resId)
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                listener?.invoke(2)
                // Returning false makes MediaPlayer also call the completion listener, so the
                // listener can receive 2 twice.
                return@setOnErrorListener false
            }
            mediaPlayer?.setOnCompletionListener {
                listener?.invoke(2)
            }
            mediaPlayer?.start()
            listener?.invoke(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止播放长资源音频
     */
    fun stopMedia() {
        // mListener is kept, so the next playMedia call reports 2 to it again.
        mediaPlayer?.stop()
        mListener?.invoke(2)
    }
}
