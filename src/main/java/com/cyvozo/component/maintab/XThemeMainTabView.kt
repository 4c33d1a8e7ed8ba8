/*
 * Shows a row of tabs and turns a tap into either an in-page tab switch or a navigation to the
 * tab's link. initTabList must run first, because it builds the adapter that every tab method
 * reads. Until then, those methods return early or return -1. Name-based overloads resolve a
 * position through getTabPosition and then call the position overloads. The current selection
 * lives in the adapter's selectTabName and isDarkTheme, and selectTab updates both together with
 * the bar background.
 */
package com.cyvozo.component.maintab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewMianTabBinding
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.bean.XThemeCornerMarkBean
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.ext.isNull
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.ColorUtil
import com.xy.common.ext.debugLog

/**
 * 主页tab
 */
class XThemeMainTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: XthemeViewMianTabBinding

    /**
     * Height of the tab list in pixels. It stays 0 until the list has been laid out.
     */
    var tabHeight = 0

    var tabListAdapter: XThemeMainTabListAdapter? = null

    /**
     * Called with isRefresh false when a different in-page tab becomes selected, and with true
     * when the selected tab is tapped again and has refreshEnable equal to 1.
     */
    var tabSelectCallback: ((XThemeTabBean, position: Int, isRefresh: Boolean) -> Unit)? = null

    /**
     * The getter never reads the stored field. It derives the index from the adapter's selected
     * name, so it gives -1 when nothing is selected or there is no adapter.
     */
    var currentPosition = 0
        get() = getTabPosition(tabListAdapter?.selectTabName)
        set(value) {
            field = value
        }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xtheme_view_mian_tab,
            this,
            true
        )
        // 布局完成后记录tab的高度
        binding.rvTabView.post {
            tabHeight = binding.rvTabView.height
        }
    }

    fun initTabList(tabList: List<XThemeTabBean>, selectTabName: String? = null) {
        // The span count equals the tab count, so the tabs share one row, and vertical scrolling
        // is turned off.
        binding.rvTabView.layoutManager = object : GridLayoutManager(context, tabList.size, RecyclerView.VERTICAL, true) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // When the list has no height yet, building the adapter is posted until after layout, so
        // the tabs are not created against a height of 0.
        if (tabHeight > 0) {
            setTabView(tabList, selectTabName)
        } else {
            binding.rvTabView.post {
                tabHeight = binding.rvTabView.height
                setTabView(tabList, selectTabName)
            }
        }
    }

    private fun setTabView(tabList: List<XThemeTabBean>, selectTabName: String? = null) {
        tabListAdapter = XThemeMainTabListAdapter(tabList, binding.rvTabView.height).apply {
            tabItemClickCallback = { _, position ->
                debugLog("tabItemClickCallback position=$position", "XThemeMainTabView")
                this@XThemeMainTabView.selectTab(position)
            }
        }
        binding.rvTabView.adapter = tabListAdapter

        // An unknown or null name gives -1 and falls back to index 0. For example, tabs [home,
        // mine] with name "shop" select index 0.
        val position = getTabPosition(selectTabName)
        debugLog(
            "initTabList position=$position, selectTabName=$selectTabName",
            "XThemeMainTabView",
        )
        if (position == -1) {
            selectTab(0)
        } else {
            selectTab(position)
        }
    }

    /**
     * Scans in order and returns the first tab whose name matches. If names repeat, only the first
     * index can be found; a name rejected by isNull gives -1.
     */
    fun getTabPosition(selectTabName: String?): Int {
        tabListAdapter?.let {
            it.data?.forEachIndexed { index, item ->
                if (item.tabName == selectTabName && !isNull(selectTabName)) {
                    return index
                }
            }
        }
        return -1
    }

    fun selectTab(selectTabName: String?) {
        if (tabListAdapter?.data.isNullOrEmpty()) {
            return
        }
        debugLog(
            "selectTab selectTabName=$selectTabName",
            "XThemeMainTabView"
        )
        val position = getTabPosition(selectTabName)
        selectTab(position)
    }

    fun selectTab(position: Int) {
        debugLog(
            "selectTab position=$position",
            "XThemeMainTabView"
        )
        // Any index outside 0 until size is ignored, so callers can pass the -1 from
        // getTabPosition straight through.
        if (tabListAdapter?.data.isNullOrEmpty() || position < 0 || position >= tabListAdapter?.data!!.size) {
            return
        }
        val item = tabListAdapter?.data!![position]
        // Only links that contain "/app/MainActivity" switch tabs here. Any other link goes to the
        // navigation proxy and leaves the selection and theme unchanged.
        if (item.linkUrl?.contains("/app/MainActivity") == true) {
            // Selection is compared by name, so tapping the selected tab again takes the refresh
            // branch instead of reapplying the theme.
            if (tabListAdapter?.selectTabName != item.tabName) {
                // 首次进入和选中不同tab会触发
                tabListAdapter?.selectTabName = item.tabName
                if (item.darkTheme == 1) {
                    tabListAdapter?.isDarkTheme = true
                    setTabBg(item.tabBgDark, isDarkTheme = true)
                } else {
                    tabListAdapter?.isDarkTheme = false
                    setTabBg(item.tabBg, isDarkTheme = false)
                }
                // All rows are rebound because both the selected name and the theme flag changed.
                tabListAdapter?.notifyDataSetChanged()
                tabSelectCallback?.invoke(item, position, false)
            } else {
                // 选中同一个tab，单独刷新该tab
                if (item.refreshEnable == 1) {
                    startRefreshAnimation(position)
                    tabSelectCallback?.invoke(item, position, true)
                }
            }
        } else {
            XThemeManger.mProxy?.navigationRouter(item.linkUrl)
        }

    }

    /**
     * 设置tab背景图
     */
    fun setTabBg(tabBg: String?, isDarkTheme: Boolean) {
        debugLog(
            "setTabBg tabBg=$tabBg, isDarkTheme=$isDarkTheme",
            "XThemeMainTabView",
        )
        // The separator shows only in the light theme, and an http background hides it again
        // below.
        binding.viewLine.isVisible = !isDarkTheme
        // With no background value, resource colors are used: the dark theme paints both views
        // with the dark color, and the light theme uses separate list and line colors.
        if (isNull(tabBg)) {
            if (isDarkTheme) {
                binding.rvTabView.setBackgroundResource(R.color.xtheme_main_tab_dark_color)
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_dark_color)
            } else {
                binding.rvTabView.setBackgroundResource(R.color.xtheme_main_tab_default_color)
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_line_color)
            }
        } else {
            if (isDarkTheme){
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_dark_color)
            }  else {
                binding.viewLine.setBackgroundResource(R.color.xtheme_main_tab_line_color)
            }
            // A value starting with "http" is loaded as an image behind the list. Any other value
            // is parsed as a color and painted on both the list and the line, replacing the line
            // color set just above.
            if (tabBg?.startsWith("http") == true) {
                binding.viewLine.isVisible = false
                binding.rvTabView.loadBgDrawable(tabBg)
            } else {
                binding.rvTabView.setBackgroundColor(ColorUtil.parseColor(tabBg))
                binding.viewLine.setBackgroundColor(ColorUtil.parseColor(tabBg))
            }
        }
    }

    /**
     * 根据 selectTabName 开启指定 tab 的刷新动画
     */
    fun startRefreshAnimation(selectTabName: String?) {
        debugLog(
            "startRefreshAnimation selectTabName=$selectTabName",
            "XThemeMainTabView",
        )
        if (tabListAdapter?.data.isNullOrEmpty()) {
            return
        }
        val position = getTabPosition(selectTabName)
        startRefreshAnimation(position)
    }

    fun startRefreshAnimation(position: Int) {
        debugLog("startRefreshAnimation position=$position", "XThemeMainTabView")

        // The elvis operator binds tighter than the comparison, so a missing adapter or missing
        // data makes the bound 0 and rejects every position.
        if (position < 0 || position >= tabListAdapter?.data?.size ?: 0) {
            return
        }

        val layoutManager = binding.rvTabView.layoutManager as GridLayoutManager
        // getChildAt takes an index among the attached child views. If that child or its tabView2
        // view is missing, no animation plays.
        val findViewByPosition = layoutManager.getChildAt(position)
        val xthemeTabView: XThemeTabView? =
            findViewByPosition?.findViewById<XThemeTabView?>(R.id.tabView2)

        xthemeTabView?.playRefreshAnimation(tabListAdapter?.getItem(position))
    }

    /**
     * 根据 selectTabName 停止指定 tab 的刷新动画
     */
    fun stopRefreshAnimation(selectTabName: String?) {
        debugLog(
            "stopRefreshAnimation selectTabName=$selectTabName",
            "XThemeMainTabView",
        )
        if (tabListAdapter?.data.isNullOrEmpty()) {
            return
        }
        val position = getTabPosition(selectTabName)
        stopRefreshAnimation(position)
    }

    /**
     * 根据 position 停止指定 tab 的刷新动画
     * @param position tab 的位置
     */
    fun stopRefreshAnimation(position: Int) {
        debugLog(
            "stopRefreshAnimation position=$position",
            "XThemeMainTabView",
        )

        if (position < 0 || position >= tabListAdapter?.data?.size ?: 0) {
            return
        }

        val layoutManager = binding.rvTabView.layoutManager as GridLayoutManager
        val findViewByPosition = layoutManager.getChildAt(position)
        val xthemeTabView = findViewByPosition?.findViewById<XThemeTabView?>(R.id.tabView2)

        // Stopping loads the static selected icon, which replaces the refresh animation.
        xthemeTabView?.loadImage(true, tabListAdapter?.getItem(position))
    }

    /**
     * 更新底部tab上的“角标”数据
     */
    fun setCornerMark(tabName: String, cornerMark: XThemeCornerMarkBean? = null) {
        debugLog("setCornerMark tabName=$tabName", "XThemeMainTabView")

        val position = getTabPosition(tabName)
        setCornerMark(position, cornerMark)
    }

    /**
     * 更新底部tab上的“角标”数据
     * @param position 要更新的位置
     * @param cornerMark 新的角标数据
     */
    fun setCornerMark(position: Int, cornerMark: XThemeCornerMarkBean? = null) {
        debugLog("setCornerMark position=$position", "XThemeMainTabView")

        if (position < 0 || position >= tabListAdapter?.data?.size ?: 0) {
            return
        }

        // The mark is written into the tab bean held by the adapter, and null clears it. Only this
        // row is rebound.
        tabListAdapter?.data?.get(position)?.kkAngleContentVo = cornerMark
        tabListAdapter?.notifyItemChanged(position)
    }
}
