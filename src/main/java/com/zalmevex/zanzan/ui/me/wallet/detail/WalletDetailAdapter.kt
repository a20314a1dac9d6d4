/*
 * Paged RecyclerView adapter for wallet transactions. For item rows, the base adapter calls
 * onBindBasicItemView, which binds each WalletDetail through ViewHolder.bind. Its onLoadMore calls
 * pass the current page number on to the callback given at construction. getLoadCount fixes the
 * page size at 20.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resource.ViewIds
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicPageableRecyclerViewAdapter
import com.zalmevex.zanzan.ui.me.data.model.WalletDetail
import kotlinx.android.extensions.LayoutContainer
import java.text.DecimalFormat

class WalletDetailAdapter(onLoadMore: (currentPage: Int) -> Unit) : BasicPageableRecyclerViewAdapter<WalletDetail>() {
    /**
     * The callback is kept so that onLoadMore can pass the base adapter's page number to whoever
     * created the adapter.
     */
    private val loadMoreCallback = onLoadMore

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_detail, parent, false))
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: WalletDetail) {
            containerView.findViewById<TextView>(ViewIds.tvTimeView).text = item.create_time
            containerView.findViewById<TextView>(ViewIds.statusView).text = item.type_name
            // When change_type is 1, the amount shows money as it is. Other types show money plus
            // charge with two decimals, so money 50 with charge 1.5 becomes 51.50.
            if (item.change_type == 1) {
                containerView.findViewById<TextView>(ViewIds.tvTypeView).text = ""
                containerView.findViewById<TextView>(ViewIds.tvAmountView).text = "" + item.money
                containerView.findViewById<TextView>(ViewIds.tvAmountView).setTextColor(Color.parseColor(""))
            } else {
                containerView.findViewById<TextView>(ViewIds.tvTypeView).text = ""
                containerView.findViewById<TextView>(ViewIds.tvAmountView).text =
                    "" + DecimalFormat("###,##0.00").format(item.money + item.charge)
                containerView.findViewById<TextView>(ViewIds.tvAmountView).setTextColor(Color.parseColor(""))
            }
            // The status text color depends only on whether withdraw_status equals 2.
            if (item.withdraw_status == 2) {
                containerView.findViewById<TextView>(ViewIds.statusView).setTextColor(Color.parseColor(""))

            } else {
                containerView.findViewById<TextView>(ViewIds.statusView).setTextColor(Color.parseColor(""))

            }
            // A new listener is set on every bind, so a recycled holder always opens the item it
            // currently shows.
            itemView.setOnClickListener(WalletDetailItemClickListener(this, item))

        }

    }

    /**
     * The cast holds because onCreateBasicItemViewHolder creates only ViewHolder instances.
     */
    override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))

    }

    override fun getLoadCount(): Int {
        return 20
    }

    override fun onLoadMore(currentPage: Int) {
        loadMoreCallback(currentPage)

    }

}
