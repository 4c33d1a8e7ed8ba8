/*
 * Renders main tab bar items, each with an unselected view, a selected view and a corner mark. A
 * tab counts as selected when its tabName equals selectTabName, and isDarkTheme sets the theme of
 * both tab views. Both are read during convert, so items must be rebound after either changes. A
 * click on an item notifies the corner mark view and then passes the item and its current position
 * to tabItemClickCallback.
 */
package com.cyvozo.component.maintab

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeItemMainTabBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.bean.XThemeCornerMarkListBean
import com.cyvozo.bean.XThemeTabBean
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

/**
 * 主Tab列表Adapter
 */
class XThemeMainTabListAdapter(
    list: List<XThemeTabBean>,
    var tabHeight: Int = 49.dpToPx()
) : XThemeBaseAdapter<XThemeTabBean, XthemeItemMainTabBinding>(R.layout.xtheme_item_main_tab, list.toMutableList()) {

    var isDarkTheme = false
    /**
     * Compared with equality, so null matches tabs whose tabName is null; the default empty string
     * matches tabs with an empty name.
     */
    var selectTabName: String? = ""
    var tabItemClickCallback: ((XThemeTabBean, Int) -> Unit)? = null

    init {
        // With stable ids on, getItemId must return a consistent id for the same item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            // Items whose ids share a hashCode get the same id. If the lookup throws, the fallback
            // uses the position instead, e.g. position 3 gives 2147483650.
            data[position].id.hashCode().toLong() + 0x3fffffff
        } catch (e: Exception) {
            position.toLong() + Int.MAX_VALUE
        }
    }

    override fun convert(holder: BaseDataBindingHolder<XthemeItemMainTabBinding>, item: XThemeTabBean) {
        // The holder is never recycled, so each bound item keeps its own view.
        holder.setIsRecyclable(false)
        holder.dataBinding?.apply {
            // INVISIBLE rather than GONE keeps both views laid out, so toggling selection does not
            // shift the layout.
            if (item.tabName == selectTabName) {
                tabView2.visibility = View.VISIBLE
                tabView1.visibility = View.INVISIBLE
            } else {
                tabView1.visibility = View.VISIBLE
                tabView2.visibility = View.INVISIBLE
            }
            val layoutParams = tabView1.layoutParams
            // Tabs with prominentSwitch 1 get 10dp extra height, so the default 49dp becomes 59dp;
            // only tabView1 is resized.
            layoutParams.height = if (item.prominentSwitch == 1) tabHeight + 10.dpToPx() else tabHeight
            tabView1.layoutParams = layoutParams
            tabView1.setTheme(isDarkTheme)
            tabView2.setTheme(isDarkTheme)
            tabView2.loadImage(true, item)
            tabView1.loadImage(false, item)
            cornerMarkView.setCornerMarkData(XThemeCornerMarkListBean().apply {
                kkCornerResourceVo = item.kkAngleContentVo
            })

            holder.itemView.setSingleClick {
                debugLog("tabItemClickCallback setSingleClick", "XThemeMainTabView")
                cornerMarkView.clickCornerMark()
                // layoutPosition is read when the click happens, not at bind time, so it reflects
                // the item's position at that moment.
                tabItemClickCallback?.invoke(item, holder.layoutPosition)
            }
        }
    }
}
