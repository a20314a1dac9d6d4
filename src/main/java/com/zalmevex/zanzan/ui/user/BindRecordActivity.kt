/*
 * Loads a user's records page by page into a list, using a request object the activity keeps for
 * its whole life. The user id comes from an Intent extra. Each load sets the page on that request
 * and hands the fetch to bindSubscribeUntilDestroy with a handler. Page 1 also gets a
 * doOnSubscribe loading hook; later pages go to BindRecordLoadHandler instead.
 */
package com.zalmevex.zanzan.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicLoadingContentActivity
import com.zalmevex.zanzan.ui.user.data.model.BindRecordRequest
import com.zalmevex.zanzan.util.ioToUi

class BindRecordActivity : BasicLoadingContentActivity() {
    private val viewModel:UserApiClient by lazy(BindRecordClientFactory(this))
    internal var adapter:BindRecordAdapter?=null
    val request = BindRecordRequest()

    override fun setupContentViewId(): Int {
        return R.layout.activity_bind_record
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("遇到记录")
        bindSubscribeUntilDestroy(getBackView().clicks(),FinishSubscriber(this))

        // When the extra is absent, for example when the activity is not opened through start, -1
        // is stored.
        request.user_id = intent.getIntExtra("userId",-1)

        loadData()
    }

    override fun onRetry() {
        loadData()
    }

    private fun loadData(){
        // Resetting to page 1 makes a retry restart from the first page rather than from the last
        // page loadPage set.
        request.page = 1
        bindSubscribeUntilDestroy(viewModel.fetchBindRecords(request).ioToUi()
                .doOnSubscribe(BindRecordShowLoading(this))
                ,BindRecordRequestBlock(this))
    }

    /**
     * Fetches the given page without the loading hook that loadData adds, and sends the result to
     * a different handler.
     */
    internal fun loadPage(page:Int){
        request.page =page
        bindSubscribeUntilDestroy(viewModel.fetchBindRecords(request).ioToUi()
        ,BindRecordLoadHandler(this))
    }

    companion object {
        fun start(context: Context,userId:Int){
            val starter= Intent(context,BindRecordActivity::class.java)
            starter.putExtra("userId",userId)
            context.startActivity(starter)
        }
    }
}
