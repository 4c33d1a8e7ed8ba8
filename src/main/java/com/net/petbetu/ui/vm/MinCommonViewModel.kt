/*
 * Keeps a lazily created DataStoreLiveData seeded with an empty TxRedMainDialogBean, and
 * getTxRedDialogData replaces its value with the diamondWithdrawalTask response.
 */
package com.net.petbetu.ui.vm

import android.app.Application
import com.net.common.network.Request
import com.net.petbetu.bean.TxRedMainDialogBean
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.network.ext.request

/**
 * 定义一个MinCommonViewModel类，继承自XThemeBaseViewModel类
 */
class MinCommonViewModel(app: Application) : XThemeBaseViewModel(app) {

    val mTxRedDataStoreLiveData by lazy { DataStoreLiveData(TxRedMainDialogBean()) }

    fun getTxRedDialogData() {
        request(Request.diamondWithdrawalTask()) {
            // Observers keep seeing the default bean until this callback runs.
            mTxRedDataStoreLiveData.value=it
        }
    }
}
