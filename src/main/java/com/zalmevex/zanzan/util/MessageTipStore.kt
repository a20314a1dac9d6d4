package com.zalmevex.zanzan.util

import android.content.Context
import com.google.gson.Gson
import com.zalmevex.zanzan.ui.me.data.model.MessageTipSet

/**
 * Reads the message tip settings that MessageTipActivity saves as JSON under "sp_message_tip".
 */
object MessageTipStore {

    fun getMessageTipSet(context: Context): MessageTipSet {
        val json: String by PreferenceDelegate(context, "sp_message_tip", "")
        // Gson returns null for an empty string, so a first run gets a default MessageTipSet.
        return Gson().fromJson(json, MessageTipSet::class.java) ?: MessageTipSet()
    }
}
