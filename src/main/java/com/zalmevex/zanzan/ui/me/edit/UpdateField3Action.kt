package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for StepThreeBlock: same flow for slot 3; picIndex must be set before pendingValue is
 * read.
 */
class ProfileStepThreeHandler(private val outer: StepThreeBlock) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.activity.picIndex = 3
        outer.activity.pendingValue = outer.activity.picArray[outer.activity.picIndex]
        outer.activity.deleteDialog.show()
    }
}
