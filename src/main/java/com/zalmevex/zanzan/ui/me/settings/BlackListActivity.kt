/*
 * Shows the blacklist screen. onCreate sets the title, binds the back button and loads the list
 * through MeRequester, and BlackListLoader receives the result. showList does the RecyclerView
 * setup only while adapter is null. removeFromBlackList calls UserApiClient.deleteMeet and passes
 * the row index to BlackListRemover. Both requests show loadingDialog for as long as they run.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.BlackList
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.CustomItemDecoration
import com.zalmevex.zanzan.util.RecyclerScrollBinder
import com.zalmevex.zanzan.util.ioToUi
import java.util.ArrayList

class BlackListActivity : BasicContentActivity() {

    override fun setupContentViewId(): Int {
        return R.layout.activity_black_list
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BlackListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the provider first runs inside loadData, after super.onCreate has completed.
     */
    private val viewModel: MeRequester by lazy {BlackListRepoProvider(this).invoke()}
    val loadingDialog: AlertDialog by lazy {BlackListDialogProvider(this).invoke()}
    /**
     * Null until the first showList call. Later calls find it set and leave the existing adapter
     * and list in place.
     */
    var adapter: BlackListAdapter? = null
    private val userViewModel: UserApiClient by lazy {BlackListApiProvider(this).invoke()}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("黑名单")
        backView.clicks().bindSubscribeUntilDestroy(BlackListBackHandler(this))

        loadData()


    }

    private fun loadData() {
        // The dialog opens on subscribe, and doFinally dismisses it after success, error or
        // disposal alike.
        viewModel.blackList.ioToUi().doOnSubscribe(BlackListProgressShow(this)).doFinally(BlackListDismiss(this)).bindSubscribeUntilDestroy(BlackListLoader(this))
        }


    fun showList(list: ArrayList<BlackList>?) {
        if(adapter==null){
            adapter = BlackListAdapter(list, BlackListItemClickListener(this))

            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            // The decoration takes the item count at creation, with 0 for a null list. For
            // example, a list of 5 items gives CustomItemDecoration(2, 5).
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(CustomItemDecoration(2, list?.size
                    ?: 0))

            RecyclerScrollBinder.bindScrollListener(findViewById<RecyclerView>(R.id.recyclerView),this@BlackListActivity)

        }

    }


    /**
     * 移出黑名单
     */
    fun removeFromBlackList(userId: Int,index:Int) {
        // userId and the constant 3 go to deleteMeet. Only BlackListRemover receives index.
        userViewModel.deleteMeet(userId,3).ioToUi().doOnSubscribe(BlackListRemoveProgress(this)).doFinally(BlackListRemoveDismiss(this)).bindSubscribeUntilDestroy(BlackListRemover(this,index))

        }


}
