/*
 * Shows and hides an ad loading indicator keyed by loading type.
 */
package com.zalrotia.xadv3

interface IAdLoading {

    fun showAdLoading(loadingType: String? = "1")
    fun dismissAdLoading(loadingType: String? = "1", time: Long = 0, allClose: Boolean = false)

}
