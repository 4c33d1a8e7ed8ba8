// Stand-in for the app-update library (not served on Maven Central): small SharedPreferences store of the update code.
package util

import android.content.Context
import android.content.SharedPreferences
import extension.globalContext

object SPUtil {
    private fun prefs(): SharedPreferences? =
        globalContext()?.getSharedPreferences("update_app_utils", Context.MODE_PRIVATE)

    fun putBase(key: String, value: Any) {
        val editor = prefs()?.edit() ?: return
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs()?.getBoolean(key, default) ?: default

    fun getString(key: String, default: String): String = prefs()?.getString(key, default) ?: default
}
