/*
 * Turns a click on a black-list row into a call of the callback, passing the item and position
 * captured when the listener was built.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.view.View
import com.zalmevex.zanzan.ui.me.data.model.BlackList

internal class BlackListClickListener(private val callback: (BlackList, Int) -> Unit,
                                      private val item: BlackList,
                                      private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(item, position)
    }
}
