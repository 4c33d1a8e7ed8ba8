/*
 * Holds one operational popup as delivered by the server: its identity, display frequency, one
 * module object per popup layout, close-button and countdown settings, and tracking data. The type
 * string selects which module's protocolUrl getRouterUrl returns, and extraTrackMap falls back to
 * parsing buryingPointInfo as URL parameters while it has never been assigned. Parceling carries
 * no field values: writeToParcel emits a single int, which the Creator reads back before returning
 * a fresh default instance.
 */
package com.cyvozo.bean

import android.os.Parcel
import android.os.Parcelable
import com.cyvozo.ext.getUrlParams

class XThemeOperationBean() : Parcelable {

    /**
     * id
     */
    var id: String? = null

    /**
     * uk
     */
    var uniquenessCode: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 出现频率（1：出现一次 2：本次启动APP出现一次 3 每天出现一次 4 本页面打开出现一次 5 永远出现一次 默认不传，永远出现）
     */
    var frequency: Int? = null

    /**
     * 资源 id
     */
    var resourceId: String? = null

    /**
     * 包含资源数组
     */
    var dynamicList: MutableList<String>? = null

    /**
     * 自定义弹窗
     */
    var customModuleVo: XThemeOperationCommonBean? = null

    /**
     * 路由弹窗
     */
    var routerModuleVo: XThemeOperationCommonBean? = null

    /**
     * 富文本内容弹窗
     */
    var textModuleVo: XThemeOperationCommonBean? = null

    /**
     * 单图跳转
     */
    var singleImageModuleVo: XThemeOperationCommonBean? = null

    /**
     * 单图两按钮跳转
     */
    var singleImageTwoButtonModuleVo: XThemeOperationCommonBean? = null

    /**
     * 单图左边图片跳转
     */
    var singleImageButtonModuleVo: XThemeOperationCommonBean? = null

    /**
     * 上下滑
     */
    var mulImageVerticalModuleVo: XThemeOperationImageListBean? = null

    /**
     * 左右滑
     */
    var mulImageAcrossModuleVo: XThemeOperationImageListBean? = null

    /**
     * 弹窗类型（custom、router 等）
     */
    var type: String? = null

    /**
     * 弹窗位置
     */
    var positionType: Int? = null

    /**
     * 倒计时
     */
    var countDownRes: XThemeCountDownBean? = null

    /**
     * 功能标识
     */
    var keepPopupFlag: Int? = null

    var autoCloseMark: Int? = null

    /**
     * 协议跳转连续后，是否刷新应用内弹窗(1是 0否)
     */
    var returnCloseMark: Int? = null

    /**
     * 协议跳转链接（可为空）
     */
    var closeProtocolUrl: String? = null

    /**
     * 协议跳转后是否跳转路由（1是 0否）
     */
    var closeAfterMark: Int? = null

    /**
     * 是否展示关闭按钮（1是 0否）
     */
    var showCloseButton: Int? = null

    /**
     * 浮层弹窗关闭按钮位置（1左下 2右下，默认右下）
     */
    var closeButtonPosition: Int? = null

    /**
     * 自动关闭的倒计时时间（单位 秒，关闭按钮关闭时，不执行）
     */
    var countDownAfterEvent: Int? = null

    /**
     * 延迟展示关闭按钮时间(秒) 0：不延迟
     */
    var delayShowCloseButton: Int? = null

    /**
     * 迭层弹窗关闭是否停留一定时间后再弹弹窗(0:不执行 1：执行) 顺序调用
     */
    var latterDialogHandle: Int? = null

    /**
     * 蒙层图 url
     */
    var maskImage: String? = null

    /**
     * 图片
     */
    var imageUrl: String? = null

    /**
     * 埋点信息(可替换为查询条件)
     */
    var buryingPointInfo: String? = null

    /**
     * 埋点额外参数，未设置时从 buryingPointInfo 解析
     */
    var extraTrackMap: Map<String, Any>? = null
        get() = field ?: buryingPointInfo.getUrlParams()

    /**
     * Only the "custom" and "router" types yield a URL, each taken from its own module; any other
     * type, or a null type, returns null even if another module holds a protocolUrl.
     */
    fun getRouterUrl(): String? {
        return when (type) {
            "custom" -> {
                customModuleVo?.protocolUrl
            }
            "router" -> {
                routerModuleVo?.protocolUrl
            }
            else -> null
        }
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // 仅写入占位标记，字段不参与序列化
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This one int is exactly what createFromParcel consumes, so what is written and what is
        // read stay the same length.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<XThemeOperationBean> {
        override fun createFromParcel(parcel: Parcel): XThemeOperationBean {
            // The marker value is read and discarded; without this read, the parcel position would
            // be one int behind for whatever is read next.
            parcel.readInt()
            return XThemeOperationBean()
        }

        override fun newArray(size: Int): Array<XThemeOperationBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XThemeOperationBean> = Creator()
    }
}
