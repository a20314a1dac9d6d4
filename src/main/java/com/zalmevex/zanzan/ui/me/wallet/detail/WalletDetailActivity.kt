/*
 * Lists wallet transactions page by page. onCreate connects the back button and calls loadData.
 * loadData fetches billPageInfo through ioToUi, shows progress on subscription and passes results
 * to WalletDetailInitSetup. loadPage fetches later pages and passes them to
 * WalletDetailRefreshSetup. Every subscription is bound to end when the activity is destroyed.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicLoadingContentActivity
import com.zalmevex.zanzan.util.ioToUi

class WalletDetailActivity : BasicLoadingContentActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WalletDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        bindSubscribeUntilDestroy(backView.clicks(), WalletDetailCloseSetup(this))
        loadData()
    }

    /**
     * A retry repeats the first-page load from the start, progress indicator included.
     */
    override fun onRetry() {
        loadData()
    }

    var adapter: WalletDetailAdapter? = null

    private fun loadData() {
        val observable = viewModel.billPageInfo
            .ioToUi()
            .doOnSubscribe(WalletDetailProgressShower(this))
        bindSubscribeUntilDestroy(observable, WalletDetailInitSetup(this))

    }

    fun loadPage(page: Int) {
        bindSubscribeUntilDestroy(viewModel.getWalletDetailPage(page).ioToUi(), WalletDetailRefreshSetup(this))
    }

    /**
     * WalletDetailRequestFactory builds this object on first access, which happens in loadData
     * during onCreate.
     */
    private val viewModel by lazy(WalletDetailRequestFactory(this))

    override fun setupContentViewId(): Int {
        return R.layout.activity_wallet_detail
    }


}
