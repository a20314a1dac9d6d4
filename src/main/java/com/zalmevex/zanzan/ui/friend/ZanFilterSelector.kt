/*
 * Maps the checked zan radio button to the activity's zanOrder: zanUp gives 1, zanDown gives 2,
 * zanAll gives 0.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.R

class ZanFilterSelector(private val owner: ZanFilterBinder) : (Int?) -> Unit{
    override fun invoke(checkedId: Int?) {
        // A null or any other id leaves zanOrder unchanged.
        when (checkedId) {
            R.id.zanUp -> {
                owner.activity.zanOrder = 1
            }
            R.id.zanDown -> {
                owner.activity.zanOrder = 2
            }
            R.id.zanAll -> {
                owner.activity.zanOrder = 0
            }
        }
    }
}
