/*
 * Opens the target of a notification message. gotoNewActivity builds an action that passes the
 * message to ReCallManager.onNotifyReceiver. If the activity is not its task's root, the action
 * runs at once. If it is the root, the app's launch activity is started and the action is parked
 * in function until invoke runs it. The shouldJump flag set by invoke lets later root-activity
 * calls run their action immediately instead of waiting.
 */
package com.xy.awake.recall.utils

import android.app.Activity
import android.content.Context
import com.xy.awake.recall.ReCallManager
import com.xy.common.ext.infoLog
import com.xy.rcdc.model.XYNotificationMessage

object JumpHelper {

    private var function: (() -> Unit)? = null

    fun cache(function: (() -> Unit)?) {
        JumpHelper.function = function
    }

    fun clear() {
        function = null
    }

    private var shouldJump = false

    fun gotoNewActivity(activity: Activity, data: XYNotificationMessage?) {
        infoLog("gotoNewActivity", "XPush")
        val context = activity.applicationContext
        val functionName: () -> Unit = {
            infoLog("jump in ${context.packageName}, data = $data", "XPush")
            ReCallManager.onNotifyReceiver.onNotifyMessageOpen(context, data)
        }

        activity.run {

            // Root case: launch the app and park the action. If invoke has not been called yet,
            // return and leave the action for invoke. Otherwise reset the flag, drop the parked
            // action and run it directly below.
            if (this.isTaskRoot){
                infoLog("activity is TaskRoot", "XPush")
                openAppByMain(this)
                cache(functionName)
                if (!shouldJump)return
                shouldJump = false
                clear()
            }else{
                infoLog("activity is not TaskRoot", "XPush")
            }
        }

        functionName.invoke()
    }

    /**
     * Sets shouldJump before running, so any root-activity call from now on runs at once. Clearing
     * afterwards means a parked action runs at most once.
     */
    fun invoke(){
        shouldJump = true
        function?.invoke()
        clear()
    }

    fun openAppByMain(context: Context) {
        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
    }
}
