/*
 * Shows one floating item whose image, close button, corner badge and optional countdown are
 * filled from an XThemeFloatBean in setFloatData. setFloatData must run first, because it sets
 * position, canSlide and the slide distance that the animations read. showAnimation and
 * hideAnimation schedule a delayed slide or fade through the activity's lifecycleScope. They share
 * isShow and showAnimationType, so repeated calls are ignored while a matching animation is
 * pending or running. The animation listener resets showAnimationType when an animator ends or is
 * cancelled, and clear stops the countdown, the pending job and the animator together; closing the
 * item records its code and close time in XThemeDataStoreManager.
 */
package com.cyvozo.component.floatView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewFloatItemBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.isNull
import com.cyvozo.ext.marginBottom
import com.cyvozo.ext.setUrlWidthHeight
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import kotlin.jvm.Volatile
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Suppress("UNNECESSARY_SAFE_CALL", "USELESS_ELVIS")
class XThemeFloatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * True while the item is in its shown position; it starts true, so showAnimation returns at
     * once until something has hidden the item.
     */
    var isShow = true

    var binding: XthemeViewFloatItemBinding? = null
    var floatBean: XThemeFloatBean? = null
    private var countDownJob: Job? = null
    var position = ""
    /**
     * Set in setFloatData and true only when floatType is 2; while it is false, neither
     * showAnimation nor hideAnimation starts a new animation.
     */
    var canSlide = false
    var lifecycleOwner: LifecycleOwner? = null
    var rootItemView: View? = null
    /**
     * Distance in pixels that the item slides sideways when hidden; it starts at 50 dp, and
     * setFloatData may replace it based on the image width.
     */
    private var mTranslationX = 0f

    init {
        // Null when the context is not a FragmentActivity; the show and hide jobs are then never
        // launched, because the scope lookup yields null.
        lifecycleOwner = context as? FragmentActivity
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xtheme_view_float_item, this, true
        )
        rootItemView = binding?.clRoot
        mTranslationX = 50f.dpToPx()

    }

    //当前动画的类型，0：无动画，1：显示动画，2：隐藏动画
    @Volatile
    internal var showAnimationType = 0
    /**
     * Holds the pending delayed show or hide; each new request cancels the previous one, so only
     * the latest schedule runs.
     */
    private var showAnimationJob: Job? = null
    /**
     * Kept so that clear can cancel whichever animator is in flight.
     */
    private var runningAnimator: Animator? = null

    //显示动画
    fun showAnimation() {
        // Returns when sliding is off, the item is already shown, or a show is already pending or
        // running.
        if (!canSlide || isShow || showAnimationType == 1) return
        showAnimationType = 1
        showAnimationJob?.cancel()
        // launchWhenResumed runs this block only while the lifecycle is at least resumed, so the
        // show can still fire after the activity comes back.
        showAnimationJob = lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            delay(1500)
            //因为上边delay延迟是异步行为，这里要再做下判断，通过这个时候是否已经执行过显示动画了
            if (isShow) return@launchWhenResumed
            showAnimationType = 1
            // Set before the animator starts, so a hideAnimation call arriving during the slide
            // sees the item as shown.
            isShow = true
            showRealAnima()
        }
    }


    private fun showRealAnima() {
        // Position "7" fades in while moving on the Y axis from 50 to 0 over 800 ms; every other
        // position slides translationX back to 0 in 500 ms, undoing the hide offset.
        if (position == "7") {
            //渐显动画
            val animatorUp = AnimatorUtil.translationYAnim(this, 50f, 0f, 800)
            val animatorAlpha = AnimatorUtil.alphaAnim(this, 0f, 1f, 800)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animatorUp, animatorAlpha)
            runningAnimator = animatorSet
            animatorSet.addListener(animListener)
            animatorSet.start()
        } else {
            //出现动画
            val animator = ObjectAnimator.ofFloat(this, "translationX", 0f).apply {
                runningAnimator = this
                duration = 500
                addListener(animListener)
            }
            animator.start()
        }
    }

    fun hideAnimation(delayTime: Long = 0) {
        // A show is scheduled but the item is still hidden, so hiding only cancels that pending
        // show and clears the type instead of animating.
        if (!isShow && showAnimationType == 1) {
            showAnimationJob?.cancel()
            showAnimationType = 0
            return
        }
        // Returns when sliding is off, the item is already hidden, or a hide is already pending or
        // running.
        if (!canSlide || !isShow || showAnimationType == 2) return
        showAnimationType = 2
        showAnimationJob?.cancel()
        showAnimationJob = lifecycleOwner?.lifecycleScope?.launchWhenResumed {
            // delayTime defaults to 0, so by default the hide starts as soon as the lifecycle is
            // resumed.
            delay(delayTime)
            //因为上边delay延迟是异步行为，这里要再做下判断，通过这个时候是否已经执行过隐藏动画了
            if (isShow) {
                showAnimationType = 2
                // Cleared before the animation starts, so a later showAnimation call passes its
                // isShow check while this hide is still running.
                isShow = false
                hideRealAnima()
            }
        }
    }

    /**
     * 执行真正的动画
     */
    internal fun hideRealAnima() {
        // Position "7" moves from 0 to 50 on the Y axis while fading out; positions "1", "2" and
        // "3" slide to negative translationX (leftwards), and all others slide right by
        // mTranslationX.
        if (position == "7") {
            //渐隐动画
            val animatorDown = AnimatorUtil.translationYAnim(this, 0f, 50f, 800)
            val animatorAlpha = AnimatorUtil.alphaAnim(this, 1f, 0f, 800)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animatorDown, animatorAlpha)
            runningAnimator = animatorSet
            animatorSet.addListener(animListener)
            animatorSet.start()
        } else {
            //消失动画
            val animator = ObjectAnimator.ofFloat(
                this, "translationX",
                if (position == "1" || position == "2" || position == "3")
                    -mTranslationX
                else
                    mTranslationX
            ).apply {
                runningAnimator = this
                duration = 500
                addListener(animListener)
            }
            animator.start()
        }
    }

    /**
     * Ending or cancelling any show or hide animator resets showAnimationType to 0, which lets the
     * next showAnimation or hideAnimation call through its guards.
     */
    private val animListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            showAnimationType = 0
        }

        override fun onAnimationCancel(animation: Animator) {
            showAnimationType = 0
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    fun setFloatData(
        pageCode: String,
        data: XThemeFloatBean,
        listener: FloatViewListener,
    ) {
        floatBean = data
        // A null position becomes empty, which matches none of the special cases, so such an item
        // uses the rightward slide.
        position = data.position ?: ""
        val imgWidthHeight = data.image.decodeArray()
        //根据图片宽度计算滑出的距离
        if (imgWidthHeight[0] > 0) {
            mTranslationX =
                imgWidthHeight[0] * context.getScreenWidth() * 0.8f / 1125f
        }
        binding?.clRoot?.setUrlWidthHeight(data.image)
        binding?.ivFloat?.setUrlWidthHeight(data.image)
        // Playback is allowed unless actionImgFlag is exactly 0; loadImage then gets 0 for a
        // playable image and 1 otherwise.
        val canPlay = data.actionImgFlag == null || data.actionImgFlag != 0
        binding?.ivFloat?.canPlay = canPlay
        binding?.ivFloat?.loadImage(data.image, if (canPlay) 0 else 1)

        binding?.clRoot?.visibility = VISIBLE

        //关闭按钮
        binding?.ivClose?.isVisible = data.closeSwitch == 1
        //半透明悬浮框，关闭图标要透明色
        if (position == "7") {
            binding?.ivClose?.setImageResource(R.color.xtheme_transparent)
        } else {
            binding?.ivClose?.setImageResource(R.drawable.xtheme_float_view_close)
        }
        // Closing hides this whole view, tells the listener, and then records the close for
        // pageCode.
        binding?.ivClose?.setSingleClick {
            visibility = GONE
            listener.floatViewClose(data)
            saveClose(pageCode, data)
        }
        //角标
        binding?.tvCornerMark?.isVisible = !data.cornerNum.isNullOrBlank()
                && data.cornerNum != "0"
        binding?.tvCornerMark?.text = data.cornerNum
        //倒计时
        setCountDown(data, listener)

        //点击事件
        binding?.clRoot?.setSingleClick {
            listener.floatViewClick(data)
        }
        //滑动
        canSlide = data.floatType == 2


        // floatViewShow is sent last, after every view and canSlide have been set, once per
        // setFloatData call.
        listener.floatViewShow(data)
    }

    @Suppress("SetTextI18n")
    private fun setCountDown(
        data: XThemeFloatBean,
        listener: FloatViewListener,
    ) {
        // Cancels any countdown left from an earlier setFloatData; when countDownRes is null,
        // nothing below runs and the countdown views keep their previous state.
        countDownJob?.cancel()
        val tvDay = rootItemView?.findViewById<TextView>(R.id.tvDay)
        val tvDayText = rootItemView?.findViewById<TextView>(R.id.tvDayText)
        val tvHour = rootItemView?.findViewById<TextView>(R.id.tvHour)
        val tvMinute = rootItemView?.findViewById<TextView>(R.id.tvMinute)
        val tvSecond = rootItemView?.findViewById<TextView>(R.id.tvSecond)
        val tvColon1 = rootItemView?.findViewById<TextView>(R.id.tvColon1)
        val tvColon2 = rootItemView?.findViewById<TextView>(R.id.tvColon2)
        val llCountDown = rootItemView?.findViewById<View>(R.id.llCountDown)
        val tvEndTip = rootItemView?.findViewById<TextView>(R.id.tvEndTip)
        val llBottomTip = rootItemView?.findViewById<View>(R.id.llBottomTip)

        data.countDownRes?.let {
            //结束时间戳
            val end = TimeUtil.stringToMillis2(it.countdownEndTime)
            tvEndTip?.setTextColor(ColorUtil.parseColor(it.countdownTitleColor))
            tvEndTip?.text = it.countdownTitle
            //下边距
            val paddingBottom = (it.countdownBottomMargin ?: 0).dpToPx()
            llBottomTip?.marginBottom(paddingBottom)
            //背景：网络图片直接加载，否则使用颜色
            if (it.countdownBgImg?.startsWith("http") == true) {
                if (llBottomTip != null) {
                    loadBgDrawable(llBottomTip, it.countdownBgImg)
                }
            } else {
                val bgColor = if (!it.countdownBgImg.isNull()) {
                    it.countdownBgImg
                } else {
                    if (!it.countdownNumBgColor.isNull()) it.countdownNumBgColor else "#00FFFFFF"
                }
                GradientDrawable().apply {
                    //圆角背景
                    cornerRadius = 50f.dpToPx()
                    setColor(ColorUtil.parseColor(bgColor))
                    llBottomTip?.background = this
                }
            }

            // The countdown runs only when countdownFlag is "1" and the end time is still in the
            // future; otherwise the timer row hides, and the bottom tip stays only if a title
            // exists.
            if (it.countdownFlag == "1" && end > System.currentTimeMillis()) {
                llBottomTip?.visibility = VISIBLE
                llCountDown?.visibility = VISIBLE
                val tipsColor = ColorUtil.parseColor(it.countdownTextColor)
                val countColor = ColorUtil.parseColor(it.countdownNumColor)
                arrayOf(tvDay, tvDayText, tvColon1, tvColon2, tvEndTip).forEach {
                    it?.setTextColor(tipsColor)
                }
                arrayOf(tvHour, tvMinute, tvSecond).forEach {
                    it?.setTextColor(countColor)
                }

                countDownJob?.cancel()
                // The length in seconds rounds the remaining time down and adds one, e.g. 90500 ms
                // left gives 90 + 1 = 91. Without a lifecycle owner the timer runs in GlobalScope,
                // so only clear or the next setFloatData cancels it.
                countDownJob = TimeUtil.countDown(
                    (end - System.currentTimeMillis()) / 1000 + 1,
                    {
                        // Splits the remaining seconds: 90061 gives 1501 minutes and 25 hours, so
                        // d = 1, h = 1, m = 1, s = 1. The hour and the first colon hide whenever h
                        // is 0, even when days remain.
                        val totalMinute = it / 60
                        val totalHour = totalMinute / 60
                        val d = totalHour / 24
                        val h = totalHour % 24
                        val m = totalMinute % 60
                        val s = it % 60

                        tvDay?.text = "$d"
                        tvDay?.isVisible = d > 0
                        tvDayText?.isVisible = tvDay?.isVisible ?: false

                        tvHour?.isVisible = h > 0
                        tvColon1?.isVisible = h > 0
                        tvHour?.text = TimeUtil.fixNum(h)

                        tvMinute?.text = TimeUtil.fixNum(m)
                        tvSecond?.text = TimeUtil.fixNum(s)
                    },
                    {
                        // When the countdown finishes, the timer row and bottom tip both hide
                        // before the listener is told.
                        llCountDown?.visibility = GONE
                        llBottomTip?.visibility = GONE
                        //倒计时结束通知
                        listener.countDownOver(data)
                    },
                    lifecycleOwner?.lifecycleScope ?: GlobalScope
                )
            } else {
                llCountDown?.visibility = GONE
                llBottomTip?.isVisible = !it.countdownTitle.isNull()
            }
        }
    }

    /**
     * Stops the countdown, any pending show or hide, and the running animator, then resets the
     * animation type so later calls are not blocked; isShow is left unchanged.
     */
    fun clear() {
        countDownJob?.cancel()
        showAnimationJob?.cancel()
        runningAnimator?.cancel()
        showAnimationType = 0
        clearAnimation()
    }

    //保存关闭的浮窗
    private fun saveClose(pageCode: String, item: XThemeFloatBean?) {
        // Nothing is stored for an item without a uniquenessCode.
        item?.uniquenessCode?.let {
            // The time map is read, updated and assigned back to the store property, while
            // floatViewShowList is changed in place.
            val showTimeList = XThemeDataStoreManager.floatViewShowTimeList
            XThemeDataStoreManager.floatViewShowList.add(it)
            showTimeList[it] = System.currentTimeMillis()
            XThemeDataStoreManager.floatViewShowTimeList = showTimeList

            // Only frequency 4 also stores the code under pageCode, creating that page's list when
            // its first item is closed.
            when (item.frequency) {
                //按页面保存这个id
                4 -> {
                    if (XThemeDataStoreManager.floatViewShowPageList[pageCode] == null) {
                        XThemeDataStoreManager.floatViewShowPageList[pageCode] = mutableListOf(it)
                    } else {
                        XThemeDataStoreManager.floatViewShowPageList[pageCode]?.add(it)
                    }
                }
            }
        }
    }
}
