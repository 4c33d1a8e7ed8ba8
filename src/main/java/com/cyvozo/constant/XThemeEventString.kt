/*
 * Shared string keys that name events about web pages, web dialogs, a loading switch and data
 * refresh.
 */
package com.cyvozo.constant

object XThemeEventString {
    const val CLOSE_WEB_ACTIVITY = "closeWebActivity"
    const val CLOSE_WEB_DIALOG = "closeWebDialog"
    const val REFRESH_WEB_DIALOG = "refreshWebDialog"
    const val REFRESH_WEB_BUSINESS = "refreshWebBusiness"
    const val WEB_LOADING_DIALOG_SWITCH = "webLoadingDialogSwitch"
    const val REFRESH_DATA = "refreshData"
}
