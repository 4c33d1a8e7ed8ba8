package com.net.common.base

/**
 * The ad SDK looks pages up by its own IAdLoading, so the app's pages answer to both.
 */
interface IAdLoading : com.zalrotia.xadv3.IAdLoading {
    /**
     * "2" shows the reward dialog; any other type shows the generic loading.
     */
    override fun showAdLoading(loadingType: String?)
    override fun dismissAdLoading(loadingType: String?, time: Long, allClose: Boolean)
}
