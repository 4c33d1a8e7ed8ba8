/*
 * Binds article data into list rows and gives each row a stable id built from the article's id and
 * title. It hides the divider on the last row. Tapping a row opens a detail route with the title,
 * image and content as parameters, unless isNull reports the link url, in which case only a toast
 * is shown.
 */
package com.net.common.ui.majia

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.bean.ArticleListBean
import com.net.common.databinding.ItemArticleListBinding
import com.net.common.ext.isNull
import com.net.common.ext.navigation
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.withParams
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick

/**
 * 功能模块： 文章列表
 */
class ArticleListAdapter : XThemeBaseAdapter<ArticleListBean, ItemArticleListBinding>(R.layout.item_article_list) {
    init {
        // Stable ids let RecyclerView match old and new rows across list updates; each id comes
        // from getItemId below.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            (getItem(position).id.hashCode() xor getItem(position).title.hashCode()) + Int.MAX_VALUE.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            // If reading the item throws, the row falls back to its position plus the
            // same offset.
            position + Int.MAX_VALUE.toLong()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemArticleListBinding>, item: ArticleListBean) {
        holder.dataBinding?.let { binding ->
            binding.tvArticleTitle.text = item.title
            binding.tvArticleContent.text = item.content
            binding.tvArticleName.text = item.nickName
            binding.tvArticleCount.text = "阅读次数:${item.readCount.format2F()}次"
            binding.tvArticleTime.text = item.createDate

            binding.imgArticleHead.loadCircleCrop(item.headImage)
            binding.imgArticle.loadImageRound(item.image, 24)

            // The divider shows on every row except the last. With 5 items, only the row at
            // position 4 hides it. This is decided at bind time from the adapter's current data
            // size.
            binding.viewSplit.visibility = if (holder.layoutPosition != data.size - 1) View.VISIBLE else View.GONE

            holder.itemView.setSingleClick {
                // Navigation goes ahead only when isNull does not report the link url; otherwise
                // the toast shows and the click ends here.
                if (item.linkUrl.isNull()) {
                    ToastUtils.show("文章暂无法访问，请稍后再试~")
                    return@setSingleClick
                }
                ("/app/ReviewArticleDetailActivity"
                    .withParams("articleTitle", item.title)
                    .withParams("articleMainImage", item.image)
                    .withParams("articleContent", item.content))
                    .navigation()
            }
        }
    }
}
