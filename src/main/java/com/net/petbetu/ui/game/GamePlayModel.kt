/*
 * Fetches daily challenge data with Request.challengeDailyData() and publishes it in gamePlayBean,
 * which holds a default GamePlayBean until a result arrives.
 */
package com.net.petbetu.ui.game

import android.app.Application
import com.net.common.base.MBBaseViewModel
import com.net.common.network.Request
import com.net.petbetu.bean.GamePlayBean
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.network.ext.request

class GamePlayModel(application: Application) : MBBaseViewModel(application) {


    val gamePlayBean by lazy {
        DataStoreLiveData(GamePlayBean())
    }

    fun getGamePlay() {
        Request.challengeDailyData().request(this) {
            gamePlayBean.value = it
        }
    }
}
