/*
 * Forwards a page number chosen in the bind record list to the activity's loadPage.
 */
package com.zalmevex.zanzan.ui.user

internal class PageSelectHandler(private val owner: BindRecordListHandler) : (Int) -> Unit {

    override fun invoke(page: Int) {
        onPageChanged(page)
    }

    private fun onPageChanged(page: Int) {
        owner.owner.activity.loadPage(page)
    }
}
