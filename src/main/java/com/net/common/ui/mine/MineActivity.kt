/*
 * Standalone user-center screen. It creates one adapter for each of its two lists, asks the view
 * model for the function entries, and splits the observed list so the last two entries go to the
 * lower list. The name and ID come straight from UserManager, and the close button finishes the
 * activity.
 */
package com.net.common.ui.mine

import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityMineBinding
import com.net.common.manager.PushManager
import com.net.common.manager.UserManager
import com.xy.xframework.extensions.setSingleClick

class MineActivity : MBBaseActivity<ActivityMineBinding, MineViewModel>(){
    override fun getLayoutId(): Int = R.layout.activity_mine

    override fun getPageName(): String {
        return "个人中心"
    }

    override fun getPageCode(): String {
        return "myCenterPage"
    }
    override var baseSwitchShowFloatView = true
    override var baseSwitchShowOpDialog = true
    /**
     * Nullable because the adapters are only created in initView; the observer reaches them
     * through safe calls.
     */
    private var topAdapter: FuncItemInfoAdapter? = null;
    private var bottomAdapter: FuncItemInfoAdapter? = null;

    override fun initView(){
        super.initView()
        PushManager.jumpInvoke()
        topAdapter = FuncItemInfoAdapter(this, this)
        binding.rcvMineItem.adapter = topAdapter
        bottomAdapter = FuncItemInfoAdapter(this, this)
        binding.rcvOther.adapter = bottomAdapter
        viewModel.getUserCenterFunc()
        val userInfo = UserManager.getUserInfo()
        binding.tvId.text = "ID：${userInfo.id}"
        binding.tvName.text = userInfo.userName
        binding.ivClose.setSingleClick {
            finish()
        }

    }

    override fun initViewObservable(){
        super.initViewObservable()
        viewModel.mUserCenterFuncBean.observe(this, {
            // With five entries, indices 0–2 go to the top list and 3–4 to the bottom list. With
            // two or fewer, all go to the top list and the bottom list keeps whatever it held
            // before.
            if (it.size>2){
                topAdapter?.setList(it.subList(0,it.size-2))
                bottomAdapter?.setList(it.subList(it.size-2, it.size))
            }else{
                topAdapter?.setList(it)
            }
        })
    }


    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
