/*
 * Keeps the serialized AB-test response as a persisted string property, empty by default.
 */
package com.xy.trackInstall

import com.xy.common.dataStore.DataStoreTools

object AbTestStoreManager {

    var abTestData by property("")

    private fun <T> property(value: T, key: String? = null) =
        DataStoreTools.MMKVCommonProperty(value, key, "AbTestStore")

}
