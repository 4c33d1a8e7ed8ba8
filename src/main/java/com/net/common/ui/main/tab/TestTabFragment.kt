/*
 * Test tab that shows the tab name passed in its arguments, falling back to the page name.
 */
package com.net.common.ui.main.tab

import android.os.Bundle
import com.net.common.R
import com.net.common.databinding.FragmentTestTagBinding

class TestTabFragment() : TabFragment<FragmentTestTagBinding, TabViewModel>() {

    /**
     * Bundle.getString falls back to the default for a null value, so passing null still shows the
     * page name.
     */
    constructor(tabName: String? = "测试主页Tab") : this() {
        arguments = Bundle().apply {
            putString("tabName", tabName)
        }
    }
    override fun initView() {
        binding.tvTabName.text = arguments?.getString("tabName", pageName)
    }

    override fun getLayoutId(): Int = R.layout.fragment_test_tag

    override fun getPageName():String =  "测试主页Tab"

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
