/*
 * Property delegate that reads and writes one named value in the preferences object exposed by
 * SharedPreferencesProvider. On a read it picks the typed getter from the runtime type of the
 * default value, and on a write it picks the typed putter from the type of the assigned value. The
 * preferences are looked up lazily on first access, so nothing is read at construction.
 */
package com.zalmevex.zanzan.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(private val context: Context, private val name: String, private val defaultValue: T): ReadWriteProperty<Any?, T>{

    private val prefs by lazy {
        SharedPreferencesProvider(context).preference
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs){
        // Only Boolean, Int, Float, Long and String defaults match a branch. Any other type, or a
        // null default, throws on every read.
        val res:Any = when(defaultValue){
            is Boolean->getBoolean(name, defaultValue)
            is Int->getInt(name, defaultValue)
            is Float->getFloat(name, defaultValue)
            is Long->getLong(name, defaultValue)
            is String->getString(name, defaultValue)
            else -> throw IllegalArgumentException("This type can be saved into Preferences")
        }
        // This unchecked cast is sound because the branch taken already matched the type of
        // defaultValue.
        res as T
    }

    @SuppressLint("CommitPrefEdits")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(prefs.edit()){
        // A null value matches no branch and throws. apply() queues the write asynchronously
        // instead of committing it on this thread.
        when(value) {
            is Boolean->putBoolean(name, value)
            is Int->putInt(name, value)
            is Float->putFloat(name, value)
            is Long->putLong(name, value)
            is String->putString(name, value)
            else -> throw IllegalArgumentException("This type can be saved into Preferences")
        }.apply()
    }
}
