/*
 * Fetches level task data into levelTaskBean, and claims a reward by id before fetching that data
 * again, so anything observing levelTaskBean sees the refreshed list.
 */
package com.net.petbetu.ui.level

import android.app.Application
import com.net.common.base.MBBaseViewModel
import com.net.common.network.Request
import com.net.petbetu.bean.LevelBean
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.network.ext.request

class LevelViewModel(application: Application) : MBBaseViewModel(application) {
    /**
     * Created on first access, starting from a new LevelBean.
     */
    val levelTaskBean: DataStoreLiveData<LevelBean> by lazy {
        DataStoreLiveData(LevelBean())
    }

    fun levelTaskList() {
        Request.levelTaskList().request(this) {
            // Each response replaces the whole stored bean; nothing is merged.
            levelTaskBean.value = it
        }
    }

    fun levelGetReward(id: String) {
        // Reload the task list once the reward has been claimed
        Request.levelGetReward(id).request(this) {
            levelTaskList()
        }
    }
}
