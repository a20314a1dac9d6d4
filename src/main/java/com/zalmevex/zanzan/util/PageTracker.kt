/*
 * Page and activity tracking hooks; every body here is empty, so calls to them have no effect.
 */
package com.zalmevex.zanzan.util

import android.app.Activity
import android.view.MotionEvent

object PageTracker {

    fun onPageStart(page: String) {
    }

    fun onPageEnd(page: String) {
    }

    fun onActivityPaused(context: Activity) {
    }

    fun onActivityResumed(context: Activity) {
    }

    fun onTouchEvent(context: Activity, event: MotionEvent?) {
    }
}
