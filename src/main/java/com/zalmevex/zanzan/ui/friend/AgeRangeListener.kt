/*
 * Mirrors a RangeSeekBar's selected range into two text views as whole numbers.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.TextView
import com.zalmevex.zanzan.widget.RangeSeekBar

/**
 * 范围变化时更新文本
 */
class AgeRangeListener(private val ageMinView: TextView,
                       private val ageMaxView: TextView) : RangeSeekBar.OnRangeChangedListener {

    override fun onRangeChanged(min: Float, max: Float) {
        // toInt truncates, so 24.9f shows as 24.
        ageMinView.text = min.toInt().toString()
        ageMaxView.text = max.toInt().toString()
    }
}
