/*
 * Shows one article, with its title, a rounded main image and an HTML body. The three values come
 * from nullable fields that the companion injector fills from the launching intent's extras, and
 * initView binds them to views. The page hides the base title bar and uses its own back button,
 * which finishes the activity.
 */
package com.net.common.ui.majia

import android.os.Bundle
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityReviewArticleDetailBinding
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class ReviewArticleDetailActivity() : MBBaseActivity<ActivityReviewArticleDetailBinding, ReviewDramaInfoViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_review_article_detail
    }

    override fun getPageName(): String {
        return "资讯详情页"
    }

    override fun getPageCode(): String {
        return "ArticleDetailPage"
    }

    @JvmField
    var articleTitle: String? = null

    @JvmField
    var articleMainImage: String? = null

    @JvmField
    var articleContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    override fun initView() {
        super.initView()
        // The body is parsed as HTML rather than shown raw, so any markup in articleContent
        // renders as formatting.
        binding.tvArticleContent.setHtmlText(articleContent)
        binding.tvArticleTitle.text = articleTitle
        binding.imgArticleMain.loadImageRound(articleMainImage, 24)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick {
            finish()
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
