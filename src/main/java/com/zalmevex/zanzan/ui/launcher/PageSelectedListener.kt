/*
 * Toggles the start button for the selected page. It is visible only at the last index of pages
 * and invisible, still taking layout space, everywhere else.
 */
package com.zalmevex.zanzan.ui.launcher

import android.view.View
import android.widget.Button
import com.zalmevex.zanzan.R

/**
 * Shows the start button only on the last splash page.
 */
class PageSelectedListener(
    private val activity: SplashActivity,
    private val pages: Array<Int>
) {
    fun updatePageIndicator(position: Int) {
        // With three pages, only position 2 matches.
        if (position == (pages.size - 1)) {
            activity.findViewById<Button>(R.id.startView).visibility = View.VISIBLE
        } else {
            activity.findViewById<Button>(R.id.startView).visibility = View.INVISIBLE
        }
    }
}
