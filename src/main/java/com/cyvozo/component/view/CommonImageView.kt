/*
 * Shows an image from a URL in one of two stacked full-size children: PAG URLs go to the PAGView,
 * WebP URLs go to the ImageView through loadAWebp, and any other URL goes to the ImageView through
 * loadImage. Loading a type hides the other child, so visibility tells the later methods which
 * player is active. canPlay is switched by startPlay and stopPlay, and every playback path checks
 * it. After bindLifecycleOwner, mLifecycleObserver pauses on ON_PAUSE and resumes on ON_RESUME.
 * mPlayObserver is a one-shot hook for loads that finish while the owner is not resumed.
 * onDetachedFromWindow cancels the pending PAG load and clears the URL and lifecycle state.
 */
package com.cyvozo.component.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.zalrotia.xtheme.R
import com.cyvozo.ext.isPagUrl
import com.cyvozo.ext.isWebpUrl
import com.cyvozo.ext.loadAWebp
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.manager.LogDebugManager
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * fun：加载webp或者pag图片
 */
open class CommonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Both children are public and are added in init; callers may style them directly.
     */
    var ivCommonImg: ImageView = ImageView(context)
    var commonPagView: PAGView = PAGView(context)
    /**
     * Created on the first PAG load and registered once. Removed and nulled on detach, so the next
     * PAG load registers a new one.
     */
    private var pagListener: PAGView.PAGViewListener? = null

    /**
     * The running PAG load. It is cancelled before each new PAG load and on detach, so a stale
     * result cannot reach the view.
     */
    private var pagJob: Job? = null
    /**
     * A repeat loadImage call with this URL takes the short replay path instead of reloading.
     * Cleared on detach and ON_DESTROY.
     */
    var lastUrl: String? = null
    /**
     * Set only by bindLifecycleOwner. While it is null, the post-load pause and resume handling is
     * skipped for both PAG and WebP.
     */
    var mLifecycle: Lifecycle? = null
    var mLifecycleCoroutineScope: LifecycleCoroutineScope? = null
    /**
     * Undoes the most recent mPlayObserver registration. Each new registration replaces it.
     */
    private var removeObs: (() -> Unit)? = null
    open var isPriority = false
    /**
     * Declared false here, but init runs after it and sets it to true.
     */
    var canPlay = false
    var animationCallback: Animatable2Compat.AnimationCallback? = null


    init {
        // -1 is MATCH_PARENT; the PAGView is added second, so it draws above the ImageView.
        addView(ivCommonImg, ViewGroup.LayoutParams(-1, -1))
        addView(commonPagView, ViewGroup.LayoutParams(-1, -1))

        ivCommonImg.scaleType = ImageView.ScaleType.CENTER_CROP
        commonPagView.setScaleMode(PAGScaleMode.Zoom)
        // round_radius defaults to 0 when absent, and the array is recycled right after the read.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonImageView)
        val editRadius = typedArray.getLayoutDimension(R.styleable.CommonImageView_round_radius, 0)
        setRoundCorner(editRadius)
        typedArray.recycle()
        canPlay = true
    }

    /**
     * Maps the image scale type to the PAG scale mode. For example, FIT_XY gives Stretch, and
     * FIT_CENTER falls to the else branch and gives LetterBox.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        ivCommonImg.scaleType = scaleType
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                commonPagView.setScaleMode(PAGScaleMode.Zoom)
            }
            ImageView.ScaleType.FIT_XY -> {
                commonPagView.setScaleMode(PAGScaleMode.Stretch)
            }
            ImageView.ScaleType.FIT_START -> {
                commonPagView.setScaleMode(PAGScaleMode.None)
            }
            else -> {
                commonPagView.setScaleMode(PAGScaleMode.LetterBox)
            }
        }
    }

    /**
     * note:
     * 默认自动播放
     */
    @JvmOverloads
    open fun loadImage(
        url: String?,
        repeatCount: Int = 0,
        radius: Int = 0,
        isAutoPlay: Boolean = true,
        placeholder: Drawable? = null,
        callback: Animatable2Compat.AnimationCallback? = null
    ) {
        debugLog("loadImage url = $url, repeatCount = $repeatCount, radius = $radius, isVisible=${this.isVisible}", tag = "CommonImageView")
        // The callback is replaced even on the same-URL path, so later animation events go to the
        // newest caller.
        animationCallback = callback
        // With the same URL, nothing is reloaded when the view is hidden. A WebP is rerun only if
        // the ImageView already holds a decoded WebpDrawable. Plain images are never redone, and
        // the radius is not reapplied.
        if (lastUrl == url) {
            if (this.isVisible) {
                when {
                    url.isPagUrl() -> {
                        loadPagUrl(url, repeatCount, isAutoPlay)
                    }
                    url.isWebpUrl() -> {
                        if (ivCommonImg.drawable is WebpDrawable) {
                            loadWebpUrl(url, repeatCount, isAutoPlay)
                        }
                    }
                }
            }
            return
        }
        // Set before loading starts, so the URL counts as loaded even if the load later fails,
        // until detach or ON_DESTROY clears it.
        lastUrl = url
        setRoundCorner(radius)
        when {
            url.isPagUrl() -> {
                loadPagUrl(url, repeatCount, isAutoPlay)
            }
            url.isWebpUrl() -> {
                loadWebpUrl(url, repeatCount, isAutoPlay)
            }
            else -> {
                commonPagView.isVisible = false
                ivCommonImg.isVisible = true
                // Plain images get the radius passed to the loader as well, in addition to the
                // setRoundCorner call above.
                ivCommonImg.loadImage(url, repeatCount, radius, isAutoPlay, isPriority, placeholder, callback = animationCallback)
            }
        }
    }

    private fun loadPagUrl(url: String?, repeatCount: Int, isAutoPlay: Boolean = false) {
        ivCommonImg.isVisible = false
        commonPagView.isVisible = true
        if (null == pagListener) {
            pagListener = object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                    animationCallback?.onAnimationStart(null)
                    // If stopPlay ran before autoplay began, the start is undone: progress goes
                    // back to frame 0. The stop is posted so it runs after this start callback
                    // returns.
                    if (!canPlay) {
                        commonPagView.progress = 0.0
                        commonPagView.post { commonPagView.stop() }
                    }
                    debugLog("onAnimationStart canPlay=$canPlay url=$url",tag = "PAGView")
                }

                override fun onAnimationEnd(view: PAGView?) {
                    animationCallback?.onAnimationEnd(null)
                    debugLog("onAnimationEnd canPlay=$canPlay url=$url",tag = "PAGView")
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                    debugLog("onAnimationRepeat canPlay=$canPlay url=$url",tag = "PAGView")
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            }
            commonPagView.addListener(pagListener)
        }
        pagJob?.cancel()
        // The owner's lifecycleScope is used when one is bound. Otherwise a new Main-thread scope
        // is used that is tied to no lifecycle, so only pagJob can cancel it.
        pagJob = commonPagView.loadImage(url, commonPagView.scaleMode(), repeatCount, isAutoPlay, isPriority, null,
            mLifecycleCoroutineScope
                ?: CoroutineScope(Dispatchers.Main)) { pag, result ->
            val lifecycle: Lifecycle? = mLifecycle
            // The result is handled only when a composition was produced and a lifecycle is bound.
            if (null != pag && null != lifecycle) {
                if (!canPlay) {
                    commonPagView.stop()
                }
                // Loaded while the owner is paused or stopped: the PAG is not stopped here.
                // mPlayObserver is registered to call play on the next ON_RESUME.
                if (lifecycle.currentState != Lifecycle.State.RESUMED && canPlay) {
                    lifecycle.addObserver(mPlayObserver)
                    LogDebugManager.pagDebug("Pag NO RESUMED stop ${commonPagView.hashCode()}")
                    removeObs = { lifecycle.removeObserver(mPlayObserver) }
                }
            }
        }
    }

    private fun loadWebpUrl(url: String?, repeatCount: Int, autoPlay: Boolean = false) {
        commonPagView.isVisible = false
        ivCommonImg.isVisible = true
        ivCommonImg.loadAWebp(
            url,
            repeatCount,
            0,
            autoPlay,
            isPriority,
            null,
            null,
            webpDrawableCallBack = {
                it?.apply {
                    // Debug code for the log below: 1 means no lifecycle, 2 means a lifecycle is
                    // bound, 3 means the drawable was stopped because the owner is not resumed,
                    // and 4 means a resume hook was also registered.
                    var index = 0
                    if (null != mLifecycle) {
                        index = 2
                        this@CommonImageView.mLifecycle?.apply {
                            // isRunning and stop() resolve to the WebpDrawable from the outer
                            // apply; currentState and addObserver resolve to the Lifecycle.
                            if (isRunning && currentState != Lifecycle.State.RESUMED) {
                                index = 3
                                stop()
                                if (canPlay) {
                                    addObserver(mPlayObserver)
                                    removeObs = { removeObserver(mPlayObserver) }
                                    index = 4
                                }
                            }
                        }
                    } else {
                        index = 1
                    }
                    LogDebugManager.webpDebug("Webp webpDrawableCallBack() -> $index")
                }
            },
            animationCallback
        )
    }

    /**
     * 暂停播放动画
     * progress PAGView 暂停时停留的进度，默认 0.0 即第一帧
     */
    fun stopPlay(progress: Double = 0.0) {
        // Example: stopPlay(0.5) leaves a PAG parked on its middle frame. The default 0.0 shows
        // the first frame.
        canPlay = false
        if (commonPagView.isVisible) {
            commonPagView.progress = progress
            commonPagView.stop()
        } else if (ivCommonImg.isVisible) {
            (ivCommonImg.drawable as? WebpDrawable)?.apply {
                // startFromFirstFrame rewinds but also restarts the animation, so the second stop
                // is needed to leave the WebP still on frame one.
                stop()
                startFromFirstFrame()
                stop()
            }
        }
    }

    fun startPlay() {
        // Resumes only what is already loaded; it does nothing if the ImageView holds a non-WebP
        // drawable.
        canPlay = true
        if (commonPagView.isVisible) {
            commonPagView.play()
        } else if (ivCommonImg.isVisible) {
            (ivCommonImg.drawable as? WebpDrawable)?.apply {
                start()
            }
        }
    }

    /**
     * Both overloads switch to the ImageView but leave lastUrl unchanged.
     */
    fun setImageResource(rid: Int) {
        commonPagView.isVisible = false
        ivCommonImg.isVisible = true
        ivCommonImg.setImageResource(rid)
    }

    fun setImageResource(drawableRes: Drawable?) {
        commonPagView.isVisible = false
        ivCommonImg.isVisible = true
        ivCommonImg.setImageDrawable(drawableRes)
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) {
        // Detaches from any previously bound owner first, so the observer is never left on two
        // lifecycles.
        mLifecycle?.removeObserver(mLifecycleObserver)
        this.mLifecycle = owner.lifecycle
        this.mLifecycleCoroutineScope = owner.lifecycleScope
        mLifecycle?.addObserver(mLifecycleObserver)
    }

    private val mPlayObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (canPlay) {
                        if (commonPagView.isVisible) {
                            LogDebugManager.pagDebug("Pag RESUMED play ${commonPagView.hashCode()}")
                            commonPagView.play()
                        } else if (ivCommonImg.isVisible) {
                            LogDebugManager.webpDebug("Webp RESUMED play ${ivCommonImg.hashCode()}")
                            (ivCommonImg.drawable as? WebpDrawable)?.start()
                        }
                    }
                    // Unregisters itself on the first ON_RESUME, whether or not canPlay allowed
                    // playback.
                    removeObs?.invoke()
                }
                else -> {

                }
            }
        }
    }

    private val mLifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        // Records that this observer did the pausing. ON_RESUME restarts only in that case, so a
        // pause made by stopPlay is not undone by a resume.
        var stoped: Boolean = false
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    when {
                        // The first match wins. A PAG is stopped only if it is playing; a WebP is
                        // stopped whenever it is the shown drawable.
                        commonPagView.isVisible && commonPagView.isPlaying -> {
                            stoped = true
                            LogDebugManager.pagDebug("Pag stop ${commonPagView.hashCode()}")
                            commonPagView.stop()
                        }
                        ivCommonImg.isVisible && ivCommonImg.drawable is com.bumptech.glide.integration.webp.decoder.WebpDrawable -> {
                            stoped = true
                            LogDebugManager.webpDebug( "Webp stop ${ivCommonImg.hashCode()}")
                            (ivCommonImg.drawable as com.bumptech.glide.integration.webp.decoder.WebpDrawable).stop()
                        }
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    // canPlay is checked as well, so stopPlay called during the pause keeps the
                    // animation stopped.
                    if (canPlay) {
                        when {
                            commonPagView.isVisible && stoped -> {
                                stoped = false
                                LogDebugManager.pagDebug("Pag play ${commonPagView.hashCode()}")
                                commonPagView.play()
                            }
                            ivCommonImg.isVisible && ivCommonImg.drawable is com.bumptech.glide.integration.webp.decoder.WebpDrawable && stoped -> {
                                stoped = false
                                LogDebugManager.webpDebug("Webp play ${ivCommonImg.hashCode()}")
                                (ivCommonImg.drawable as com.bumptech.glide.integration.webp.decoder.WebpDrawable).start()
                            }
                        }
                    }
                }
                // Drops the references to the destroyed owner and clears lastUrl, so the next
                // loadImage reloads even for the same URL.
                Lifecycle.Event.ON_DESTROY -> {
                    mLifecycle = null
                    lastUrl = null
                    mLifecycle = null
                    mLifecycleCoroutineScope = null
                }
                else -> {
                }
            }
        }
    }

    /**
     * After detach, no lifecycle handling happens until bindLifecycleOwner is called again.
     * Because lastUrl is cleared, the next loadImage always reloads.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pagJob?.cancel()
        pagJob = null
        lastUrl = null
        mLifecycle?.removeObserver(mLifecycleObserver)
        removeObs?.invoke()
        mLifecycle = null
        mLifecycleCoroutineScope = null
        commonPagView.removeListener(pagListener)
        pagListener = null
        animationCallback = null
    }
}
