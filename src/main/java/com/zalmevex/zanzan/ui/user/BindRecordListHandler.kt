/*
 * Builds the bind record list when the first result arrives. It gives the RecyclerView a vertical
 * layout and creates a new adapter whose page callback loads further pages through the activity.
 * It then adds the items and switches the screen to its content view.
 */
package com.zalmevex.zanzan.ui.user

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.resource.ViewIds
import com.zalmevex.zanzan.ui.user.data.model.BindRecord

internal class BindRecordListHandler(val owner: BindRecordRequestBlock) : (List<BindRecord>?) -> Unit {

    override fun invoke(list: List<BindRecord>?) {
        setupList(list)
    }

    private fun setupList(list: List<BindRecord>?) {
        owner.activity.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(owner.activity)
            // Replaces any earlier adapter. PageSelectHandler sends page requests back to
            // activity.loadPage.
            owner.activity.adapter = (BindRecordAdapter(owner.activity, PageSelectHandler(this@BindRecordListHandler)))
            // Later page requests read the shared request object, so they ask for 20 items per
            // page.
            owner.activity.request.per_page = 20
            // The items go into the adapter before it is attached to the view.
            owner.activity.adapter!!.addItems(list)
            adapter = owner.activity.adapter
        }
        owner.activity.displayContentView()
    }
}
