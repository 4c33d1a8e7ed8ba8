/*
 * Decides whether a popup may still be shown, using the display records held in
 * XThemeUserStoreManager: shown codes, the last show time per code, and shown codes per page.
 */
@file:JvmName("XThemeOperationDataKt")

package com.cyvozo.bean

import com.cyvozo.store.XThemeUserStoreManager
import com.cyvozo.util.TimeUtil

internal fun canShowOperationDialog(pageCode: String, item: XThemeOperationBean): Boolean {
    // Frequencies other than 2 to 5, including 1 and null, are always allowed here.
    when (item.frequency) {
        2 -> {
            if (XThemeUserStoreManager.operationDialogShowList.contains(item.uniquenessCode)) {
                return false
            }
        }
        3 -> {
            val time = XThemeUserStoreManager.operationDialogShowTimeList[item.uniquenessCode]
            if (time != null && TimeUtil.isToday(time)) {
                return false
            }
        }
        4 -> {
            // Only records for this pageCode count; a popup shown on another page is not blocked.
            if (XThemeUserStoreManager.operationDialogShowPageList[pageCode]?.contains(item.uniquenessCode) == true) {
                return false
            }
        }
        5 -> {
            // Any recorded time for the code blocks the popup, whatever its date.
            if (XThemeUserStoreManager.operationDialogShowTimeList.containsKey(item.uniquenessCode)) {
                return false
            }
        }
    }
    return true
}
