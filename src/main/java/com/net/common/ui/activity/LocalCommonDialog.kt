/*
 * An XThemeCommonDialog variant whose fitsSystemWindows override returns false.
 */
package com.net.common.ui.activity

import com.cyvozo.component.dialog.XThemeCommonDialog

/**
 * 文件：LocalCommonDialog
 */
class LocalCommonDialog : XThemeCommonDialog() {
    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
