/*
 * Picks a prop dialog when num converts to above zero, else a fail dialog, and queues it on the
 * current activity.
 */
package com.net.common.manager

import com.net.common.ext.toIntOrZero
import com.net.petbetu.ui.game.GameFailDialog
import com.net.petbetu.ui.prop.PropDialog
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.lifecycle.ActivityManager

fun showFailDialog(num: String, type: String, failTip: String, failBtnType: String) {
    // Added at top priority; the dialog is dropped unless the current activity is an
    // IBaseDialogList.
    val dialog =
        if (num.toIntOrZero() > 0) PropDialog.newInstance(type, num, failTip, failBtnType) else GameFailDialog.newInstance(
            failTip,
            failBtnType
        )

    (ActivityManager.getCurrentActivity() as? IBaseDialogList)
        ?.addPriorityDialog(dialog, Integer.MAX_VALUE, true)
}
