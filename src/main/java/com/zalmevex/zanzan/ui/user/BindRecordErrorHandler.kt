package com.zalmevex.zanzan.ui.user

internal class BindRecordErrorHandler(private val owner: BindRecordLoadHandler) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onLoadError(error)
    }

    private fun onLoadError(error: Throwable) {
        BindRecordActivity.getAdapter(owner.activity)!!.addItems(null)
    }
}
