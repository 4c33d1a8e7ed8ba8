/*
 * Specializes CacheProxy for Api: stage and the request block pass straight to the superclass, and
 * init sets netApi and cacheApi from NetServiceManager.
 */
package com.net.common.network

import com.net.common.manager.NetServiceManager
import com.cyvozo.manager.CacheProxy
import com.cyvozo.manager.CacheStage
import com.xy.network.XResponse

class AppCacheProxy<T>(
    stage: CacheStage = CacheStage.NONE,
    realNetBlock: suspend Api.() -> XResponse<T>
): CacheProxy<T, Api>(stage, realNetBlock) {

    init {
        netApi = NetServiceManager.apiService
        cacheApi = NetServiceManager.apiCacheService
    }

}
