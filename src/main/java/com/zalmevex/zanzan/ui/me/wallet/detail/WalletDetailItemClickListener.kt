/*
 * On a click, opens BillDetailActivity for the one WalletDetail bound to this row, using the
 * context of the holder's row view.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import android.view.View
import com.zalmevex.zanzan.ui.me.data.model.WalletDetail

class WalletDetailItemClickListener(private val holder: WalletDetailAdapter.ViewHolder,
                                    private val detail: WalletDetail) : View.OnClickListener {
    override fun onClick(v: View) {
        BillDetailActivity.start(holder.containerView.context, detail)
    }
}
