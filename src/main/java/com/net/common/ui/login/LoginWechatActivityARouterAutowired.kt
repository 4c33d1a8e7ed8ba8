/*
 * Copies the "nextUrl" and "userError" intent extras into the LoginWechatActivity fields when
 * ARouter injects the activity.
 */
package com.net.common.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginWechatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginWechatActivity
        // nextUrl keeps its current value when the intent has no extras or lacks the key.
        substitute.nextUrl =
            if (null == substitute.intent.extras) substitute.nextUrl else substitute.intent.extras!!
                .getString("nextUrl", substitute.nextUrl)
        // When the extra is absent, userError keeps its current value, which starts as false.
        substitute.userError = substitute.intent.getBooleanExtra("userError", substitute.userError!!)
    }
}
