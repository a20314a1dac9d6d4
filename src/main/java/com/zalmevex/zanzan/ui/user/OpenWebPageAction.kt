/*
 * Opens WebActivity with the activity's dynamic map URL, which must be non-null when the event
 * fires.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.home.WebActivity

internal class OpenWebPageAction(private val owner: WebClickHandler) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        WebActivity.start(owner.activity, "", owner.activity.dynamicMapUrl!!)
    }
}
