/*
 * Shows each distinct pet name that has stored weight records, or an empty-state group when there
 * are none, and has back and add buttons. The list reloads in onResume, so coming back from the
 * add screen shows new entries. Each load first switches to the empty state, then reads the weight
 * beans through DataStoreManager. It creates the list adapter on the first load and reuses it
 * after that.
 */
package com.net.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityPetWeightBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.main.MainViewModel
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import androidx.lifecycle.lifecycleScope

class PetWeightActivity : MBBaseActivity<ActivityPetWeightBinding, MainViewModel>() {

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_weight
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this,true)
    }

    override fun initView() {
        super.initView()

        binding.icBack.setSingleClick {
            finish()
        }

        binding.vAdd.setSingleClick {
            startActivity(Intent(this, PetWeightAddActivity::class.java))
        }
    }
    private fun showListData(){
        lifecycleScope.launchDefaultCatch {
            // The empty state is set before the read, so old rows are hidden while the data loads.
            withContextMain {
                binding.rcv.visibility = View.INVISIBLE
                binding.groupEmpty.visibility = View.VISIBLE
            }
            DataStoreManager.getPetWeightBeans().also {
                if (it.isNotEmpty()) {
                    // A name repeats when a pet has several weight entries, so Tom, Mia, Tom
                    // becomes Tom, Mia, kept in first-seen order.
                    val ls=it.map { v->
                        v.name
                    }.distinct()
                    withContextMain {
                        // The adapter is created and attached only once, and later loads replace
                        // its list in place.
                        when (binding.rcv.adapter) {
                            null -> {
                                PetWeightItemAdapter().apply {
                                    setList(ls)
                                    binding.rcv.adapter = this
                                }
                            }

                            else -> {
                                (binding.rcv.adapter as PetWeightItemAdapter).apply {
                                    setList(ls)
                                }
                            }
                        }
                        binding.rcv.visibility = View.VISIBLE
                        binding.groupEmpty.visibility = View.GONE
                    }
                } else {
                    // With no records, the screen keeps the empty state that was set at the start
                    // of the load.
                    binding.rcv.visibility = View.INVISIBLE
                    binding.groupEmpty.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * This runs on every return to the screen, including after PetWeightAddActivity closes, so the
     * list stays current.
     */
    override fun onResume() {
        super.onResume()
        showListData()
    }
}
