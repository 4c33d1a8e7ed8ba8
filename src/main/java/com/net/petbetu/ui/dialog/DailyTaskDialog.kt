/*
 * Full-height centered dialog that lists daily tasks. initView logs a page-show event, asks
 * DailyTaskViewModel for the list and attaches a DailyTaskAdapter whose row taps show the title as
 * a ViewToast over the dialog. initViewObservable copies each list that mTaskData emits into that
 * adapter. Closing through dismissAllowingStateLoss also tries a random interstitial ad.
 */
package com.net.petbetu.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.net.common.ad.AdManager
import com.net.common.base.MBBaseDialogFragment
import com.net.common.databinding.DialogDailyTaskBinding
import com.net.common.util.TrackUtil
import com.net.petbetu.utils.ViewToast
import com.xy.xframework.extensions.setSingleClick

/**
 * @Description 每日任务弹窗
 */
class DailyTaskDialog : MBBaseDialogFragment<DialogDailyTaskBinding, DailyTaskViewModel>() {

  private var dailyTaskAdapter: DailyTaskAdapter? = null
  override fun getLayoutId(): Int {
    return com.net.common.R.layout.dialog_daily_task
  }

  override fun getHeight(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun getGravity() = Gravity.CENTER
  override fun initView() {
    super.initView()
    TrackUtil.redRewardPageShow()
    viewModelDialog.getDailyTaskList()
    dailyTaskAdapter = DailyTaskAdapter(toastCallBack = {
      ViewToast.show(binding.clDailyTask, it)
    })
    binding.rvDailyTask.adapter = dailyTaskAdapter
  }

  override fun initListener() {
    binding.imgCloseDaily.setSingleClick {
      dismissAllowingStateLoss()
    }
  }

  override fun initViewObservable() {
    super.initViewObservable()
    viewModelDialog.mTaskData.observe(this) {
      // The adapter is null-checked, so a list emitted before initView has created the adapter is
      // not shown.
      dailyTaskAdapter?.setList(it.list)
    }
  }

  override fun dismissAllowingStateLoss() {
    super.dismissAllowingStateLoss()
    (activity as? AppCompatActivity)?.let {
      AdManager.showInsertAdForRandom(it, "红包任务弹窗")
    }

  }

  override fun cancelable(): Boolean {
    return false
  }

  override fun fitsSystemWindows(): Boolean {
    return false
  }
  override val pageName: String get() = "天天领红包弹窗"
}
