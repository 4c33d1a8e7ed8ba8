/*
 * Icon for one tab that chooses between light and dark image sets and between selected and
 * unselected images. It can also play a refresh animation that ends on the selected icon. setTheme
 * only stores the flag, so the new theme shows only after the next load call. Every load goes
 * through the overridden loadImage, which skips a URL equal to the last one requested.
 */
package com.cyvozo.component.maintab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.isPagUrl
import com.cyvozo.ext.isWebpUrl
import com.xy.common.ext.debugLog

class XThemeTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CommonImageView(context, attrs) {
    private var isDarkTheme: Boolean = false
    private var imageUrl: String? = null

    override var isPriority: Boolean = true

    init {
        ivCommonImg.scaleType = ImageView.ScaleType.FIT_CENTER
        commonPagView.setScaleMode(2)
    }

    fun setTheme(isDarkTheme: Boolean){
        this.isDarkTheme = isDarkTheme
    }

    fun playRefreshAnimation(item: XThemeTabBean?) {
        val iconRefreshUrl = if (isDarkTheme) item?.iconRefreshUrlDark else  item?.iconRefreshUrl
        // Refresh URLs that pass neither isPagUrl nor isWebpUrl are not played, and the current
        // icon stays.
        if (!iconRefreshUrl.isPagUrl() && !iconRefreshUrl.isWebpUrl()) {
            return
        }
        debugLog("playRefreshAnimation isDarkTheme = $isDarkTheme", "XThemeMainTabView")
        loadImage(iconRefreshUrl, callback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                debugLog("playRefreshAnimation onAnimationEnd", "XThemeMainTabView")
                // When the animation ends, the selected icon for the current theme is loaded.
                loadImage(true, item)
            }
        })
    }

    fun loadImage(isSelect: Boolean, item: XThemeTabBean?) {
        debugLog("loadImage isSelect = $isSelect, isDarkTheme = $isDarkTheme", "XThemeMainTabView")
        val url: String? = if (isDarkTheme) {
            if (isSelect) item?.chooseImgDark else item?.unChooseImgDark
        } else {
            if (isSelect) item?.chooseImg else item?.unChooseImg
        }
        loadImage(url)
    }

    override fun loadImage(
        url: String?,
        repeatCount: Int,
        radius: Int,
        isAutoPlay: Boolean,
        placeholder: Drawable?,
        callback: Animatable2Compat.AnimationCallback?
    ) {
        // A repeated URL never reaches the base loader, so its callback is dropped. Because
        // imageUrl starts as null, a first null URL is skipped as well.
        if (this.imageUrl != url) {
            super.loadImage(url, repeatCount, radius, isAutoPlay, placeholder, callback)
        }
        this.imageUrl = url
    }

}
