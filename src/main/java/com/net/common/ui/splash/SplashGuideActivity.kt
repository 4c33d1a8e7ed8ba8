/*
 * Shows a two-page swipeable guide of drawables and asks the view model to load the article list
 * as soon as the screen is created. initView builds the banner, its adapter and its pages, and
 * initListener must run after it, since it reads the lateinit guideBanner. Each page change swaps
 * the two step indicators and shows the jump button only past the first page. Tapping that button
 * navigates to the main route and finishes this screen. Each resume clears the flag that asks for
 * the guide.
 */
package com.net.common.ui.splash

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivitySplashGuideBinding
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.ui.main.MainViewModel
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 引导页
 */
class SplashGuideActivity : MBBaseActivity<ActivitySplashGuideBinding, MainViewModel>() {
    /**
     * 引导页轮播
     */
    private lateinit var guideBanner:BannerViewPager<Int>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getArticleList()
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // The cast is unchecked at runtime because of type erasure, and from here on the pages are
        // handled as drawable resource ids.
        guideBanner = binding.bannerGuide as BannerViewPager<Int>
        guideBanner.adapter = object : BaseBannerAdapter<Int>() {
            override fun bindData(holder: BaseViewHolder<Int>?, data: Int?, position: Int, pageSize: Int) {
                // A null item leaves that page's image as the layout defines it.
                data?.let {
                    holder?.findViewById<ImageView>(R.id.imageGuide)?.setImageResource(it)
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_splash_guide_banner
            }
        }
        // Pages are supplied only after create() has set up the banner with this adapter.
        guideBanner.create()
        val pageResIds=ArrayList<Int>()
        pageResIds.add(R.drawable.guide_step_one)
        pageResIds.add(R.drawable.guide_step_two)
        guideBanner.refreshData(pageResIds)
    }

    override fun initListener() {
        super.initListener()
        guideBanner.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is the first page, and any other position counts as the last page and
                // reveals the jump button, so a user must swipe at least once to leave through it.
                if (position==0){
                    binding.imgGuideLeft.setImageResource(R.drawable.shape_guide_step_sl)
                    binding.imgGuideRight.setImageResource(R.drawable.shape_guide_step_un)
                    binding.tvJumpMain.visibility = View.GONE
                }else{
                    binding.imgGuideLeft.setImageResource(R.drawable.shape_guide_step_un)
                    binding.imgGuideRight.setImageResource(R.drawable.shape_guide_step_sl)
                    binding.tvJumpMain.visibility = View.VISIBLE
                }
            }
        })
        binding.tvJumpMain.setSingleClick{
            "/app/MainPetTuActivity".navigation()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so the guide counts as seen once it is shown, even if the user
        // leaves without tapping the button.
        DataStoreManager.needShowSplashGuide = false
    }
    override fun fitsSystemWindows(): Boolean = false

    override fun interceptFinish(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_splash_guide

    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "开屏引导页"
}
