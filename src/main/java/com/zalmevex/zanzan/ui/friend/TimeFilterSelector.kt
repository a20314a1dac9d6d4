package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R

/**
 * Maps the checked time button to timeOrder: up is 1, down is 2, all is 0; null leaves it
 * unchanged.
 */
class TimeFilterSelector(private val owner: TimeFilterBinder) : (Int?) -> Unit{
    override fun invoke(checkedId: Int?) {
        when (checkedId) {
            R.id.timeUp -> {
                owner.activity.timeOrder = 1
            }
            R.id.timeDown -> {
                owner.activity.timeOrder = 2
            }
            R.id.timeAll -> {
                owner.activity.timeOrder = 0
            }
        }
    }
}
