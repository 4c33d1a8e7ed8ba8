/*
 * Shows a bottom-anchored year, month and day wheel and returns the picked date as two formatted
 * strings. initView reads optional start, end and default DateEntity values from the arguments,
 * falls back to built-in bounds, and then styles the wheel. initListener reads the wheel's current
 * selection when confirm is tapped.
 */
package com.net.common.ui.dialog

import android.view.Gravity
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.net.common.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogBirthdateSelectBinding
import com.net.common.util.TimeUtil
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick

class DaySelectDialog : MBBaseDialogFragment<DialogBirthdateSelectBinding, XThemeBaseViewModel>() {

    /**
     * Receives the hyphen-joined date first and the unit-labelled date second.
     */
    var listener: ((String, String) -> Unit)? = null
    private var mStartValue: DateEntity? = null
    private var mEndValue: DateEntity? = null
    /**
     * Starts as today so that a missing or non-DateEntity defaultValue argument still leaves a
     * default.
     */
    private var mDefaultValue: DateEntity? = DateEntity.today()

    override fun getLayoutId(): Int {
        return R.layout.dialog_birthdate_select
    }

    override fun initView() {
        super.initView()
        arguments?.apply {
            // These plain casts throw if a value stored under their key is not a DateEntity,
            // unlike the safe cast used for the default.
            mStartValue = getSerializable("startValue") as DateEntity?
            mEndValue = getSerializable("endValue") as DateEntity?
            mDefaultValue = (getSerializable("defaultValue") as? DateEntity)
                ?: mDefaultValue
        }
        binding.tvCancel.visibility = View.VISIBLE
        binding.tvSure.visibility = View.VISIBLE
        val wheelLayout = binding.wheelLayout
        val today = DateEntity.today()
        // year / month / day mode
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // Both bounds must be present to be used. If either is missing, the range runs from
        // January 1 seventy years before the current year through today.
        if (mStartValue == null || mEndValue == null) {
            wheelLayout.setRange(
                DateEntity.target(today.year - 70, 1, 1),
                DateEntity.target(today.year, today.month, today.day)
            )
        } else {
            wheelLayout.setRange(mStartValue, mEndValue)
        }
        if (mDefaultValue != null) {
            wheelLayout.setDefaultValue(mDefaultValue)
        } else {
            wheelLayout.setDefaultValue(
                DateEntity.target(
                    today.year - 30,
                    today.month,
                    today.day
                )
            )
        }

        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setAtmosphericEnabled(true)
        wheelLayout.setVisibleItemCount(7)
        wheelLayout.setIndicatorColor(com.net.common.R.color.color_707070_5.resourceColor())
        wheelLayout.setIndicatorSize(0.55f.dpToPx(wheelLayout.context))
        wheelLayout.setSelectedTextColor(com.net.common.R.color.color_333333.resourceColor())
        wheelLayout.setTextColor(com.net.common.R.color.color_999999.resourceColor())
        // Multiplying by scaledDensity turns sp into pixels, so a scaledDensity of 3 gives 48 px
        // items and a 54 px selected item.
        wheelLayout.setTextSize(16 * wheelLayout.resources.displayMetrics.scaledDensity)
        wheelLayout.setSelectedTextSize(18 * wheelLayout.resources.displayMetrics.scaledDensity)
        wheelLayout.setSelectedTextBold(true)
        wheelLayout.setResetWhenLinkage(false)
    }

    override fun initListener() {
        binding.tvSure.setSingleClick {
            // Month and day pass through TimeUtil.fixNum before both strings are built, while the
            // year is used as the wheel returns it.
            val year = binding.wheelLayout.selectedYear
            val month = TimeUtil.fixNum(binding.wheelLayout.selectedMonth.toLong())
            val day = TimeUtil.fixNum(binding.wheelLayout.selectedDay.toLong())

            listener?.invoke("$year-$month-$day", "${year}年${month}月${day}日")
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Bottom gravity together with popAnimation shows the picker along the screen's lower edge.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimation(): Int {
        return com.net.common.R.style.popAnimation
    }

}
