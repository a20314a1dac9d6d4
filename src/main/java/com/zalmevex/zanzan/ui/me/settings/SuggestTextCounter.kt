/*
 * Shows how many of 500 characters remain in tvTextSize. For example, 120 typed characters show
 * 380, and the count goes negative past 500.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.TextView
import com.zalmevex.zanzan.R

class SuggestTextCounter(private val outer: SuggestTextSubscriber) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        outer.activity.findViewById<TextView>(R.id.tvTextSize).text = (500 - p1.length).toString()
    }
}
