/*
 * Turns a tap on a private-address item in ManagerAddrActivity into a delete request, passing the
 * item's id and its list position to the activity.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import com.zalmevex.zanzan.ui.me.data.model.PrivateAddr

// 点击事件处理行为
internal class AddrItemClickAction(private val activity: ManagerAddrActivity) : Function2<PrivateAddr, Int, Unit> {

    override fun invoke(item: PrivateAddr, position: Int) {
        onItemClick(item, position)
    }

    fun onItemClick(item: PrivateAddr, position: Int) {
        activity.deleteAddr(item.id, position)
    }
}
