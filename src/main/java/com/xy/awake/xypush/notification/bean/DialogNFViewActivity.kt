/*
 * Displays a message in a dialog window sized from the screen width, loads the message's image
 * into it, and on tap closes itself and forwards the unchanged JSON to ClickDataActivity. The
 * intent's text extra is read lazily and parsed once into a message on first use.
 */
package com.xy.awake.xypush.notification.bean

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.common.ext.infoLog
import com.xy.recall.R

class DialogNFViewActivity : Activity() {

    private val mJson by lazy {
        intent.getStringExtra(Intent.EXTRA_TEXT)
    }

    private val mMessage by lazy {
        JSON.parseObject(mJson, XyReCallMessage::class.java)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the dialog's exit uses these animations.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nfv_custom_layout_3)

        setFinishOnTouchOutside(true)
        infoLog("NFViewFactory：DialogNFViewActivity", "XPush")

        val dm = Resources.getSystem().displayMetrics
        val params = WindowManager.LayoutParams()
        // Width is three quarters of the screen and height one and a half times the width; on a
        // 1080-pixel-wide screen that gives 810 by 1215.
        params.width = (dm.widthPixels * 3 * 1.0 / 4).toInt()
        params.height = params.width * 3 / 2
        params.dimAmount = 0.0F
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        mMessage?.ext?.content?.image?.let {
            "NFViewFactory：${"src:$it"}".infoLog()
            Glide.with(this)
                .asBitmap()
                .load(it)
                .into(findViewById<ImageView>(R.id.iv_content))
        }

        findViewById<ImageView>(R.id.iv_content).setOnClickListener {
            finish()
            val intent = Intent(this, ClickDataActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Forwards the original JSON string rather than re-serializing the parsed message.
            intent.putExtra(Intent.EXTRA_TEXT, mJson)
            startActivity(intent)
        }

    }
}
