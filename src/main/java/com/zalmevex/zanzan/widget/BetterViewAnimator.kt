package com.zalmevex.zanzan.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator

/**
 * A ViewAnimator that shows a child by its view id.
 */
class BetterViewAnimator(context: Context, attrs: AttributeSet? = null) : ViewAnimator(context, attrs) {

    /**
     * Setting an id no child carries leaves the displayed child unchanged. With duplicate ids, the
     * first match wins.
     */
    var displayedChildId: Int
        get() = getChildAt(displayedChild).id
        set(id) {
            for (i in 0 until childCount) {
                if (getChildAt(i).id == id) {
                    displayedChild = i
                    return
                }
            }
        }
}
