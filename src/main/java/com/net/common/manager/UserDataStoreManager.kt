/*
 * Keeps one lazily created instance whose private helpers build MMKV-backed properties in a store
 * chosen by login state. When a user is logged in, the store is AppCommonStore followed by the
 * user ID; otherwise it is plain AppCommonStore. update() drops the instance so that the next
 * get() builds a fresh one.
 */
package com.net.common.manager

import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.DataStoreTools

class UserDataStoreManager private constructor() {
    companion object {
        @Volatile
        private var mInstance: UserDataStoreManager? = null
            get() {
                // Double-checked locking: the field is @Volatile, so a fully built instance is
                // visible to other threads.
                if (field == null) {
                    synchronized(UserDataStoreManager::class) {
                        if (field == null) {
                            field = UserDataStoreManager()
                        }
                    }
                }
                return field
            }

        @Synchronized
        fun get(): UserDataStoreManager {
            // The getter always assigns before returning, so !! cannot fail.
            return mInstance!!
        }

        fun update() {
            mInstance = null
        }
    }

    /**
     * 已登录时按用户ID区分存储空间
     */
    private fun <T> userProperty(t: T, key: String? = null) = if (UserManager.isLogin) {
        // For user ID 42, the store name is "AppCommonStore42".
        DataStoreTools.MMKVCommonProperty(t, key, "AppCommonStore${UserManager.userID}")
    } else {
        DataStoreTools.MMKVCommonProperty(t, key, "AppCommonStore")
    }

    /**
     * Uses the same store-naming rule, with values stored as JSON and read back through the
     * fastjson TypeReference.
     */
    private fun <T> userJsonProperty(type: TypeReference<T>, t: T, key: String? = null) = if (UserManager.isLogin) {
        DataStoreTools.MMKVJsonProperty(type, t, key, "AppCommonStore${UserManager.userID}")
    } else {
        DataStoreTools.MMKVJsonProperty(type, t, key, "AppCommonStore")
    }

}
