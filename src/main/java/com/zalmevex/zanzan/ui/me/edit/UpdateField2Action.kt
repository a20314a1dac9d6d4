package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for StepTwoBlock: same as step one but for slot 2 of picArray.
 */
class ProfileStepTwoHandler(private val outer: StepTwoBlock) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.activity.picIndex = 2
        outer.activity.pendingValue = outer.activity.picArray[outer.activity.picIndex]
        outer.activity.deleteDialog.show()
    }
}
