package com.zalmevex.zanzan.ui.user

import android.widget.TextView
import app.resource.ViewIds

/**
 * Updates the remaining-character label on every text change of the report text.
 */
internal class ReportTextCounter(private val owner: ReportTextBlock) : (CharSequence) -> Unit {
    // Shows how many of the 500 characters are left
    override fun invoke(it: CharSequence) {
        // Goes negative past the limit, e.g. 503 characters shows -3.
        owner.activity.findViewById<TextView>(ViewIds.tvTextSize).text = (500 - it.length).toString()
    }
}
