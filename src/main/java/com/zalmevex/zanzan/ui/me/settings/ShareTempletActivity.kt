/*
 * Lists text templates passed in through the launching intent in a vertical RecyclerView. A tap is
 * handled by a ShareTempletFinish bound to this activity. start() puts the "TEMPLET" and "TYPE"
 * extras that the lazy properties read back.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity

class ShareTempletActivity : BasicContentActivity() {

    /**
     * Read from the intent on first access; it relies on start() having put the "TEMPLET" array.
     */
    val templet: Array<String> by lazy { intent.getStringArrayExtra("TEMPLET") }

    val type: Int by lazy { intent.getIntExtra("TYPE", 0) }

    /**
     * Stays null until setupAdapter first runs.
     */
    private var adapter: ShareTempletAdapter? = null

    override fun setupContentViewId(): Int = R.layout.activity_share_templet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("选择文本模板")

        bindSubscribeUntilDestroy(backView.clicks(), ShareTempletSubscriber(this))

        setupAdapter(templet)
    }

    private fun setupAdapter(ss: Array<String>) {
        // The null check means only the first call builds the adapter and sets up the list; later
        // calls keep the existing adapter and ignore the array.
        if (adapter == null) {
            adapter = ShareTempletAdapter(ss, ShareTempletFinish(this))

            findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        }
    }


    companion object {
        /**
         * Puts the template array and the type into the intent under the same keys the lazy
         * properties read.
         */
        fun start(context: Context, templet: Array<String>, type: Int) {
            val intent = Intent(context, ShareTempletActivity::class.java)
            intent.putExtra("TEMPLET", templet)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }
}
