package com.zalmevex.zanzan.widget.cardview

import android.content.Context
import android.util.AttributeSet

/**
 * The app's card: a support CardView with rounded corners and a light shadow.
 */
class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        android.support.v7.widget.CardView(context, attrs) {

    init {
        // 8 dp corners and a 2 dp shadow: 24 px and 6 px at density 3.
        radius = 8 * resources.displayMetrics.density
        cardElevation = 2 * resources.displayMetrics.density
    }
}
