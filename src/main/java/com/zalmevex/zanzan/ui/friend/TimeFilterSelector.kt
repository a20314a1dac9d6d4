package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R

/**
 * Maps the checked time button to countOrder: up is 1, down is 2, all is 0; null leaves it
 * unchanged.
 */
class TimeFilterSelector(private val owner: LookListResultBinder) : (Int?) -> Unit{
    override fun invoke(checkedId: Int?) {
        when (checkedId) {
            R.id.timeUp -> {
                owner.activity.countOrder = 1
            }
            R.id.timeDown -> {
                owner.activity.countOrder = 2
            }
            R.id.timeAll -> {
                owner.activity.countOrder = 0
            }
        }
    }
}
