package com.net.common.util

import com.xy.xframework.dialog.list.XVirtualDialog

/**
 * Dismisses the given virtual dialog.
 */
fun dismissXVirtualDialog(xvd: XVirtualDialog) {
    // Used by the show callbacks of virtual dialogs to close them as soon as they appear.
    xvd.dismissDialog()
}
