/*
 * On a load error, the adapter gets addItems(null) instead of items.
 */
package com.zalmevex.zanzan.ui.friend

class LoadErrorHandler(private val owner: ListLoadBinder) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        owner.fragment.adapter!!.addItems(null)
    }
}
