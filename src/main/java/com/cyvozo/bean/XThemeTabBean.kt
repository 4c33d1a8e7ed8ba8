/*
 * Describes one tab, and its image getters chain fallbacks through fields that are still unset.
 * For example, chooseImgDark falls back to chooseImg, which falls back to the deprecated
 * chosenIconUrl. unChooseImgDark likewise falls back through unChooseImg to iconUrl. tabName reads
 * the tabName parameter out of linkUrl.
 */
package com.cyvozo.bean

import com.cyvozo.ext.getParams
import com.cyvozo.ext.isNull

open class XThemeTabBean {
    @Deprecated("兼容旧版本")
    var iconUrl: String? = null

    @Deprecated("兼容旧版本")
    var chosenIconUrl: String? = null
    var id:Int? = 0
    var chooseImg:String? = null
    get() {
        return if(field.isNull()) chosenIconUrl else field
    }
    var chooseImgDark:String? = null
    get() {
        return if(field.isNull()) chooseImg else field
    }
    var unChooseImg:String? = null
    get() {
        return if(field.isNull()) iconUrl else field
    }
    var unChooseImgDark:String? = null
    get() {
        return if(field.isNull()) unChooseImg else field
    }
    var iconRefreshUrl: String? = null
    var iconRefreshUrlDark: String? = null
    get() {
        return if(field.isNull()) iconRefreshUrl else field
    }
    var tabBg: String? = null
    var tabBgDark: String? = null
    var kkAngleContentVo: XThemeCornerMarkBean? = null
    var title:String? = null
    var name:String? = null
    var linkUrl: String? = null
    var type:String? = null
    var prominentSwitch:Int? = 0
    var darkTheme:Int? = 0 //是否开启夜间模式
    /** 是否支持重复点击刷新 */
    val refreshEnable: Int? = 0
    get() {
        // The check uses the light refresh icon unless darkTheme is exactly 1, and then the dark
        // one (itself falling back to the light one). If that icon is set the result is 1;
        // otherwise it is the backing field, which this val leaves at 0.
        return if ((darkTheme != 1 && !iconRefreshUrl.isNull()) || (darkTheme == 1 && !iconRefreshUrlDark.isNull())){
            1
        }else{
            field
        }
    }
    val tabName: String? get() = linkUrl?.getParams("tabName")
}
