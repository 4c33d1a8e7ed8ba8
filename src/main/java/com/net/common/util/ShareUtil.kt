/*
 * Sends content to a chosen social platform through the share SDK's ShareAction, one entry point
 * per content kind: web link, plain text, image by path or URL, in-memory bitmap, and video. Each
 * entry point builds a media object, attaches a thumbnail, registers the optional listener as the
 * callback and calls share(). The path-based image entry point hands local files to the bitmap
 * overload. The bitmap and video entry points prepare their bitmaps inside the activity's
 * lifecycleScope and then build and send the share on the main dispatcher.
 */
package com.net.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.net.common.R
import com.net.common.ext.isNull
import com.net.common.share.ShareListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：分享工具类
 */
object ShareUtil {

    /** 分享网址
     * @param activity FragmentActivity
     * @param shareType SHARE_MEDIA
     * @param webUrl String?
     * @param title String?
     * @param description String?
     * @param thumbUrl String?
     * @param shareListener ShareListener?
     */
    fun shareWeb(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        webUrl: String? = null,
        title: String? = null,
        description: String? = null,
        thumbUrl: String? = null,
        shareListener: ShareListener? = null
    ) {
        try {
            // The platform is set before the media is attached. The catch below prints any
            // exception thrown while building or sending the share and does not rethrow it.
            val shareAction = ShareAction(activity).setPlatform(shareType)
            val web = UMWeb(webUrl)
            web.setTitle(title)
            // A null description becomes an empty string, while a null title is passed through
            // unchanged.
            web.setDescription(description ?: "")
            // With no usable thumbnail URL, the app's launcher icon is used as the preview, so a
            // link share still carries an image.
            if (isNull(thumbUrl)) {
                web.setThumb(UMImage(activity, R.mipmap.ic_launcher))
            } else {
                web.setThumb(UMImage(activity, thumbUrl))
            }
            // Any outcome reaches the caller only through the listener; with a null listener, the
            // result is not reported.
            shareAction.withMedia(web)
                .setCallback(shareListener)
                .share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 分享文字
     * @param activity FragmentActivity
     * @param shareType SHARE_MEDIA
     * @param description String?
     * @param shareListener ShareListener?
     */
    fun shareText(activity: FragmentActivity, shareType: SHARE_MEDIA, description: String?, shareListener: ShareListener? = null) {
        try {
            // Text is attached before the platform here; the builder calls return the same
            // ShareAction, so the chain still ends in a single share().
            ShareAction(activity)
                .withText(description)
                .setPlatform(shareType)
                .setCallback(shareListener)
                .share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 分享图片
     * @param activity FragmentActivity
     * @param shareType SHARE_MEDIA
     * @param path String?
     * @param shareListener ShareListener?
     */
    fun sharePic(activity: FragmentActivity, shareType: SHARE_MEDIA, path: String?, shareListener: ShareListener? = null) {
        try {
            // Only strings beginning with "http" are shared as remote images. Anything else,
            // including null, is treated as a local file path.
            if (path != null && path.startsWith("http")) {
                val image = UMImage(activity, path)//网络图片
                // A remote image gets the launcher icon as its thumbnail, not a scaled copy of
                // itself.
                image.setThumb(UMImage(activity, R.mipmap.ic_launcher))
                image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大小压缩，适合普通很大的图
                image.compressFormat = Bitmap.CompressFormat.PNG//压缩格式设置
                ShareAction(activity)
                    .setPlatform(shareType)//传入平台
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share()
            } else {
                // A path that is not recognized as an image file produces no share and no
                // callback.
                if (BitmapUtil.isImageFile(path)) {
                    // If decoding returns null, the let block is skipped and nothing is shared.
                    // Otherwise the decoded bitmap takes the bitmap overload's compress-and-share
                    // path.
                    BitmapFactory.decodeFile(path)?.let { sharePic(activity, shareType, it, shareListener) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 分享Bitmap图片
     * @param activity FragmentActivity
     * @param shareType SHARE_MEDIA
     * @param bitmap Bitmap
     * @param shareListener ShareListener?
     */
    fun sharePic(activity: FragmentActivity, shareType: SHARE_MEDIA, bitmap: Bitmap, shareListener: ShareListener? = null) {
        try {
            // lifecycleScope ties this work to the activity. If the activity is destroyed before
            // the coroutine reaches share(), the coroutine is cancelled and nothing is sent.
            activity.lifecycleScope.launch {
                // Two compressed copies are made from the same source bitmap: the larger one is
                // shared, and the smaller one becomes the preview thumbnail.
                val bitmap1 = BitmapUtil.compressImage(bitmap, 1024)
                val thumbBmp = BitmapUtil.compressImage(bitmap, 18)
                // The SDK objects are built and share() is called on the main dispatcher, after
                // the compressed bitmaps are ready.
                withContext(Dispatchers.Main) {
                    val image = UMImage(activity, bitmap1)//本地图片
                    image.setThumb(UMImage(activity, thumbBmp))
                    image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressFormat = Bitmap.CompressFormat.PNG//压缩格式设置
                    ShareAction(activity)
                        .setPlatform(shareType)//传入平台
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 分享视频
     * @param activity FragmentActivity
     * @param shareType SHARE_MEDIA
     * @param videoUrl String?
     * @param videoTitle String?
     * @param videoDesc String?
     * @param thumbUrl String?
     * @param shareListener ShareListener?
     */
    fun shareVideo(
        activity: FragmentActivity,
        shareType: SHARE_MEDIA,
        videoUrl: String?,
        videoTitle: String? = null,
        videoDesc: String? = null,
        thumbUrl: String? = null,
        shareListener: ShareListener? = null
    ) {
        try {
            // Title and description are set on the video right away; only the thumbnail waits for
            // the coroutine.
            val shareVideo = UMVideo(videoUrl)
            shareVideo.title = videoTitle
            shareVideo.description = videoDesc
            activity.lifecycleScope.launch {
                // With no thumbnail URL, the launcher icon is decoded; otherwise a compressed
                // bitmap is produced from the URL.
                val bitmap = if (isNull(thumbUrl)) {
                    BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher, null)
                } else {
                    BitmapUtil.compressImage(thumbUrl, 18)
                }
                withContext(Dispatchers.Main) {
                    // A null bitmap from either branch falls back to the launcher icon by resource
                    // id, so the video is shared with a thumbnail either way.
                    if (bitmap != null) {
                        shareVideo.setThumb(UMImage(activity, bitmap))
                    } else {
                        shareVideo.setThumb(UMImage(activity, R.mipmap.ic_launcher))
                    }
                    ShareAction(activity).setPlatform(shareType).withMedia(shareVideo)
                        .setCallback(shareListener)
                        .share()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
