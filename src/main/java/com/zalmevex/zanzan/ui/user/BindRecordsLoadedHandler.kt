/*
 * Appends a loaded page of bind records to the activity's adapter after switching the screen to
 * its content view.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.user.data.model.BindRecord

internal class BindRecordsLoadedHandler(private val owner: BindRecordLoadHandler) : (List<BindRecord>) -> Unit {

    override fun invoke(records: List<BindRecord>) {
        addRecords(records)
    }

    private fun addRecords(records: List<BindRecord>) {
        owner.activity.displayContentView()
        // This needs the adapter created when the list was set up; the !! throws otherwise.
        owner.activity.adapter!!.addItems(records)
    }
}
