/*
 * Unit conversions and resource lookups on numbers. Each conversion uses the given context's
 * display metrics, or XBaseApplication.application's when the context is null. It either runs
 * TypedValue.applyDimension or divides by density or scaledDensity. Int results are rounded by
 * adding 0.5 and truncating, e.g. 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes
 * 26. String and boolean lookups always read the application's resources, and color and drawable
 * lookups default to them.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.xy.xframework.base.XBaseApplication

/**
 * dp转换到px
 */
fun Int.dpToPx(context: Context?=null):Int =((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this.toFloat(),
    context?.resources?.displayMetrics
        ?: XBaseApplication.application.resources.displayMetrics))+0.5f).toInt()
/**
 * The Float variant keeps the fraction: 10f dp at density 2.625 returns 26.25.
 */
fun Float.dpToPx(context: Context?=null):Float =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this,
    context?.resources?.displayMetrics ?: XBaseApplication.application.resources.displayMetrics)
/**
 * Plain-function form of Int.dpToPx that always uses the application's metrics.
 */
fun dpToPx(dp: Int): Int = dp.dpToPx()
/**
 * sp转换到px
 */
fun Int.spToPx(context: Context?=null):Int =((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,this.toFloat(),
        context?.resources?.displayMetrics
            ?: XBaseApplication.application.resources.displayMetrics))+0.5f).toInt()

/**
 * pt转换到px
 */
fun Int.ptToPx(context: Context?=null):Int =((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT,this.toFloat(),
        context?.resources?.displayMetrics
            ?: XBaseApplication.application.resources.displayMetrics))+0.5f).toInt()

/**
 * mm转换到px
 */
fun Int.mm2px(context: Context?=null):Int =((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,this.toFloat(),
        context?.resources?.displayMetrics
            ?: XBaseApplication.application.resources.displayMetrics))+0.5f).toInt()

/**
 * inch转换到px
 */
fun Int.inToPx(context: Context?=null):Int =((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN,this.toFloat(),
        context?.resources?.displayMetrics
            ?: XBaseApplication.application.resources.displayMetrics))+0.5f).toInt()

/**
 * px转换到dp
 */
fun Int.pxToDp(context: Context?=null):Int =((this/(context?.resources?.displayMetrics
    ?: XBaseApplication.application.resources.displayMetrics).density)+0.5f).toInt()
/**
 * Unrounded inverse of dpToPx: 27f px at density 2.0 gives 13.5.
 */
fun Float.pxToDp(context: Context?=null):Float =this/(context?.resources?.displayMetrics
    ?: XBaseApplication.application.resources.displayMetrics).density

/**
 * px转换到sp
 */
fun Int.pxToSP(context: Context?=null):Int =((this/(context?.resources?.displayMetrics
    ?: XBaseApplication.application.resources.displayMetrics).scaledDensity)+0.5f).toInt()


/**
 * 获取 资源文件中的string
 */
fun Int.resourceString(): String  = XBaseApplication.application.resources.getString(this)

/**
 * 获取 资源文件中的string
 */
fun Int.resourceString(vararg args: Any?): String = String.format(XBaseApplication.application.resources.getString(this), *args)

/**
 * 获取 资源文件中的color
 */
fun Int.resourceColor(context: Context = XBaseApplication.application): Int = ContextCompat.getColor(context,this)

/**
 * 获取 资源文件中的drawable
 */
fun Int.resourceDrawable(context: Context = XBaseApplication.application): Drawable = context.resources.getDrawable(this)

/**
 * 获取 资源文件中的boolean
 */
fun Int.resourceBoolean(): Boolean = XBaseApplication.application.resources.getBoolean(this)
