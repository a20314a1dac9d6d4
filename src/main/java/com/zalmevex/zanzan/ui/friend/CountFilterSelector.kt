package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R

/**
 * Maps the checked count radio button to countOrder: up is 1, down is 2, all is 0.
 */
class CountFilterSelector(private val owner: CountFilterBinder) : (Int?) -> Unit{
    override fun invoke(checkedId: Int?) {
        // A null or unknown id leaves countOrder unchanged.
        when (checkedId) {
            R.id.countUp -> {
                owner.activity.countOrder = 1
            }
            R.id.countDown -> {
                owner.activity.countOrder = 2
            }
            R.id.countAll -> {
                owner.activity.countOrder = 0
            }
        }
    }
}
