/*
 * Loads the daily task list and publishes it in mTaskData, wrapped in a new DailyTaskRootBean for
 * each result.
 */
package com.net.petbetu.ui.dialog

import android.app.Application
import com.net.common.base.MBBaseViewModel
import com.net.common.network.Request
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.network.ext.request

class DailyTaskViewModel(application: Application) : MBBaseViewModel(application) {
    val mTaskData = DataStoreLiveData(DailyTaskRootBean())

  /**
   * On failure an empty list is posted, so the dialog's observer clears the rows instead of
   * receiving nothing.
   */
  fun getDailyTaskList() = Request.dailyTaskList.request(this , onError = {
    val root = DailyTaskRootBean()
    root.list = arrayListOf()
    mTaskData.value = root
  }) { dailyList ->
    val root = DailyTaskRootBean()
    root.list = dailyList
    mTaskData.value = root
  }
}
