package com.net.common.base

interface IAdLoading {
    /**
     * "2" shows the reward dialog; any other type shows the generic loading.
     */
    fun showAdLoading(loadingType: String = "1")
    fun dismissAdLoading(loadingType: String = "1",time:Long=0,allClose:Boolean=false)
}
