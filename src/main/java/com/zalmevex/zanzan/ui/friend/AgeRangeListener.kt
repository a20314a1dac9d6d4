package com.zalmevex.zanzan.ui.friend

import android.widget.TextView
import com.zalmevex.zanzan.widget.RangeSeekBar
import kotlin.jvm.internal.Ref

/**
 * 范围变化时更新文本
 */
class AgeRangeListener(private val ageMinRef: Ref.ObjectRef<*>,
                       private val ageMaxRef: Ref.ObjectRef<*>) : RangeSeekBar.OnRangeChangedListener {

    /**
     * Floats are truncated toward zero, not rounded, so 17.9 shows as 17.
     */
    override fun onRangeChanged(min: Float, max: Float) {
        (ageMinRef.element as TextView).text = min.toInt().toString()
        (ageMaxRef.element as TextView).text = max.toInt().toString()
    }
}
