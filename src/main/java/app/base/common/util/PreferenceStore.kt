/*
 * Stores values in the private preferences file named config. put picks the typed setter from the
 * value's runtime type and applies the edit asynchronously. get picks the getter from the
 * default's type, so a key must be read with a default of the type it was written with, or Android
 * throws ClassCastException.
 */
package app.base.common.util

import android.content.Context

/**
 * The app's shared preferences: a value is read back with the type of its default.
 */
object PreferenceStore {
    const val FILE = "config"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        // Any other type, such as Double, is stored as its toString text.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun get(context: Context, key: String, default: Any): Any {
        val prefs = prefs(context)
        if (!prefs.contains(key)) return default
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default.toString()) ?: default
        }
    }
}
