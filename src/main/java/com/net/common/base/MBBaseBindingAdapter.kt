/*
 * Data-binding adapters and view extensions for shared UI: they apply typefaces loaded once from
 * app assets, route clicks through RouterManager, and load video first frames or images through
 * Glide with crop and rounded-corner transforms. Other adapters widen a view's touch target
 * through its parent and rewrite the corner radii or fill colour of a GradientDrawable background.
 * Sizes written in layout attributes are read as dp and converted to pixels before use.
 */
package com.net.common.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.net.common.MyApplication
import com.net.common.manager.RouterManager
import com.cyvozo.ext.setRoundCorner as setXThemeRoundCorner
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.setSingleClick

/**
 * Read from assets on first access only, then shared by every TextView that uses it; the two
 * typefaces below work the same way.
 */
private val mGenSenRoundedH: Typeface by lazy {
    Typeface.createFromAsset(MyApplication.instance.assets, "fonts/GenSenRounded-H.ttf")
}

private val mGenSenRoundedB: Typeface by lazy {
    Typeface.createFromAsset(MyApplication.instance.assets, "fonts/GenSenRounded-B.ttf")
}
private val mMinSimpleBold: Typeface by lazy {
    Typeface.createFromAsset(MyApplication.instance.assets, "fonts/迷你简粗圆.ttf")
}

@BindingAdapter("setGenSenRoundedH")
fun TextView.setGenSenRoundedH(enable: Boolean) {
    // A false value leaves the current typeface as it is and does not restore a default; font
    // padding is dropped only together with the new face.
    if(enable) {
        typeface = mGenSenRoundedH
        includeFontPadding = false
    }
}

@BindingAdapter("setGenSenRoundedB")
fun TextView.setGenSenRoundedB(enable: Boolean) {
    if(enable) {
        typeface = mGenSenRoundedB
        includeFontPadding = false
    }
}

@BindingAdapter("setMinSimpleBold")
fun TextView.setMinSimpleBold(enable: Boolean) {
    // Unlike the two adapters above, this one keeps the TextView's font padding.
    if(enable) {
        typeface = mMinSimpleBold
    }
}

@BindingAdapter("setClickToRouter")
fun View.setClickToRouter(routerUrl: String?) {
    setSingleClick {
        // A null URL is passed on as an empty string.
        RouterManager.routerPare(routerUrl ?: "")
    }
}

@BindingAdapter(value = ["loadVideoFirstThumb","placeholder"], requireAll = false)
fun ImageView.loadVideoFirstThumb(url: String?, placeholder: Drawable? = null) {
    // Returns before touching Glide whenever isDestroyed reports true for the view's context.
    if(context.isDestroyed()) return
    // Glide decodes the frame at 0 microseconds of the video and center-crops it. The placeholder,
    // which may be null, shows while loading.
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop()))
        )
        .placeholder(placeholder)
        .into(this)
}

/**
 * Same as loadVideoFirstThumb, but all four corners are rounded by radius, which goes to
 * RoundedCorners without dp conversion, so it is in pixels.
 */
fun ImageView.loadVideoFirstThumbWithRadius(url: String?, radius: Int, placeholder: Drawable? = null) {
    if(context.isDestroyed()) return
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
        )
        .placeholder(placeholder)
        .into(this)
}

// 加载视频第一帧圆角图片（可单独设置四个角）
fun ImageView.loadVideoFirstFrameRound(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    if (context.isDestroyed()) return
    // Corners default to 0 px. GranularRoundedCorners takes them clockwise from top-left, so
    // bottomRight is passed before bottomLeft. No placeholder is set here.
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
                    )
                )
        )
        .into(this)
}

@BindingAdapter("setRoundCorner")
fun View.setRoundCorner(radius: Float) {
    // The dp radius is converted to pixels before it reaches the aliased setRoundCorner.
    setXThemeRoundCorner(radius.dpToPx())
}

@BindingAdapter("expandTouchArea")
fun View.expandTouchArea(size: String) {
    // The work runs 100 ms later. The hit rect is read at that time, in the parent's coordinates,
    // which is the space TouchDelegate expects.
    this.postDelayed({
        val rect = Rect()
        getHitRect(rect)
        var leftDp: Int;
        var topDp: Int;
        var rightDp: Int;
        var bottomDp: Int
        // Values are in dp. "8" grows every side by 8; "8 4" grows left and right by 8 and top and
        // bottom by 4; "8 4 2 0" sets left, top, right and bottom. Any other count, including one
        // inflated by empty tokens from double spaces, does nothing, and unparsable numbers count
        // as 0.
        val list = size.trim().split(" ")
        if (list.size == 1) {
            leftDp = (list[0].toIntOrNull() ?: 0).dpToPx()
            topDp = leftDp
            rightDp = leftDp
            bottomDp = leftDp
        } else if (list.size == 2) {
            leftDp = (list[0].toIntOrNull() ?: 0).dpToPx()
            topDp = (list[1].toIntOrNull() ?: 0).dpToPx()
            rightDp = leftDp
            bottomDp = topDp

        } else if (list.size == 4) {
            leftDp = (list[0].toIntOrNull() ?: 0).dpToPx()
            topDp = (list[1].toIntOrNull() ?: 0).dpToPx()
            rightDp = (list[2].toIntOrNull() ?: 0).dpToPx()
            bottomDp = (list[3].toIntOrNull() ?: 0).dpToPx()
        } else {
            return@postDelayed
        }

        // 增加组件的 Touch 区域
        rect.left -= leftDp
        rect.top -= topDp
        rect.right += rightDp
        rect.bottom += bottomDp

        // 将增加区域的 Touch 注册给当前组件的父组件
        val parentView = this.parent as? ViewGroup ?: return@postDelayed
        // A parent holds a single touchDelegate, so expanding a second child of the same parent
        // replaces the first child's delegate.
        parentView.touchDelegate =
            TouchDelegate(rect, (this))
    }, 100)
}

@BindingAdapter("replaceShapeCorners")
fun replaceShapeCorners(view: View?, corners: String?) {
    val list = corners?.split(" ")
    val background = view?.background
    // Only a GradientDrawable background is changed. mutate() gives this view its own drawable
    // state, so other views sharing the same resource keep their corners.
    if(background != null && background is GradientDrawable && list != null && list.isNotEmpty()) {
        val gd = background as GradientDrawable
        gd.mutate()
        // One value sets every corner. With two, the first rounds the left corners and the second
        // the right corners. Four values go top-left, top-right, bottom-right, bottom-left. Any
        // other count throws, and a non-numeric token throws NumberFormatException from toFloat.
        if(list.size == 1) {
            gd.cornerRadius = list[0].toFloat().dpToPx(view.context)
        } else if(list.size == 2) {
            val top = list[0].toFloat().dpToPx(view.context)
            val bottom = list[1].toFloat().dpToPx(view.context)
            val radii = floatArrayOf(
                top, top, // 左上
                bottom, bottom, // 右上
                bottom, bottom, // 右下
                top, top // 左下
            )
            gd.setCornerRadii(radii)
        } else if(list.size == 4) {
            val leftTop = list[0].toFloat().dpToPx(view.context)
            val rightTop = list[1].toFloat().dpToPx(view.context)
            val rightBottom = list[2].toFloat().dpToPx(view.context)
            val leftBottom = list[3].toFloat().dpToPx(view.context)
            val radii = floatArrayOf(
                leftTop, leftTop, // 左上
                rightTop, rightTop, // 右上
                rightBottom, rightBottom, // 右下
                leftBottom, leftBottom // 左下
            )
            gd.setCornerRadii(radii)
        } else {
            throw RuntimeException("replaceShapeCorners 配置错误")
        }
    }
}
@BindingAdapter("replaceShapeSolid")
fun replaceShapeSolid(view: View?, solid: String?) {
    val background = view?.background
    // Only strings starting with "#" reach Color.parseColor, which still throws on a malformed
    // value such as "#12".
    if(background != null && background is GradientDrawable && solid != null && solid.startsWith("#")) {
        val gd = background as GradientDrawable
        gd.mutate()
        gd.setColor(Color.parseColor(solid))
    }
}

/**
 * Because requireAll is true, the adapter runs only when both attributes are set; radius is in dp
 * and is converted to pixels.
 */
@BindingAdapter(value = ["loadRoundGlideImg", "radius"], requireAll = true)
fun ImageView.loadRoundGlideImg(url:String?,radius: Int) {
        if(!checkContext(this.context)) return
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(radius.dpToPx())))
        .into(this)
}
/**
 * Returns false for a null context or a destroyed Activity; any other context passes.
 */
fun checkContext(mContext: Context?): Boolean {
    return if (mContext == null) {
        false
    } else if (mContext is Activity && mContext.isDestroyed) {
        false
    } else {
        !(mContext is Fragment && mContext.isDetached)
    }
}
