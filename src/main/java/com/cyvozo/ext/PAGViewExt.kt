/*
 * Extension functions on libpag's PAGView and PAGFile that load animations from a URL, a local
 * path or the app's assets, apply playback settings, and edit a file's text and image layers. A
 * URL load first looks for a local file, otherwise downloads through Glide on Dispatchers.IO, then
 * on the main thread goes through loadFile into loadImage(PAGFile). That call sizes the view, sets
 * the composition, repeat count and scale mode, and keeps one visibility listener per view in a
 * view tag. Layer edits resolve a layer name to its editable index, ignore out-of-range indices
 * and return the same PAGFile so calls can be chained.
 */
package com.cyvozo.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalrotia.xtheme.R
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemeUrlFileSizeWatcher
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.fileIsExists
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.resourceDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

/**
 * Returns null at once for a blank url, after reporting (null, null) to the callback. Otherwise it
 * returns the Job of the load so the caller can cancel it. The callback gets the loaded file and
 * its local path, or (null, null) when the download fails.
 */
fun PAGView.loadImage(
    url: String?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true,
    isPriority: Boolean = false,
    filePath: String? = null,
    coroutineScope: CoroutineScope? = null,
    callback: ((pagFile: PAGFile?, imageFilePath: String?) -> Unit)? = null
): Job? {
    if (url.isNullOrBlank()) {
        callback?.invoke(null, null)
        return null
    }
    // Stops and rewinds the view before anything else, so an earlier animation is not left playing
    // while the new file is fetched.
    stop()
    progress = 0.0
    // 未指定播放次数时，从 url 参数中读取
    val loopCount = if (repeatCount == 0) {
        // A caller value other than 0 wins. For example, if getParams returns "3", loopCount
        // becomes 3. A missing or non-numeric value gives 0.
        url.getParams("repeatCount")?.toIntOrNull() ?: 0
    } else {
        repeatCount
    }
    debugLog("url = $url, loopCount = $loopCount, filePath = $filePath", "PAGView")
    // When no scope is passed, a new Main scope is created that nothing shown here cancels, so the
    // returned Job is the only handle on the load.
    val scope = coroutineScope ?: CoroutineScope(Dispatchers.Main)
    XThemeUrlFileSizeWatcher.instance().check(url)
    return scope.launchDefaultCatch {
        // An explicit filePath takes precedence over the path stored for this url in
        // XThemeManger.imgCacheFilePath.
        val cacheFilePath = filePath ?: XThemeManger.imgCacheFilePath[url]
        if (cacheFilePath.fileIsExists()) {
            // 本地缓存存在
            withContextMain {
                val pagFile = loadFile(cacheFilePath, mode, loopCount, isAutoPlay)
                callback?.invoke(pagFile, cacheFilePath)
            }
        } else {
            // 远程加载
            val glideFile = withContext(Dispatchers.IO) {
                val builder = Glide.with(context).downloadOnly().load(url)
                if (isPriority) {
                    builder.priority(Priority.IMMEDIATE)
                }
                // submit().get() blocks until the download finishes, which is why this runs on
                // Dispatchers.IO. A failed download gives null and takes the failure branch.
                return@withContext runCatching { builder.submit().get() }.getOrNull()
            }
            if (glideFile != null && glideFile.exists()) {
                // The downloaded path is recorded for this url through XThemeManger before the
                // file is shown.
                XThemeManger.saveImgCacheFilePath(url, glideFile.absolutePath)
                withContextMain {
                    val pagFile = loadFile(glideFile.absolutePath, mode, loopCount, isAutoPlay)
                    callback?.invoke(pagFile, glideFile.absolutePath)
                }
            } else {
                debugLog("Pag 图片远程加载失败:$url", "PAGView")
                withContextMain {
                    callback?.invoke(null, null)
                }
            }
        }
    }
}

/**
 * Returns null without touching the view when the path does not exist. Otherwise the file is
 * loaded and applied to this view in the same call, so it must run on the main thread, as the
 * callers in loadImage(url) do.
 */
fun PAGView.loadFile(
    filePath: String?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
): PAGFile? {
    if (!filePath.fileIsExists()) return null
    return PAGFile.Load(filePath).apply {
        loadImage(this, mode, repeatCount, isAutoPlay)
    }
}

/**
 * Setup order matters: the layout is sized from the file before the composition is set. Exceptions
 * are printed and swallowed, so a failure can leave the view half configured.
 */
fun PAGView.loadImage(
    pagFile: PAGFile,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true,
    endHide: Boolean = false
) {
    try {
        // 1. 设置布局参数
        setFileLayoutParams(pagFile)
        // 2. 设置文件
        composition = pagFile
        // 3. 设置动画播放次数
        setRepeatCount(repeatCount)
        // 4. 设置图片显示模式
        setScaleMode(mode)
        // 5. 自动播放
        if (isAutoPlay) {
            play()
        }
        // The listener replaces the one an earlier load left on this view.
        removeListener(getTag(R.id.pagLoadListener) as? PAGView.PAGViewListener)
        this.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                // Showing the view on start undoes a GONE set by an earlier end or cancel.
                view?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(view: PAGView?) {
                // The view is hidden only when endHide is true and repeatCount is positive; with
                // the default repeatCount of 0 it stays visible.
                if (repeatCount > 0 && endHide && view != null) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(view: PAGView?) {
                if (repeatCount > 0 && endHide && view != null) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(view: PAGView?) {

            }

            override fun onAnimationUpdate(view: PAGView?) {

            }

        }.also { setTag(R.id.pagLoadListener, it) })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Wraps the file in a composition of the same size and plays only a time window of it. Times are
 * multiplied by 1000. For example, startTime 500 and duration 2000 give a layer start of -500000
 * and a duration of 2000000. Unlike loadImage(PAGFile), it neither sizes the layout nor adds a
 * listener.
 */
fun PAGView.loadImageDuration(
    pagFile: PAGFile,
    startTime: Long,
    duration: Long,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
) {
    try {
        val pagComposition = PAGComposition.Make(pagFile.width(), pagFile.height())
        pagFile.setTimeStretchMode(2)
        // A negative start time places the layer before composition time 0, so playback begins
        // partway into the file.
        pagFile.setStartTime(-1 * startTime * 1000)
        pagFile.setDuration(duration * 1000)
        pagComposition.addLayer(pagFile)
        // 2. 设置文件
        composition = pagComposition
        // 3. 设置动画播放次数
        setRepeatCount(repeatCount)
        // 4. 设置图片显示模式
        setScaleMode(mode)
        // 5. 自动播放
        if (isAutoPlay) {
            play()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(
    value = [
        "loadPagFromAsset",
        "isAutoPlay",
        "mode",
        "repeatCount",
        "endHide"
    ], requireAll = false
)
/**
 * Called from layout XML through data binding. Because requireAll is false, any attribute left out
 * arrives as its type's default (false or 0), not the Kotlin defaults declared here.
 */
fun PAGView.loadPagFromAsset(
    assetsPath: String,
    isAutoPlay: Boolean = true,
    mode: Int = 2,
    repeatCount: Int = 0,
    endHide: Boolean = false
) {
    if (assetsPath.isBlank()) return
    // A missing or invalid asset loads no file and leaves the view unchanged.
    val pagFile = PAGFile.Load(context.assets, assetsPath) ?: return
    loadImage(pagFile, mode, repeatCount, isAutoPlay, endHide)
}

/**
 * Maps start to type 0 and end to type 1 in one callback. The listener is returned so the caller
 * can remove it. It is not kept in the view tag, so each call adds another listener.
 */
fun PAGView.setAnimationListener(
    onStartOrEnd: ((type: Int) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: ((listener: PAGView.PAGViewListener?) -> Unit)? = null
): PAGView.PAGViewListener {
    var listener: PAGView.PAGViewListener? = null
    listener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
            onStartOrEnd?.invoke(0)
        }

        override fun onAnimationEnd(view: PAGView?) {
            onStartOrEnd?.invoke(1)
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationUpdate(view: PAGView?) {
            // The update callback receives the listener itself, so the caller can remove it from
            // inside an update.
            onUpdate?.invoke(listener)
        }

    }
    addListener(listener)
    return listener
}

/**
 * Same as setAnimationListener, but start and end each have their own callback instead of a type
 * code.
 */
fun PAGView.addAnimationListener(
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: ((listener: PAGView.PAGViewListener?) -> Unit)? = null
): PAGView.PAGViewListener {
    var listener: PAGView.PAGViewListener? = null
    listener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(view: PAGView?) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationUpdate(view: PAGView?) {
            onUpdate?.invoke(listener)
        }

    }
    addListener(listener)
    return listener
}

/**
 * Only a WRAP_CONTENT dimension is replaced, and it takes the file's pixel size; MATCH_PARENT and
 * fixed sizes stay. For example, a 300x200 file in a view of WRAP_CONTENT x MATCH_PARENT gets
 * width 300. A view without layout params throws here, and the exception is caught.
 */
fun PAGView.setFileLayoutParams(pagFile: PAGFile) {
    try {
        var isChange = false
        val pagParams = layoutParams
        if (pagParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            isChange = true
            pagParams.width = pagFile.width()
        }
        if (pagParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            isChange = true
            pagParams.height = pagFile.height()
        }
        if (isChange)
            // The params are reassigned only after a change, because assigning them requests a new
            // layout pass.
            layoutParams = pagParams
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Uses the first layer with this name and returns -1 when none matches or the lookup returns null.
 */
fun PAGFile.getIndexByName(layerName: String): Int =
    this.getLayersByName(layerName)?.firstOrNull()?.editableIndex() ?: -1

fun PAGFile.replaceText(layerName: String, text: String) =
    replaceText(getIndexByName(layerName), text)

fun PAGFile.replaceText(textIndex: Int, text: String): PAGFile {
    // An out-of-range index, including -1 from getIndexByName, leaves the file unchanged.
    if (textIndex >= numTexts() || textIndex < 0) return this
    try {
        // The existing text data is edited rather than rebuilt, so the layer keeps its other text
        // settings and only the string changes.
        val pagText: PAGText = getTextData(textIndex)
        pagText.text = text
        replaceText(textIndex, pagText)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun PAGFile.replaceImage(layerName: String, resId: Int): PAGFile {
    return replaceImage(getIndexByName(layerName), resId)
}

fun PAGFile.replaceImage(index: Int, resId: Int): PAGFile {
    if (index >= numImages() || index < 0) return this
    try {
        // toBitmap renders the drawable at its intrinsic size.
        val drawable = resId.resourceDrawable()
        replaceImage(
            index,
            PAGImage.FromBitmap(drawable.toBitmap())
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun PAGFile.replaceImageTransparent(context: Context, index: Int): PAGFile {
    if (index >= numImages() || index < 0) return this
    try {
        // 给图片传一张透明的图
        val size = 30.dpToPx()
        val drawable = context.getDrawable(R.drawable.xtheme_transparent) ?: return this
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        replaceImage(
            index,
            PAGImage.FromBitmap(bitmap)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * Returns at once, before any image is replaced; the swap happens later on the main thread.
 * Nothing happens unless context is a FragmentActivity, and the work is tied to that activity's
 * lifecycleScope.
 */
fun PAGFile.replaceImage(
    context: Context,
    index: Int,
    url: String?,
    circleCrop: Boolean = false,
    radius: Int = 0,
    isPriority: Boolean = false,
): PAGFile {
    if (index >= numImages() || index < 0) return this
    (context as? FragmentActivity)?.lifecycleScope?.launchCatch {
        // The blocking Glide get runs on Dispatchers.IO. circleCrop takes precedence over radius,
        // and a radius of 0 adds no corner transform.
        val bitmap = withContext(Dispatchers.IO) {
            val builder = Glide.with(context as FragmentActivity).asBitmap().load(url)
            if (circleCrop) {
                builder.circleCrop()
            } else if (radius > 0) {
                builder.transform(RoundedCorners(radius))
            }
            if (isPriority) {
                builder.priority(Priority.IMMEDIATE)
            }
            (builder.submit()).get()
        } ?: return@launchCatch
        withContext(Dispatchers.Main) {
            replaceImage(
                index,
                PAGImage.FromBitmap(bitmap)
            )
        }
    }
    return this
}

fun PAGFile.replaceImage(context: Context, layerName: String, url: String?) =
    replaceImage(context, getIndexByName(layerName), url)

fun PAGFile.replaceCircleImage(context: Context, layerName: String, url: String?) =
    replaceCircleImage(context, getIndexByName(layerName), url)

fun PAGFile.replaceCircleImage(context: Context, index: Int, url: String?) =
    replaceImage(context, index, url, circleCrop = true)

/**
 * With the default radius of 0 this loads the image untransformed, the same as
 * replaceImage(context, index, url).
 */
fun PAGFile.replaceRoundedCornersImage(context: Context, index: Int, url: String?, radius: Int = 0) =
    replaceImage(context, index, url, radius = radius)
