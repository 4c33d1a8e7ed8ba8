/*
 * Wraps the popup data for one position: dialog level, extended params, the popup list and its
 * position config. handleDialogList filters that list for a page and caps it at popupMaxNum, then
 * stores the result back into dialogList.
 */
package com.cyvozo.bean

class XThemeOperationData {

    /**
     * 弹窗层级（0:舞台级 1或其他:浅层级）
     */
    var dialogLevel: Int? = 1

    /**
     * 拓展参数
     */
    var extendParams: String? = null

    /**
     * 弹窗列表
     */
    var dialogList: List<XThemeOperationBean>? = null

    /**
     * 位置编码（根据位置编码获取运营配置）
     */
    var positionCode: String? = null

    /**
     * 展示位置配置
     */
    var dialogPositionConfig: XThemeOperationConfigBean? = null

    /**
     * 处理列表
     */
    fun handleDialogList(pageCode: String): List<XThemeOperationBean>? {
        var newList: List<XThemeOperationBean>? = null
        dialogList?.let { list ->
            newList = list.filter { item ->
                !item.uniquenessCode.isNullOrBlank() && canShowOperationDialog(pageCode, item)
            }
            // With 5 eligible items and popupMaxNum 3, the first three are kept in list order; a
            // null popupMaxNum keeps all of them, and zero leaves an empty list.
            dialogPositionConfig?.popupMaxNum?.let { maxNum ->
                if (newList?.size ?: 0 > maxNum) {
                    newList = newList?.subList(0, maxNum)
                }
            }
        }
        // The filtered list replaces the original, so a later call works on the already reduced
        // list and removed popups do not return.
        dialogList = newList
        return newList
    }
}
