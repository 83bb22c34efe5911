/*
 * Wraps one private SharedPreferences file, chosen by name at construction, with string, boolean
 * and int reads and writes. Each put opens its own editor. apply() changes the in-memory values at
 * once and writes the disk later.
 */
package app.res.ids2

import android.content.Context
import android.content.SharedPreferences

/** A named SharedPreferences file with typed reads and writes; each write is applied at once. */
open class LocalStorage(name: String, val context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)
    /**
     * Returns default when the key is missing; the elvis covers the platform-typed result.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default
    /**
     * Putting null removes the key, so getString(key) then returns null.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false) = preferences.getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int = 0) = preferences.getInt(key, default)
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /**
     * Removes every key of this file only.
     */
    fun clear() = preferences.edit().clear().apply()
}
