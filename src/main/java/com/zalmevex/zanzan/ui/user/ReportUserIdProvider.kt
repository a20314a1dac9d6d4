/*
 * Reads the reported user's id from the "user_id" extra, returning -1 when the extra is absent.
 */
package com.zalmevex.zanzan.ui.user

internal class ReportUserIdProvider(private val activity:ReportActivity):()->Int {
    override fun invoke(): Int {
        return  activity.intent.getIntExtra("user_id",-1)
    }

}
