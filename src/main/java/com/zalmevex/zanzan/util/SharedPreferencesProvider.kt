package com.zalmevex.zanzan.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's preferences, one file for all keys.
 */
class SharedPreferencesProvider(context: Context) {
    /**
     * The default preferences file: every provider reads and writes the same keys.
     */
    val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
