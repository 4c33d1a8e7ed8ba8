/*
 * Extension functions that load a URL, drawable or resource id into an ImageView through Glide,
 * each applying a fixed set of transformations such as blur, crop, rounding, color filter,
 * grayscale or a video frame. Every ImageView loader returns first when context.isDestroyed() is
 * true. Most URL loaders also return on null or blank input and trim it. preloadImage fills the
 * disk cache without a target view.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xy.xframework.base.XBaseApplication

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Center-crops, then blurs with BlurTransformation's defaults. A call with only a resource id
 * resolves to this overload rather than the defaulted one below.
 */
fun ImageView.loadBlur(resId: Int) {
    if (context.isDestroyed()) return
    Glide.with(context)
        .load(resId)
        .apply(RequestOptions().centerCrop().transform(BlurTransformation()))
        .into(this)
}

/**
 * Reached only when blurRadius is passed explicitly, because Kotlin prefers the overload that
 * needs no default. It binds to the view rather than its context and blurs without a center crop.
 */
fun ImageView.loadBlur(resId: Int, blurRadius: Int = 85) {
    if (context.isDestroyed()) return
    Glide.with(this).load(resId)
        .apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(blurRadius)))).into(this)
}

fun ImageView.loadBlur(url: String?) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .apply(RequestOptions().centerCrop().transform(BlurTransformation()))
        .into(this)
}

fun ImageView.loadCenterCrop(url: String?) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .centerCrop()
        .into(this)
}

fun ImageView.loadCircleCrop(url: String?) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .circleCrop()
        .into(this)
}

/**
 * bitmapTransform makes CircleCrop the only transformation applied to the drawable.
 */
fun ImageView.loadCircleDrawable(drawable: Drawable?) {
    if (context.isDestroyed()) return
    if (drawable == null) return
    Glide.with(context)
        .load(drawable)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}

fun ImageView.loadColorFilter(url: String?, color: Int) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .apply(RequestOptions().centerCrop().transform(ColorFilterTransformation(color)))
        .into(this)
}

/**
 * Unlike the other URL loaders, this one has no null or blank check. It hands the trimmed string,
 * or null, straight to load.
 */
fun ImageView.loadCropCircleWithBorder(url: String?, borderSize: Int, borderColor: Int) {
    if (context.isDestroyed()) return
    Glide.with(context)
        .load(url?.trim())
        .apply(RequestOptions().centerCrop().transform(CropCircleWithBorderTransformation(borderSize, borderColor)))
        .into(this)
}

fun ImageView.loadGrayscale(url: String?) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .apply(RequestOptions().centerCrop().transform(GrayscaleTransformation()))
        .into(this)
}

/**
 * mContext, when given, replaces the view's context for Glide.with, but the destroyed check still
 * reads the view's own context. CenterCrop runs before RoundedCorners, so the corners are cut on
 * the cropped bitmap.
 */
fun ImageView.loadImageRound(url: String?, radius: Int, mContext: Context? = null) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(mContext ?: context)
        .load(url.trim())
        .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(radius))))
        .into(this)
}

fun ImageView.loadRoundDrawable(drawable: Drawable?, radius: Int) {
    if (context.isDestroyed()) return
    if (drawable == null) return
    Glide.with(context)
        .load(drawable)
        .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(radius))))
        .into(this)
}

/**
 * There is no center crop here; radius, margin and cornerType go straight to
 * RoundedCornersTransformation.
 */
fun ImageView.loadRoundedCorners(
    url: String?,
    radius: Int,
    margin: Int,
    cornerType: RoundedCornersTransformation.CornerType
) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .apply(RequestOptions().transform(RoundedCornersTransformation(radius, margin, cornerType)))
        .into(this)
}

/**
 * frame(0) asks Glide's video decoder for the frame at 0 microseconds, so a video URL shows its
 * first frame.
 */
fun ImageView.loadVideoFirstThumb(url: String?) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .apply(RequestOptions().frame(0))
        .into(this)
}

fun ImageView.loadVideoFirstThumbRound(url: String?, radius: Int) {
    if (context.isDestroyed()) return
    if (url.isNullOrBlank()) return
    Glide.with(context)
        .load(url.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop(),RoundedCorners(radius)))
        )
        .into(this)
}

/**
 * Bound to the application, so the request does not follow a screen's lifecycle.
 * DiskCacheStrategy.DATA keeps the fetched source bytes on disk. The string is not trimmed here.
 */
fun String?.preloadImage() {
    if (this.isNullOrBlank()) return
    Glide.with(XBaseApplication.application)
        .downloadOnly()
        .load(this)
        .priority(Priority.IMMEDIATE)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .preload()
}
