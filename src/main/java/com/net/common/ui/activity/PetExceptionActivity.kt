/*
 * Shows the stored pet exception records, with a back button and an add button that opens
 * PetExceptionAddDetailActivity. Because showListData runs on every onResume, records added on
 * that screen appear when the user returns. showListData shows the empty state first, then reads
 * DataStoreManager. On the first non-empty load it creates the adapter and attaches a diff
 * callback; on later loads it diff-updates the existing adapter.
 */
package com.net.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.fastjson.JSON
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityPetExceptionBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.main.MainViewModel
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * 文件：PetExceptionActivity
 * 描述：宠物异常行为页面
 */
class PetExceptionActivity : MBBaseActivity<ActivityPetExceptionBinding, MainViewModel>() {

    override fun getLayoutId() = R.layout.activity_pet_exception

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(
            this, true
        )
    }

    override fun initView() {
        super.initView()

        binding.icBack.setSingleClick {
            finish()
        }

        binding.vAdd.setSingleClick {
            Intent(this, PetExceptionAddDetailActivity::class.java).apply {
                startActivity(this)
            }
        }
    }

    /**
     * Only the two withContextMain blocks touch views; the DataStoreManager read runs between
     * them.
     */
    private fun showListData() = lifecycleScope.launchDefaultCatch {
        withContextMain {
            // Resetting to the empty state first means an empty result needs no further UI work.
            binding.rcv.visibility = View.INVISIBLE
            binding.groupEmpty.visibility = View.VISIBLE
        }
        val petExceptionBeans = DataStoreManager.getPetExceptionBeans();
        // Returning here leaves the list hidden and the empty group visible, even if an adapter
        // from an earlier load still holds old rows.
        if (petExceptionBeans.isEmpty()) {
            return@launchDefaultCatch
        }
        withContextMain {
            // The first load sets the list directly and then attaches the diff callback, so later
            // loads take the setDiffNewData path and only changed rows are rebound.
            if (binding.rcv.adapter == null) {
                PetExceptionItemAdapter().apply {
                    setList(petExceptionBeans)
                }.run {
                    binding.rcv.adapter = this
                }
                (binding.rcv.adapter as PetExceptionItemAdapter).setDiffCallback(object :
                    DiffUtil.ItemCallback<PetExceptionBean>() {
                    override fun areItemsTheSame(
                        oldItem: PetExceptionBean,
                        newItem: PetExceptionBean
                    ): Boolean {
                        // Rows are matched by uuid, so a record keeps its row while its fields
                        // change.
                        return oldItem.uuid == newItem.uuid
                    }

                    override fun areContentsTheSame(
                        oldItem: PetExceptionBean,
                        newItem: PetExceptionBean
                    ): Boolean {
                        // Contents are compared by serializing both beans to JSON, so a change in
                        // any serialized field marks the row as changed.
                        return JSON.toJSONString(oldItem) == JSON.toJSONString(newItem)
                    }
                })
            } else {
                (binding.rcv.adapter as PetExceptionItemAdapter).setDiffNewData(petExceptionBeans)
            }
            binding.rcv.visibility = View.VISIBLE
            binding.groupEmpty.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume as well, which performs the initial load.
        showListData();
    }

}
