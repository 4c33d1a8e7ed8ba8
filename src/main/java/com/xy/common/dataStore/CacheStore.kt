/*
 * Wraps one SharedPreferences file per name. Instances are created on first request and cached in
 * a process-wide map, so callers asking for the same name share one instance. init must run before
 * the first getCacheStoreWithKey for a name that is not cached yet. Writes go through apply, and
 * typed reads recover from a value stored under another type.
 */
package com.xy.common.dataStore

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * 按名字分开的键值存储（每个名字一个 SharedPreferences 文件），先 [init] 再用 [getCacheStoreWithKey] 取
 */
class CacheStore private constructor(private val prefs: SharedPreferences) {

    /**
     * A null value deletes the key. Doubles have no SharedPreferences slot, so they are stored as
     * strings and readDouble parses them back; any other type is stored through toString. Returns
     * true in every case because apply reports no result.
     */
    fun write(key: String, value: Any?): Boolean {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putString(key, value.toString())
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
        return true
    }

    /**
     * If the key holds a non-string, getString throws ClassCastException and the stored value's
     * toString is returned instead, e.g. a stored Int 5 reads as "5".
     */
    fun readString(key: String): String? = try {
        prefs.getString(key, null)
    } catch (e: ClassCastException) {
        prefs.all[key]?.toString()
    }

    fun readString(key: String, default: String): String = readString(key) ?: default

    /**
     * A key holding another type returns the default instead of converting; e.g. a Long stored
     * under the key reads as the default.
     */
    fun readInt(key: String, default: Int = 0): Int = try {
        prefs.getInt(key, default)
    } catch (e: ClassCastException) {
        default
    }

    fun readLong(key: String, default: Long = 0L): Long = try {
        prefs.getLong(key, default)
    } catch (e: ClassCastException) {
        default
    }

    /**
     * Parses any stored type through its string form, so both a Double written as "2.5" and an Int
     * 3 parse; a missing or unparsable value gives the default.
     */
    fun readDouble(key: String, default: Double = 0.0): Double =
        prefs.all[key]?.toString()?.toDoubleOrNull() ?: default

    fun readBool(key: String, default: Boolean = false): Boolean = try {
        prefs.getBoolean(key, default)
    } catch (e: ClassCastException) {
        default
    }

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        private val stores = ConcurrentHashMap<String, CacheStore>()

        /**
         * Stores the application context when there is one, so no Activity is held by this static
         * field.
         */
        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }

        fun getCacheStoreWithKey(key: String): CacheStore {
            // Throws IllegalStateException when init has not run and the name is not cached yet;
            // stores created before that keep working.
            return stores.getOrPut(key) {
                val ctx = context ?: throw IllegalStateException("CacheStore.init(context) must be called first")
                CacheStore(ctx.getSharedPreferences(key, Context.MODE_PRIVATE))
            }
        }
    }
}
