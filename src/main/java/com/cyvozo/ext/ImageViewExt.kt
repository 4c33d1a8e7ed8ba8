/*
 * Loads images into an ImageView through Glide, or through a PAGView laid over it, and picks the
 * path from the URL. loadImage is the entry point. For PAG URLs it puts a PAGView sibling over the
 * ImageView, for WebP URLs it hands off to loadAWebp, and for other URLs it runs a plain Glide
 * load. Both loaders prefer an existing local file, from filePath or
 * XThemeManger.imgCacheFilePath, over the URL, and report a local file path through
 * requestCallBack, downloading the file in the background when none exists yet. The view tags
 * R.id.pagCallbackListener and R.id.webpTarget carry state between calls on the same view, so each
 * call replaces the previous listener or request.
 */
package com.cyvozo.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrotia.xtheme.R
import com.cyvozo.manager.LogDebugManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemeUrlFileSizeWatcher
import com.xy.common.ext.debugLog

import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.fileIsExists
import com.xy.xframework.extensions.isDestroyed

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

import org.libpag.PAGView

fun ImageView.loadImage(
    url: String?,
    repeatCount: Int = 0,
    radius: Int = 0,
    isAutoPlay: Boolean = true,
    isPriority: Boolean = false,
    placeholder: Drawable? = null,
    filePath: String? = null,
    requestCallBack: ((filePath: String?) -> Unit)? = null,
    callback: Animatable2Compat.AnimationCallback? = null
) {
    // Returns without invoking any callback, unlike loadAWebp, which reports nulls in the same
    // case.
    if(context.isDestroyed()){
        return
    }
    "url=$url".debugLog("loadImage")
    // The overlay is looked up by id among the parent's descendants, and the PAG branch creates it
    // on the first PAG load.
    var pagView: PAGView? = ((this.parent) as? ViewGroup)?.findViewById<PAGView>(
        R.id.autoAddPageView
    )

    // Hidden on every call so a non-PAG load is not covered by an earlier animation; the PAG
    // branch shows it again.
    pagView?.visibility = View.GONE
    if(url.isPagUrl()){
        // Only a ConstraintLayout parent gets a created and loaded overlay; with any other parent
        // no PAG content is loaded and the function still returns below.
        if((this.parent) is ConstraintLayout){
            if(pagView == null){
                pagView = PAGView(context)
                pagView.id = R.id.autoAddPageView
                // A size of 0 means match-constraint, so with all four edges tied to this view the
                // overlay takes exactly its bounds. It is added after the ImageView and is
                // therefore drawn on top of it.
                val params = ConstraintLayout.LayoutParams(0, 0)
                params.startToStart = this.id
                params.endToEnd = this.id
                params.topToTop = this.id
                params.bottomToBottom = this.id
                pagView.layoutParams = params
                (parent as? ViewGroup)?.addView(pagView)
            }
            // The listener replaces the one an earlier call left on this PAGView.
            pagView.removeListener(pagView.getTag(R.id.pagCallbackListener) as? PAGView.PAGViewListener)
            // Only start and end reach the caller's callback, and they pass null because a PAG
            // animation has no Drawable.
            pagView.addListener(object : PAGView.PAGViewListener{
                override fun onAnimationUpdate(pagView: PAGView) {
                }

                override fun onAnimationStart(pagView: PAGView) {
                    (callback)?.onAnimationStart(null)
                }

                override fun onAnimationEnd(pagView: PAGView) {
                    (callback)?.onAnimationEnd(null)
                }

                override fun onAnimationCancel(pagView: PAGView) {
                }

                override fun onAnimationRepeat(pagView: PAGView) {
                }
            }.also { pagView.setTag(R.id.pagCallbackListener, it) })
            pagView.visibility = View.VISIBLE
            // The second value that the PAG loader passes is forwarded to the caller as the file
            // path.
            pagView.loadImage(url,repeatCount = repeatCount, isAutoPlay = isAutoPlay, isPriority = isPriority, filePath = filePath) { pagFile, s ->
                requestCallBack?.invoke(s)
            }
        }
        // This also runs when the parent is not a ConstraintLayout, on whatever overlay the lookup
        // found, if any.
        pagView?.setRoundCorner(radius)
        return

    }

    // Rounds the ImageView itself, in addition to the RoundedCorners transformation that Glide
    // applies below.
    setRoundCorner(radius)
    if(url.isWebpUrl()){
        // The adapter drops the WebpDrawable and forwards only the path.
        loadAWebp(url,repeatCount, radius, filePath = filePath, isAutoPlay = isAutoPlay, isPriority = isPriority, callback = callback, requestCallBack = {  webpDrawable, filePath ->
            requestCallBack?.invoke(filePath)
        })
    }else{
        // Start and end both fire synchronously around the request, so they mark when the request
        // is issued, not when the image appears.
        callback?.onAnimationStart(null)
            if (url.isNull()) {
                // A null URL with no placeholder leaves the current drawable in place.
                if(placeholder != null){
                    setImageDrawable(placeholder)
                }
            }else{
                XThemeUrlFileSizeWatcher.instance().check(url)
                // An explicit filePath wins over the cache map. If the cached path no longer
                // exists, the URL is loaded, and the path is later reported from the download
                // below.
                val imgCacheFilePath = filePath ?: XThemeManger.imgCacheFilePath[url]
                val imgModel = if(imgCacheFilePath.fileIsExists()) File(imgCacheFilePath) else url
                "imgCacheFilePath = $imgCacheFilePath, imgModel = $imgModel".debugLog("imgCacheFilePath")
                val glide = Glide.with(context).load(imgModel)
                if (radius > 0) {
                    glide.optionalTransform(RoundedCorners(radius))
                }
                if (isPriority) {
                    glide.priority(Priority.IMMEDIATE)
                }
                placeholder?.let {
                    glide.placeholder(it)
                }
                glide.into(this)

                (if (imgModel is File) imgModel.absolutePath else null)?.let {
                    requestCallBack?.invoke(it)
                } ?: kotlin.run {
                    requestCallBack?.let {
                        "$url start load File".debugLog("loadImage")
                        GlobalScope.launchDefaultCatch{
                            val downFile = withContext(Dispatchers.IO){
                                // get() blocks this IO thread until Glide has the file. The
                                // application context keeps the download from being tied to this
                                // view's lifecycle.
                                Glide.with(XBaseApplication.application).downloadOnly().load(imgModel).submit().get()
                            }
                            "$url end load File".debugLog("loadImage")
                            requestCallBack?.invoke(downFile.absolutePath)
                        }
                    }
                }
         }
        callback?.onAnimationEnd(null)

    }
}


/**
 * 暂时只支持animated-webp及其封面图片设置
 * @param repeatCount 重复次数
 * @param radius 圆角
 * @param callback 动画回调
 */
fun ImageView.loadAWebp(
    url: String?,
    repeatCount: Int = 0,
    radius: Int = 0,
    isAutoPlay: Boolean = true,
    isPriority: Boolean = false,
    filePath: String? = null,
    requestCallBack: ((webpDrawable: WebpDrawable?, filePath: String?) -> Unit)? = null,
    webpDrawableCallBack: ((webpDrawable: WebpDrawable?) -> Unit)? = null,
    callback: Animatable2Compat.AnimationCallback? = null
) {
    // The caller is told (null, null) in both cases, so it always gets an answer.
    if (context.isDestroyed() || url.isNull()) {
        requestCallBack?.invoke(null, null)
        return
    }

    // 清理之前的动画资源
    val oldDrawable = drawable
    // Stops the animation of the drawable this load is about to replace.
    if (oldDrawable is WebpDrawable) {
        oldDrawable.stop()
    }

    // 解析 repeatCount：优先使用参数，其次从 URL 中获取
    val resolvedRepeatCount = if (repeatCount != 0) {
        repeatCount
    } else {
        url?.getParams("repeatCount")?.toIntOrNull() ?: 0
    }

    XThemeUrlFileSizeWatcher.instance().check(url)
    // Resolves the source the same way as loadImage: filePath, then the cache map, then the URL.
    val imgCacheFilePath = filePath ?: XThemeManger.imgCacheFilePath[url]
    // 确定加载源：优先使用本地缓存文件，其次使用 URL
    val imgModel = if (imgCacheFilePath.fileIsExists()) {
        File(imgCacheFilePath)
    } else {
        url
    }

    val requestBuilder =
        Glide.with(context)
            .asDrawable()
            .load(imgModel)

    // Each call decodes a new drawable instead of reusing one from memory, so setLoopCount and the
    // callback registered below affect only this view.
    requestBuilder.skipMemoryCache(true)

    requestBuilder.optionalTransform(FitCenter())

    // 设置优先级
    if (isPriority) {
        requestBuilder.priority(com.bumptech.glide.Priority.IMMEDIATE)
    }

    if (radius > 0) {
        requestBuilder.optionalTransform(RoundedCorners(radius))
    }
    //webp
    requestBuilder.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
    // A CustomTarget is not bound to the view, so the drawable is set manually in onResourceReady,
    // and the earlier load for this view is cleared here so that it cannot overwrite this one.
    (getTag(R.id.webpTarget) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
    requestBuilder.into(object :CustomTarget<Drawable>(){
        // Runs when Glide clears this target, including the clear performed by the next call for
        // this view.
        override fun onLoadCleared(placeholder: Drawable?) {
            LogDebugManager.webpDebug("$url onLoadCleared")
            setImageDrawable(placeholder)
            requestCallBack?.invoke(null, null)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            LogDebugManager.webpDebug("$url onResourceReady")
            var webpDrawable:WebpDrawable? = null
            if(resource is WebpDrawable){
                webpDrawable = resource
                (callback)?.let {
                    webpDrawable.registerAnimationCallback(it)
                }
                // Uses the count resolved above from the argument or the URL.
                webpDrawable.setLoopCount(resolvedRepeatCount)
                setImageDrawable(webpDrawable)
                // With isAutoPlay false the drawable is left stopped, and the caller can start it
                // through webpDrawableCallBack.
                if(!isAutoPlay){
                    webpDrawable.stop()
                }else{
                    webpDrawable.start()
                }

                webpDrawableCallBack?.invoke(webpDrawable)
                LogDebugManager.webpDebug("$url is WebpDrawable")
            }else{
                // A static result gets start and end around setImageDrawable and an immediate
                // (null, null), so requestCallBack can fire twice: once here and once with a path
                // below.
                callback?.onAnimationStart(resource)
                LogDebugManager.webpDebug("$url is not WebpDrawable")
                setImageDrawable(resource)
                (callback)?.onAnimationEnd(resource)
                requestCallBack?.invoke(null, null)
            }
            //脱离自动生命周期管理直接加载成真实的文件
            (if (imgModel is File) imgModel.absolutePath else null)?.let {
                requestCallBack?.invoke(webpDrawable, it)
            } ?: kotlin.run {
                requestCallBack?.let {
                    LogDebugManager.webpDebug("$url start load File")
                    GlobalScope.launchDefaultCatch{
                        val downFile = withContext(Dispatchers.IO){
                            Glide.with(XBaseApplication.application).downloadOnly().load(imgModel).submit().get()
                        }
                        LogDebugManager.webpDebug("$url end load File")
                        requestCallBack?.invoke(webpDrawable, downFile.absolutePath)
                    }
                }
            }
        }

    }).let { setTag(R.id.webpTarget, it) }
}

fun ImageView.loadRoundImg(url: String?,
                           topLeft: Int = 0,
                           topRight: Int = 0,
                           bottomLeft: Int = 0,
                           bottomRight: Int = 0
){
    if(context.isDestroyed()){
        return
    }
    XThemeUrlFileSizeWatcher.instance().check(url)
    // GranularRoundedCorners takes bottomRight before bottomLeft, which is why the arguments are
    // reordered from this function's signature. Because transform is used, no crop or fit is
    // applied.
    Glide.with(context).load(url?.trim())
        .apply(RequestOptions().transform(
            GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())))
        .into(this)

}


/**
 * 加载视频的第一帧
 * @param url 视频地址
 * @param radius 圆角 (统一)
 * @param placeholder 占位图
 */
fun ImageView.loadVideoFirstFrame(
    url: String?,
    radius: Int = 0,
    placeholder: Drawable? = null
) {
    if(context.isDestroyed()){
        return
    }
    // frame(0) requests the frame at time 0, and CenterCrop fills the view before any corner
    // rounding.
    val requestBuilder = Glide.with(context)
        .load(url?.trim())
        .optionalTransform(CenterCrop())
        .apply(RequestOptions().frame(0))

    if (radius > 0) {
        requestBuilder.optionalTransform(RoundedCorners(radius))
    }

    requestBuilder.placeholder(placeholder)
        .into(this)
}

/**
 * 加载视频的第一帧 (支持不同角度圆角)
 * @param url 视频地址
 * @param topLeft 左上角圆角 (px)
 * @param topRight 右上角圆角 (px)
 * @param bottomLeft 左下角圆角 (px)
 * @param bottomRight 右下角圆角 (px)
 */
fun ImageView.loadVideoFirstFrame(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    if(context.isDestroyed()){
        return
    }
    // MultiTransformation applies CenterCrop first, so the corners are rounded on the cropped
    // image; the corner arguments are ordered as in loadRoundImg.
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())))
        )
        .into(this)
}
