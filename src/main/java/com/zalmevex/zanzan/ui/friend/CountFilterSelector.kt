package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R

/**
 * Maps the checked count radio button to sexFilter: up is 1, down is 2, all is 0.
 */
class CountFilterSelector(private val owner: CountFilterBinder) : (Int?) -> Unit{
    override fun invoke(checkedId: Int?) {
        // A null or unknown id leaves sexFilter unchanged.
        when (checkedId) {
            R.id.countUp -> {
                owner.activity.sexFilter = 1
            }
            R.id.countDown -> {
                owner.activity.sexFilter = 2
            }
            R.id.countAll -> {
                owner.activity.sexFilter = 0
            }
        }
    }
}
