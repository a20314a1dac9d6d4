/*
 * Handles a tap on a blacklist entry by asking the activity to remove that entry's id at the
 * tapped position.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.me.data.model.BlackList

internal class BlackListItemClickListener(private val activity: BlackListActivity) : (BlackList, Int) -> Unit {
    override operator fun invoke(item: BlackList, position: Int) =
            activity.removeFromBlackList(item.id, position)
}
