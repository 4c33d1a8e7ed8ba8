/*
 * Home tab screen that shows an article list plus shortcuts to the weight and exception record
 * pages. On start it fills the adapter from DataStoreManager.mainTabArticleDate, or asks the view
 * model to load articles when that cache is null or empty. Loaded articles reach the screen only
 * through the mArticleData observer. Pull-to-refresh asks for the articles again, and the spinner
 * stops when data arrives or after 1500 ms.
 */
package com.net.common.ui.majia

import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.net.common.R
import com.net.common.base.MBBaseFragment
import com.net.common.databinding.FragmentMainHomeTabBinding
import com.net.common.ext.navigation
import com.net.common.manager.DataStoreManager
import com.net.common.ui.main.MainViewModel
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

/**
 * 主页-首页 Tab
 * 包含：体重记录、异常记录、更新记录、文章列表
 */
class HomeTabFragment : MBBaseFragment<FragmentMainHomeTabBinding, MainViewModel>() {

    //文章列表
    private var mArticleAdapter: ArticleListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_main_home_tab

    override fun initView() {
        mArticleAdapter = ArticleListAdapter()
        binding.rvArticle.adapter = mArticleAdapter
        // With no item animator, replacing the whole list with setList redraws rows without change
        // animations.
        binding.rvArticle.itemAnimator = null
        // A cached list is used as is, and no request is made then; only an empty or null cache
        // triggers getArticleList.
        if (DataStoreManager.mainTabArticleDate.isNullOrEmpty()) {
            //文章
            viewModel.getArticleList()
        } else {
            mArticleAdapter?.setList(DataStoreManager.mainTabArticleDate)
        }
    }

    override fun getPageCode(): String = "HomePage"
    override fun getPageName(): String = "宠物百图首页"

    override fun initListener() {
        super.initListener()
        //体重记录
        binding.clRecordTz.setSingleClick {
            "/app/PetWeightActivity".navigation()
        }
        //异常记录
        binding.clRecordYc.setSingleClick {
            "/app/PetExceptionActivity".navigation()
        }
        //更新记录
        binding.clRecordGx.setSingleClick {
            ToastUtils.show("功能正在更新中，敬请期待")
        }

        binding.mainRefreshLayout.setOnRefreshListener {
            loadRandomData()
            lifecycleScope.launchCatch {
                // This timer stops the refresh spinner even if the request never delivers data, so
                // it cannot spin forever.
                delay(1500)
                binding.mainRefreshLayout.finishRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * 加载文章列表
     */
    private fun loadRandomData() {
        viewModel.getArticleList()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every list the view model posts replaces the adapter contents and ends any
        // pull-to-refresh in progress.
        viewModel.mArticleData.observe(this@HomeTabFragment) {
            mArticleAdapter?.setList(it)
            binding.mainRefreshLayout.finishRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
