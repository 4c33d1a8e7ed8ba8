/*
 * Binds each level reward row: the progress toward its target, the amount and icon, a button image
 * and title colour that depend on status, and a pulsing finger animation on one claimable row. The
 * userLevel field is shared across binds. The first status "1" row whose level matches it, or that
 * is bound while userLevel isNullOrZero, takes the highlight and writes its own level back.
 */
package com.net.petbetu.ui.level

import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemLevelBinding
import com.net.common.ext.isNullOrZero
import com.net.common.ext.toIntOrZero
import com.net.petbetu.bean.LevelListBean
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.loadImage
import com.cyvozo.util.ColorUtil

class LevelAdapter : XThemeBaseAdapter<LevelListBean, ItemLevelBinding>(R.layout.item_level) {

    /**
     * LevelDialog sets this before any rows exist. Bind may overwrite it with the highlighted
     * row's level, so later binds compare against that row.
     */
    var userLevel: String? = "-1"

    override fun convert(holder: BaseDataBindingHolder<ItemLevelBinding>, item: LevelListBean) {
        holder.dataBinding?.apply {
            val nowVal = item.nowVal.toIntOrZero()
            val targetVal = item.targetVal.toIntOrZero()
            if (targetVal > 0) {
                // This is an integer percent: nowVal 3 and targetVal 4 give 300/4 = 75, and values
                // past the target exceed 100. A zero or negative target skips the division.
                progressBar.progress = nowVal * 100 / targetVal
            } else {
                progressBar.progress = 0
            }
            tvProgress.text = "${item.nowVal}/${item.targetVal}"
            tvMoney.text = item.amount
            ivIcon.loadImage(item.image)
            // Views are recycled, so the highlight left by a previous row is cleared before the
            // status branch may turn it on again.
            pagFinger.stop()
            pagFinger.isVisible = false
            root.translationZ = 0f
            // Statuses other than "0", "1" or "2" keep the button image and title colour the
            // recycled view already had.
            when (item.status) {
                "0" -> {
                    ivBtn.setImageResource(R.drawable.level_btn3)
                    tvTitle.setTextColor(ColorUtil.parseColor("#9A3814"))
                }
                "1" -> {
                    // Highlight the user's current level, or the first claimable one when no level is known
                    if (userLevel == item.levelVal || userLevel.isNullOrZero()) {
                        userLevel = item.levelVal
                        pagFinger.isVisible = true
                        pagFinger.play()
                        // This lifts the highlighted row above its neighbours, which stay at
                        // translationZ 0.
                        root.translationZ = 100f
                    }
                    ivBtn.setImageResource(R.drawable.level_btn2)
                    tvTitle.setTextColor(ColorUtil.parseColor("#9A3814"))
                }
                "2" -> {
                    ivBtn.setImageResource(R.drawable.level_btn1)
                    tvTitle.setTextColor(ColorUtil.parseColor("#999999"))
                }
            }
            tvTitle.setHtmlText(item.title)
            // The bottom spacer shows only when the holder's position is the last index of data.
            vBottom.isVisible = holder.layoutPosition == data.size - 1
        }

    }
}
