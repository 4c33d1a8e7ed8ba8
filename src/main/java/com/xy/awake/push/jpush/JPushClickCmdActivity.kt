/*
 * Handles a tap on a JPush notification: it reads the payload from the intent's EXTRA_TEXT,
 * converts it into a message and opens the matching page. It always finishes afterwards. onCreate
 * and onNewIntent both go through processIntent.
 */
package com.xy.awake.push.jpush

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.xy.awake.recall.utils.JumpHelper
import com.xy.common.ext.debugLog
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

class JPushClickCmdActivity : Activity() {

    private fun processIntent() {
        try {
            val content = intent.getStringExtra(Intent.EXTRA_TEXT)
            debugLog("JPushClickCmdActivity:onClick:processIntent$content", "XPush")
            // With no text extra, nothing is converted and the activity just closes below.
            if(content!=null){
                val message = Converter.converterNotification(NOTIFICATION_TYPE.JPUSH,content)
                JumpHelper.gotoNewActivity(this@JPushClickCmdActivity,message)
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        finish()//结束
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        processIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processIntent()
    }
}
