/*
 * Exposes withdrawBean, a DataStoreLiveData seeded with an empty WithdrawRmbBean, which
 * withdrawalTask fills with the coinWithdrawalTask response; this package's dialogs use this model
 * as their view model type.
 */
package com.net.petbetu.ui.withdraw

import android.app.Application
import com.net.common.base.MBBaseViewModel
import com.net.common.network.Request
import com.net.petbetu.bean.WithdrawRmbBean
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.network.ext.request

/**
 * 一个描述“提现”的视图模型类
 */
class WithdrawModel(application: Application) : MBBaseViewModel(application) {
    /**
     * 初始化 DataStoreLiveData 对象，用于存储提现信息
     */
    val withdrawBean by lazy { DataStoreLiveData(WithdrawRmbBean()) }


    fun withdrawalTask(){
        request(Request.coinWithdrawalTask(), block = {
            withdrawBean.value = it
        })
    }
}
