/*
 * Activity opened by tapping a posted notification. It reads the serialized XyReCallMessage JSON
 * from Intent.EXTRA_TEXT and reports a click event. It then parses the message and hands its ext
 * to ClickDataFactory.clickData for navigation, and finishes.
 */
package com.xy.awake.xypush.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.xy.awake.rcdc.click.ClickDataFactory
import com.xy.awake.xypush.analysis.AnalysisEvent
import com.xy.common.ext.infoLog
import com.xy.rcdc.exception.CatchExceptionManager

/**
 *  通知栏消息 点击后打开的界面
 * */
class ClickDataActivity :Activity() {


    private val mJson  by lazy {
        intent.getStringExtra(Intent.EXTRA_TEXT)
    }


    private fun handleOpenClick() {
        infoLog("ClickDataActivity:handleOpenClick$mJson","XPush")

        mJson?.let { json ->
            //解析点击发请求
            AnalysisEvent.clickTrackEvent(json)
            //解析点击传过来的消息，跳转
            try {
                val message = JSONObject.parseObject(json, XyReCallMessage::class.java)
                message?.let { msg ->
                    msg.ext?.let { ext ->
                        ClickDataFactory.clickData(this, ext)
                    }
                }
            } catch (e: Exception) {
                CatchExceptionManager.throwException(e)
            }
        }

        // Runs whether the extra was missing or parsing failed, so the activity closes right after
        // handling the tap.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty TextView is set only so the activity has a content view during its brief life.
        val nullView = TextView(this)

        setContentView(nullView)
        handleOpenClick()
    }
}
