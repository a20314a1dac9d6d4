/*
 * Forwards a click on a template row to the adapter's onClickItem, with the position fixed at
 * binding.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.view.View

internal class ShareTempletClickListener(
        private val holder: ShareTempletAdapter.ViewHolder,
        private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder.adapter) {
            onClickItem.invoke(position)
        }
    }

}
