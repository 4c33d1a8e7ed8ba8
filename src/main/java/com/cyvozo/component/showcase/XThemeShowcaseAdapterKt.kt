/*
 * Sizes and binds one showcase item of a module list. convertModuleView reads two numbers decoded
 * from the image URL as width and height, scales them to the screen, and sets the root size and
 * the container padding by the item's position. It then calls initConvertView and returns the
 * width the item takes up, padding included. initConvertView reports the item's first display,
 * shows or hides the corner mark and the tag image, loads the icon and wires the item click.
 */
@file:JvmName("XThemeShowcaseAdapterKt")

package com.cyvozo.component.showcase

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.component.view.XThemeCornerMarkView
import com.cyvozo.ext.decodeArray
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.startToStart
import com.cyvozo.ext.endToEnd
import com.cyvozo.ext.marginLeft
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.extensions.setSingleClick

fun convertModuleView(
    mLifecycleOwner: LifecycleOwner,
    itemView: View,
    position: Int,
    item: XThemeModuleBean,
    dataSize: Int,
    listener: ModuleListener,
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 9.dpToPx()
): Int {
    debugLog("dataSize = $dataSize, spaceColumn = $spaceColumn, paddingHorizontal=$paddingHorizontal", "convertModule")
    val flContainer: View? = itemView.findViewById(R.id.flContainer)
    val clRoot: View? = itemView.findViewById(R.id.clRoot)
    var layoutWidth = 0
    var itemWidth = 0
    // scale of the usable screen width relative to a 375dp design width
    val space = (itemView.context.getScreenWidth() - paddingHorizontal * 2) / (375f - paddingHorizontal.pxToDp() * 2)

    // If imageUrl is null or decodes to null, this block is skipped, and the item is bound with
    // width 0 and 0 is returned.
    item.imageUrl?.decodeArray()?.apply {
        // A zero width is rejected here because the height below divides by it.
        if (this[0] == -1 || this[1] == -1 || this[0] == 0) {//解析异常后
            initConvertView(mLifecycleOwner, itemView, item, listener, 0)
            debugLog("layoutWidth = 0", "convertModule")
            return 0
        }
        //解析正常后的处理
        itemWidth = (this[0] * space / 3f).toInt()
        // Keeps the decoded aspect ratio with integer division: a height of 150 gives 150 * 330 /
        // 345 = 143px.
        val itemHeight = this[1] * itemWidth / this[0]
        debugLog("itemWidth = $itemWidth, itemHeight=$itemHeight", "convertModuleView")
        val layoutParams = (clRoot?.layoutParams ?: ConstraintLayout.LayoutParams(itemWidth, itemHeight)).apply {
            width = itemWidth
            height = itemHeight
        }
        clRoot?.layoutParams = layoutParams
        layoutWidth += itemWidth
        // With three items, position 0 gets paddingHorizontal on the left, position 1 gets
        // spaceColumn on the left, and position 2 gets spaceColumn on the left plus
        // paddingHorizontal on the right. Each adds the same amounts to layoutWidth.
        when {
            dataSize <= 1 -> {
                flContainer?.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                layoutWidth += (paddingHorizontal + paddingHorizontal)
            }

            position == 0 -> {
                flContainer?.setPadding(paddingHorizontal, 0, 0, 0)  //第一个后面的间距不要
                layoutWidth += paddingHorizontal
            }
            position != dataSize - 1 -> {
                flContainer?.setPadding(spaceColumn, 0, 0, 0)
                layoutWidth += spaceColumn
            }
            else -> {
                flContainer?.setPadding(spaceColumn, 0, paddingHorizontal, 0)

                layoutWidth += (spaceColumn + paddingHorizontal)
            }
        }
    }
    initConvertView(mLifecycleOwner, itemView, item, listener, itemWidth)
    debugLog("layoutWidth = $layoutWidth", "convertModule")
    return layoutWidth
}
fun initConvertView(mLifecycleOwner: LifecycleOwner, itemView: View, item: XThemeModuleBean, listener: ModuleListener, itemWidth:Int) {
    val ivIcon = itemView.findViewById<CommonImageView>(R.id.ivIcon)
    ivIcon.isPriority = true
    val ivTag:ImageView? = itemView.findViewById(R.id.ivTag)
    val vCornerMark:XThemeCornerMarkView? = itemView.findViewById(R.id.vCornerMark)
    // The isShow flag means moduleShow fires once per item object, even when it is bound again.
    if (!item.isShow) {
        item.apply { isShow = true }
        listener.moduleShow(item)
    }
    if (item.kkAngleContentVo != null) {
        vCornerMark?.visibility = View.VISIBLE
        vCornerMark?.setCornerMarkData(item.kkAngleContentVo)
        // The check is deferred so that it reads the corner mark's measured width rather than
        // zero.
        vCornerMark?.post {
            val cornerWidth = vCornerMark.width + 4.dpToPx()
            val halfItemWidth = itemWidth/2
            debugLog("cornerWidth = $cornerWidth, halfItemWidth = $halfItemWidth", "vCornerMark")
            // When the mark plus 4dp is wider than half the item, it switches from start anchoring
            // to end anchoring. With itemWidth 0, as after a failed decode, this branch is always
            // taken.
            if ((vCornerMark.width + 4.dpToPx()) > halfItemWidth) {
                vCornerMark.startToStart(-1)
                vCornerMark.endToEnd(0)
            } else {
                vCornerMark.apply {
                    startToStart(R.id.guideCornerMark)
                    marginLeft(12.dpToPx())
                    endToEnd(-1)
                }
            }
        }
        vCornerMark?.setSingleClick {
            vCornerMark.clickCornerMark()
        }
    } else {
        vCornerMark?.visibility = View.GONE
    }

    ivIcon?.bindLifecycleOwner(mLifecycleOwner)
    ivIcon?.loadImage(item.imageUrl)
    if (item.equityMaskImage.isNullOrBlank()) {
        ivTag?.visibility = View.GONE
    } else {
        ivTag?.visibility = View.VISIBLE
        ivTag?.loadImage(item.equityMaskImage)
    }
    // A click anywhere on the item reports it to the listener.
    itemView.setSingleClick {
        listener.moduleClick(item)
    }
}
