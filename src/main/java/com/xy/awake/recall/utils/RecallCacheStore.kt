/*
 * Persists the distinct ID in a CacheStore opened with the key "ReCallCache", which is created
 * lazily on first access.
 */
package com.xy.awake.recall.utils

import com.xy.common.dataStore.CacheStore

object RecallCacheStore {
    private const val DISTINCT_ID_KEY = "distinct_id"
    val cache: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey("ReCallCache")
    }

    fun getDistinctId(): String? {
        return cache.readString(DISTINCT_ID_KEY)
    }

    fun saveDistinctId(distinct_id: String?) {
        if (distinct_id == null) return
        // Writes only when the value changes, and a null is ignored, so this cannot erase a stored
        // id.
        if (distinct_id != getDistinctId()) {
            cache.write(DISTINCT_ID_KEY, distinct_id)
        }
    }
}
