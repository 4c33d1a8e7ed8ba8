/*
 * Lays out and starts an image carousel for one banner module. initBanner reads the module style
 * to set padding, background and corner radius, and sizes the pager from the first image's encoded
 * dimensions. It then sets the page style and indicator by layout code. Auto-play stays off until
 * a countdown in the owner's lifecycle scope finishes, and that countdown is kept in the view's
 * tag.
 */
package com.cyvozo.component.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.hjq.toast.ToastUtils
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewBannerBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.layoutHeight
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.util.TimeUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.zhpan.bannerview.BannerViewPager

import kotlinx.coroutines.Job

class XThemeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: XthemeViewBannerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.xtheme_view_banner,
        this, true)

    fun getBinding() = binding

    fun initBanner(
        data: XThemeBannerModuleBean,
        lifecycleOwner: LifecycleOwner,
        listener: ModuleListener
    ) {
        // With no images, the view is left untouched: no padding, background or radius is applied.
        if (data.appResourceImageVoList.isNullOrEmpty()) return

        // 内边距
        val paddingTop = dpToPx(data.moduleItemStyleVo?.paddingTop ?: 6)
        val paddingBottom = dpToPx(data.moduleItemStyleVo?.paddingBottom ?: 4)
        var paddingLeft: Int
        var paddingRight: Int
        // 轮播图圆角
        var bannerRadius: Int
        // Without style values, bannerNotFull insets 10dp on each side with 10dp corners,
        // bannerGallery has no side padding and 6dp corners, and any other code is edge to edge
        // with square corners.
        if (data.layoutCode == "bannerNotFull") {
            paddingLeft = dpToPx(data.moduleItemStyleVo?.paddingLeft ?: 10)
            paddingRight = dpToPx(data.moduleItemStyleVo?.paddingRight ?: 10)
            bannerRadius = dpToPx(data.moduleItemStyleVo?.bannerRadius ?: 10)
        } else {
            paddingLeft = dpToPx(data.moduleItemStyleVo?.paddingLeft ?: 0)
            paddingRight = dpToPx(data.moduleItemStyleVo?.paddingRight ?: 0)
            bannerRadius = when(data.layoutCode) {
                "bannerGallery" -> dpToPx(data.moduleItemStyleVo?.bannerRadius ?: 6)
                else -> dpToPx(data.moduleItemStyleVo?.bannerRadius ?: 0)
            }
        }
        binding.clRoot.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // 模块背景
        binding.clRoot.loadBgDrawable(data.moduleItemStyleVo?.bgUrl)
        // 轮播图圆角
        binding.banner.setRoundCorner(bannerRadius)

        if (data.appResourceImageVoList.isNullOrEmpty()
            || (data.appResourceImageVoList?.size ?: 0) < 1) {
            return
        }
        // 延迟时间
        val delayTime = data.appResourceImageVoList?.get(0)?.delayTime ?: 0
        // 轮播时间（单位：秒）
        val intervalTime = data.appResourceImageVoList?.get(0)?.intervalTime ?: 6
        // 根据第一个banner图片的宽高比计算轮播图的高度
        val imageUrl = data.appResourceImageVoList?.get(0)?.imageUrl
        // At 3x density on a 1080px screen with no side padding, gallery pages are 1080 - 2*(105 +
        // 18) = 834px wide, which leaves room for the neighbouring pages.
        val bannerWidth = (screenWidth(context) - paddingLeft - paddingRight)
            .let { // 画廊样式需减去两侧的回显宽度和间距
                val margin = dpToPx(6)
                val bannerReveal = dpToPx(35)
                when(data.layoutCode) {
                    "bannerGallery" -> it - 2*(bannerReveal + margin)
                    else -> it
                }
            }
        imageUrl?.let {
            val size = decodeArray(it)
            // A zero or negative width would break the division below, so the height is left as it
            // is and a toast is shown instead.
            if (size[0] <= 0 || size[1] < 0) {
                ToastUtils.show("banner：图片地址未配置宽高")
                return@let
            }
            // Integer math keeps the first image's aspect ratio: a width of 834 with a size of
            // 750x300 gives 834*300/750 = 333px.
            val height = (bannerWidth * (size[1]) / (size[0]))
            debugLog("bannerWidth = $bannerWidth, bannerHeight = $height", "XThemeBannerBinder")
            binding.banner.layoutHeight(height)
        }

        (binding.banner as? BannerViewPager<XThemeModuleBean>)?.apply {
            val offscreenPageLimit = data.appResourceImageVoList?.size ?: 0
            setOffScreenPageLimit(offscreenPageLimit.coerceAtLeast(2))
            disallowParentInterceptDownEvent(true)
            // Auto-play and the interval stay off here and are turned on only when the countdown
            // below finishes.
            setAutoPlay(false)
            setInterval(0)

            if (data.layoutCode == "bannerGallery") {
                setPageStyle(8)
                setPageMargin(dpToPx(6))// 间距
                setRevealWidth(dpToPx(35))// 回显的宽度
            } else {
                setPageStyle(0)
                setPageMargin(0)
                setRevealWidth(0)
                // Non-gallery pages get square corners from the adapter, while the banner view
                // itself was already rounded with the earlier radius.
                bannerRadius = 0
            }

            // The indicator shows only when there is more than one image and the layout is not the
            // gallery.
            if (offscreenPageLimit > 1 && data.layoutCode != "bannerGallery") {
                setIndicatorVisibility(
                    View.VISIBLE
                )
            } else {
                setIndicatorVisibility(
                    View.GONE
                )
            }
            // 设置指示器宽度
            setIndicatorSliderWidth(dpToPx(5))
            setIndicatorMargin(0, 0, 0, dpToPx(8))
            setIndicatorHeight(dpToPx(2))
            setIndicatorSliderGap(dpToPx(2))

            setIndicatorSliderRadius(dpToPx(2))

            setIndicatorStyle(4)
            setLifecycleRegistry(lifecycleOwner.lifecycle)
            setAdapter(XThemeBannerAdapter<XThemeModuleBean>(lifecycleOwner, listener, bannerRadius))
            (tag as? Job)?.cancel()// banner延时轮播。
            // Uses the first image's delay. When it finishes, it turns on auto-play, starts the
            // loop and sets the interval to intervalTime * 1000, so the default 6 becomes 6000.
            tag = TimeUtil.countDown(
                total = delayTime.toLong(),
                onFinish =
                {
                    setAutoPlay(true)
                    startLoop()
                    setInterval(intervalTime * 1000)
                },
                scope = lifecycleOwner.lifecycleScope)
            // Pages are created last, after the adapter, lifecycle and indicator are set up.
            create(data.appResourceImageVoList)
        }

    }
}
