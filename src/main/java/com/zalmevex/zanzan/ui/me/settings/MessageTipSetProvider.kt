/*
 * Reads the current message-tip settings from MessageTipStore for MessageTipActivity, fetching
 * them again on each invocation.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.me.data.model.MessageTipSet
import com.zalmevex.zanzan.util.MessageTipStore

internal class MessageTipSetProvider(private val activity: MessageTipActivity) : () -> MessageTipSet {
    override operator fun invoke(): MessageTipSet {
        return MessageTipStore.getMessageTipSet(activity)
    }
}
