/*
 * Holds the paging state for the withdrawal record list. getList restarts at page 1, and
 * getNextPage moves to the following page. Both publish the response into mTxRecodeApiBean and set
 * hasNextPage from it.
 */
package com.net.petbetu.ui.activity

import android.app.Application
import com.net.common.base.MBBaseViewModel
import com.net.common.network.Request
import com.net.common.util.DataStoreLiveData
import com.net.petbetu.bean.TxRecodeApiBean
import com.xy.network.ext.request

class TiXianViewModel(application: Application) : MBBaseViewModel(application) {

    val mTxRecodeApiBean = DataStoreLiveData(TxRecodeApiBean())

    private var pageNum = 1
    private var pageSize = 500
    var hasNextPage = false

    fun getList() {
        pageNum = 1
        hasNextPage = false
        Request.getTxRecodeList(pageNum, pageSize).request(this, isShowDialog = true, isShowError = true) {
            mTxRecodeApiBean.setValue(it)
            hasNextPage = it?.applyDataList?.hasNextPage ?: false

        }

    }

    fun getNextPage() {
        if (!hasNextPage) return

        // Cleared before the request so that repeated calls return early until the response sets
        // the flag again; a null response leaves it false.
        hasNextPage = false
        pageNum++
        Request.getTxRecodeList(pageNum, pageSize).request(this, isShowDialog = true, isShowError = true) {
            mTxRecodeApiBean.setValue(it)
            hasNextPage = it?.applyDataList?.hasNextPage ?: false
        }
    }

}
