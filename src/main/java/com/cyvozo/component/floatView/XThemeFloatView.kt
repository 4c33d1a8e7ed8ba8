/*
 * Manages seven fixed float slots for a page, six numbered and one at the bottom. setFloatList
 * hides all slots, then checks each bean's frequency rule against the show records in
 * XThemeDataStoreManager and shows passing beans in the slot named by their position. The other
 * calls animate visible slots while scrolling, toggle a slot's inner view, or set bottom spacing
 * for pairs of slots.
 */
package com.cyvozo.component.floatView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewFloatBinding
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.ext.marginBottom
import com.cyvozo.ext.paddingBottom
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.TimeUtil

class XThemeFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    var floatList: List<XThemeFloatBean>? = null
    val binding: XthemeViewFloatBinding
    /**
     * Set only when the context is a FragmentActivity; otherwise it stays null.
     */
    var lifecycleOwner: LifecycleOwner?

    init {
        lifecycleOwner = context as? FragmentActivity
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xtheme_view_float,
            this, true
        )
    }

    fun setFloatList(pageCode: String, list: List<XThemeFloatBean>?,
                     listener: FloatViewListener) {
        // 全部先隐藏
        for (i in 1..7) {
            // Hiding all seven slots first keeps slots from an earlier list visible only if the
            // new list shows them again.
            getFloatItemView(i.toString())?.visibility=GONE
        }
        floatList = list
        floatList?.forEach { bean->
            // 判断当前页面当前坑位是否能够展示
            if (canShowFloatView(bean, pageCode)) {
                val item = getFloatItemView(bean.position)
                // Only the first qualifying bean for each position is bound. For example, two
                // passing beans with position "3" leave the first one's data in floatView3.
                if (item?.visibility != VISIBLE) {
                    item?.visibility=VISIBLE
                    item?.setFloatData(pageCode, bean, listener)
                }
            }
        }
    }

    /**
     * 根据展示频率判断当前内容是否可以显示
     */
    private fun canShowFloatView(bean: XThemeFloatBean, page: String): Boolean {
        // Frequencies other than 2 to 5 never block. For example, frequency 3 with a stored time
        // that TimeUtil.isToday accepts returns false, while an older stored time falls through to
        // true.
        when (bean.frequency) {
            2 -> {
                if (XThemeDataStoreManager.floatViewShowList.contains(bean.uniquenessCode)) {
                    return false
                }
            }
            // 判断当天是否有显示
            3 -> {
                XThemeDataStoreManager.floatViewShowTimeList[bean.uniquenessCode]?.let { time ->
                    if (TimeUtil.isToday(time)) {
                        return false
                    }
                }
            }
            // 当前页面不出现
            4 -> {
                val list = XThemeDataStoreManager.floatViewShowPageList[page]
                if (list != null && list.contains(bean.uniquenessCode)) {
                    return false
                }
            }
            // 判断是否显示过
            5 -> {
                if (XThemeDataStoreManager.floatViewShowTimeList.containsKey(bean.uniquenessCode)) {
                    return false
                }
            }
        }
        return true
    }

    fun getFloatItemView(position: String?): XThemeFloatItemView? {
        // "1" to "6" map to the numbered slots and "7" to the bottom slot; null or any other value
        // gives null, so that bean is skipped.
        return when(position) {
            "1"-> binding.floatView1
            "2"-> binding.floatView2
            "3"-> binding.floatView3
            "4"-> binding.floatView4
            "5"-> binding.floatView5
            "6"-> binding.floatView6
            "7"-> binding.floatBottomView
            else -> null
        }
    }

    /**
     * 滑动 开始、结束 动画
     * @param isEndScroll true 滑动结束 展示
     * @param isEndScroll false 滑动开始 隐藏
     */
    fun scrollAnimation(isEndScroll: Boolean) {
        for (i in 1..7) {
            val item = getFloatItemView(i.toString())
            // Only slots whose visibility is VISIBLE animate; hidden slots are left untouched.
            if (item?.visibility == VISIBLE) {
                if (isEndScroll) {
                    item.showAnimation()
                } else {
                    item.hideAnimation()
                }
            }
        }
    }

    /**
     * 直接显示，隐藏 显示关闭，或者any
     * @param position 坑位
     * @param isVisible true, false
     */
    fun showFloatView(position: String, isVisible: Boolean) {
        // This changes only the slot's rootItemView, not the slot's own visibility, which
        // setFloatList and scrollAnimation check.
        getFloatItemView(position)?.rootItemView?.visibility = if (isVisible) VISIBLE else GONE
    }


    /**
     * Slots 3 and 6 share one bottom offset; marginBottom2 and marginBottom1 pair slots 2 with 5
     * and 1 with 4 in the same way.
     */
    fun marginBottom3(bottom: Int) {
        binding.floatView3.marginBottom(bottom)
        binding.floatView6.marginBottom(bottom)
    }

    fun marginBottom2(bottom: Int) {
        binding.floatView2.marginBottom(bottom)
        binding.floatView5.marginBottom(bottom)
    }

    fun marginBottom1(bottom: Int) {
        binding.floatView1.marginBottom(bottom)
        binding.floatView4.marginBottom(bottom)
    }

    fun marginBottom(bottom: Int) {
        binding.clRoot.paddingBottom(bottom)
    }
}
