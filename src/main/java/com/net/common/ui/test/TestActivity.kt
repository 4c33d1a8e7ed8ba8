/*
 * A test screen whose openReward handler takes the clicked View and starts a reward ad with this
 * activity as its host.
 */
package com.net.common.ui.test

import android.view.View

import com.net.common.R
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.TestBinding

class TestActivity : MBBaseActivity<TestBinding, TestViewModel>() {

    override fun initView() {
        super.initView()
    }

    fun openReward(view: View){
        AdManager.playRewardAd(this)
    }

    override fun getPageCode(): String {
        return "TestActivity";
    }

    override fun getLayoutId(): Int {
        return R.layout.test
    }

}
