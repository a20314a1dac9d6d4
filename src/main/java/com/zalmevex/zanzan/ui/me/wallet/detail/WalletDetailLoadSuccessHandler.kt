/*
 * Builds the wallet detail list after the first load. It sets a vertical linear layout, creates a
 * fresh adapter and fills it with the response's list. It then attaches the adapter and reveals
 * the content view.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse

class WalletDetailLoadSuccessHandler(public val parent: WalletDetailInitSetup) :
    (BaseResponse<WalletDetailResponse>) -> Unit {
    override fun invoke(response: BaseResponse<WalletDetailResponse>) {
        onLoaded(response)
    }

    private fun onLoaded(response: BaseResponse<WalletDetailResponse>) {
        val recyclerView = parent.activity.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(parent.activity)
        // This replaces any earlier adapter on the activity, and later refresh handlers append to
        // this one. It is given a load-more handler built from this object.
        parent.activity.adapter = (WalletDetailAdapter(
            WalletDetailLoadMoreHandler(this)
        ))
        parent.activity.adapter!!.addItems(response.data.list)
        parent.activity.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            parent.activity.adapter

        // The content view is revealed only after the list has been filled and attached.
        parent.activity.displayContentView()
    }
}
