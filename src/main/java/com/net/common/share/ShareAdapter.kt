/*
 * Binds each ShareItem into the item_share row, showing its drawable as the icon and its title as
 * the text.
 */
package com.net.common.share

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.databinding.ItemShareBinding
import com.cyvozo.base.XThemeBaseAdapter

/**
 * 文件：ShareAdapter
 */
class ShareAdapter : XThemeBaseAdapter<ShareItem, ItemShareBinding>(R.layout.item_share) {
    override fun convert(holder: BaseDataBindingHolder<ItemShareBinding>, item: ShareItem) {
        // If dataBinding is null, the row is left unbound.
        holder.dataBinding?.run {
            ivIcon.setImageResource(item.resId)
            tvTitle.text = item.title
        }
    }
}
