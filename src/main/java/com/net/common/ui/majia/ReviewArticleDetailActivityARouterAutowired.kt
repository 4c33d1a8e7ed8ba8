/*
 * Copies the three article fields from the activity's intent extras into the activity.
 */
package com.net.common.ui.majia

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReviewArticleDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any target other than
        // ReviewArticleDetailActivity.
        val substitute = target as ReviewArticleDetailActivity
        // If there is no extras bundle, or the key is missing or null, the field keeps its current
        // value, because getString falls back to the given default; a present string overwrites
        // it.
        substitute.articleTitle =(if (substitute.intent.extras == null) substitute.articleTitle else substitute.intent.extras!!.getString("articleTitle", substitute.articleTitle))
        substitute.articleMainImage =(if (substitute.intent.extras == null) substitute.articleMainImage else substitute.intent.extras!!.getString("articleMainImage", substitute.articleMainImage))
        substitute.articleContent =(if (substitute.intent.extras == null) substitute.articleContent else substitute.intent.extras!!.getString("articleContent", substitute.articleContent))
    }
}
