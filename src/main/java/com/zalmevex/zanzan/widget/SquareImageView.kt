/*
 * Measures the image against the width spec in both dimensions, so under an exact width the view
 * comes out square.
 */
package com.zalmevex.zanzan.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SquareImageView : ImageView {

    constructor(context: Context) : super(context) { }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed twice on purpose; the height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
