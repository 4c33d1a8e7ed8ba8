/*
 * Binds each banner page from an XThemeModuleBean and reports events back through ModuleListener.
 * It loads the rounded image and wires the click. When the module's countdown is active, it styles
 * a countdown bar and starts a per-second ticker in the lifecycleOwner's lifecycleScope, so
 * ticking ends with that lifecycle. The ticker is kept in the countdown view's tag, so a later
 * bind of the same recycled view cancels it before starting its own.
 */
package com.cyvozo.component.banner

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.setRoundCorner
import com.cyvozo.util.ColorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Job

/**
 * radius is passed both to setRoundCorner and to loadImage, so the view and the loaded image share
 * one corner size.
 */
open class XThemeBannerAdapter<T:XThemeModuleBean>(
    var lifecycleOwner: LifecycleOwner,
    var listener: ModuleListener,
    var radius: Int = 0
): BaseBannerAdapter<T>() {
    override fun getLayoutId(viewType: Int): Int =  R.layout.xtheme_component_banner_item


    override fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int) {
        // isShow is set before notifying, so later binds of the same bean while paging do not
        // report it again.
        if(!data.isShow){
            data.isShow = true
            listener.moduleShow(data)
        }
        holder.findViewById<CommonImageView>(R.id.image)?.apply {
            isPriority = true
            setRoundCorner(radius)
            bindLifecycleOwner(lifecycleOwner)
            loadImage(data.imageUrl, radius = radius)
            setScaleType(ImageView.ScaleType.CENTER_CROP)
            setSingleClick {
                listener.moduleClick(data)
            }
        }
        //倒计时
        holder.findViewById<ConstraintLayout>(R.id.viewCountDown)?.apply {
            val viewBind = DataBindingUtil.bind<XthemeViewCountDownBinding>(this)
            // If binding fails the method returns; the countdown is the last step, so only the
            // countdown is skipped.
            if(viewBind == null){
                return
            }
            viewBind.clRoot.layoutParams.height = (16).dpToPx()
            val countDown = data.countDownResVo
            val remainTime = TimeUtil.stringToMillis(countDown?.countdownEndTime) - System.currentTimeMillis()
            // A missing end time still goes through stringToMillis, but a null countDownResVo
            // fails here first. The bar shows only when countdownFlag is "1" and the end is still
            // ahead.
            val show = countDown != null && countDown.countdownFlag == "1" && remainTime > 0
            if(show){
                visibility = View.VISIBLE
                //背景处理
                val countdownBgImg = countDown!!.countdownBgImg
                if(countdownBgImg.isNullOrBlank()){
                    val pxF = 4.dpToPx(context).toFloat()
                    val drawable = GradientDrawable()
                    drawable.setColor(ColorUtil.parseColor(countDown.countdownNumBgColor, "#00ffffff"))
                    // Pairs run top-left, top-right, bottom-right, bottom-left, so only the
                    // top-right and bottom-left corners are rounded. A missing fill color falls
                    // back to a fully transparent one.
                    drawable.cornerRadii = floatArrayOf(0f, 0f, pxF, pxF, 0f, 0f, pxF, pxF)

                    viewBind.clRoot.setPadding(
                        (5).dpToPx(),
                        (2).dpToPx(), (5).dpToPx(), (2).dpToPx()
                    )
                    viewBind.clRoot.background = drawable
                }else{
                    viewBind.clRoot.loadBgDrawable(countDown.countdownBgImg)
                    // With an image background the left padding grows from 5dp to 12dp; other
                    // sides match the color case.
                    viewBind.clRoot.setPadding(
                        (12).dpToPx(),
                        (2).dpToPx(), (5).dpToPx(), (2).dpToPx()
                    )
                }

                //文字颜色处理
                val titleColor = ColorUtil.parseColor(countDown.countdownTitleColor)
                val textColor = ColorUtil.parseColor(countDown.countdownTextColor)
                val numColor = ColorUtil.parseColor(countDown.countdownNumColor)
                viewBind.tvSession.text = countDown.countdownTitle
                viewBind.tvSession.setTextColor(titleColor)
                val textView = arrayOf(viewBind.tvDay, viewBind.tvColon1, viewBind.tvColon2)
                for (index in textView.indices){
                    textView[index].setTextColor(textColor)
                }
                val numView = arrayOf(viewBind.tvHour, viewBind.tvMinute, viewBind.tvSecond)
                for (index in numView.indices){
                    numView[index].setTextColor(numColor)
                }
                //倒计时
                (tag as? Job)?.cancel()
                // Total rounds up in whole seconds, e.g. remainTime 90500 ms gives
                // (90500+1000)/1000 = 91. Each tick splits the remaining seconds: 90061 gives
                // minute 1501, hour 25, day 1, so the labels get 1天 (shown since day > 0), hour 1,
                // minute 1 and second 1 via fixNum. When the count ends, the bar hides and
                // countDownOver reports the bean.
                tag = TimeUtil.countDown(
                    total = (remainTime + 1000) / 1000, //取整 + 1
                    onTick = { residueTime ->
                        val minute = residueTime / 60
                        val hour = minute / 60
                        val day = hour / 24
                        val fixedHour = hour % 24
                        val fixedMinute = minute % 60
                        val fixedSecond = residueTime % 60

                        viewBind.tvDay.text = "${day}天"
                        viewBind.tvDay.visibility = if(day > 0) View.VISIBLE else View.GONE
                        viewBind.tvHour.text = TimeUtil.fixNum(fixedHour)
                        viewBind.tvMinute.text = TimeUtil.fixNum(fixedMinute)
                        viewBind.tvSecond.text = TimeUtil.fixNum(fixedSecond)
                    },
                    onFinish = {
                        visibility = View.GONE
                        listener.countDownOver(data)
                    },
                    scope = lifecycleOwner.lifecycleScope
                )
            }else{
                // A disabled, expired or missing countdown hides the bar.
                visibility = View.GONE
            }
        }
    }
}
