/*
 * Binds operation items to a list row that has a main image and a button image, and sizes the main
 * image to the given item width.
 */
package com.cyvozo.dialog.operation

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrotia.xtheme.R
import com.cyvozo.bean.XThemeOperationCommonBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.decodeArray

class XThemeOperationAdapter(
    layoutId: Int, var itemWidth: Int, data: MutableList<XThemeOperationCommonBean>?
) : BaseQuickAdapter<XThemeOperationCommonBean, BaseViewHolder>(layoutId, data) {

    /**
     * The height comes from the numbers that decodeArray gets from imageUrl, with size[0] used as
     * width and size[1] as height. For example, itemWidth 300 and size [600, 400] give 300*400/600
     * = 200, using integer division. A null url, a width of 0 or less, or a negative height falls
     * back to WRAP_CONTENT.
     */
    override fun convert(holder: BaseViewHolder, item: XThemeOperationCommonBean) {
        val imageView = holder.getView<CommonImageView>(R.id.ivIcon)
        val layoutParams = imageView.layoutParams
        // Scale the height to the item width using the size encoded in the image url
        layoutParams.height = item.imageUrl?.let {
            val size = it.decodeArray()
            if (size[0] <= 0 || size[1] < 0) null else itemWidth * size[1] / size[0]
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.loadImage(item.imageUrl)
        holder.getView<CommonImageView>(R.id.ivBtn).loadImage(item.btnImageUrl)
    }
}
