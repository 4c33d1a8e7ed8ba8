/*
 * Binds daily task rows: it shows the title and the progress text, fills a progress bar from
 * current over target value, and passes the task title to the optional toastCallBack when the row
 * is tapped.
 */
package com.net.petbetu.ui.dialog

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.databinding.ItemDailyTaskBinding
import com.net.petbetu.bean.DailyTaskBean
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class DailyTaskAdapter(var toastCallBack: ((String) -> Unit)? = null) : XThemeBaseAdapter<DailyTaskBean, ItemDailyTaskBinding>(com.net.common.R.layout.item_daily_task) {
  override fun convert(holder: BaseDataBindingHolder<ItemDailyTaskBinding>, item: DailyTaskBean) {
    holder.dataBinding?.run {
      holder.itemView.setSingleClick {
        toastCallBack?.invoke(item.title.toString())
      }
      this?.tvTitle?.text = item.title
      this?.tvDailyProgress?.text = "${item.nowVal.format2F()}/${item.targetVal.format2F()}"
      // Example: nowVal "3" with targetVal "5" gives 0.6 and a bar of 60; nowVal "30" with
      // targetVal "0" divides by 100, giving 30; an unparsable nowVal counts as 0. If an exception
      // is caught, the bar keeps its earlier value.
      try {
        // a non-positive or missing target falls back to 100
        val progress = (item.nowVal?.toFloatOrNull() ?: 0F) / (if ((item.targetVal?.toFloatOrNull() ?: 0F) <= 0) 100F else item.targetVal?.toFloatOrNull() ?: 100F)
        this?.dailyTaskBar?.progress = (progress * 100).toInt()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
