package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for StepOneBlock: picks slot 1 of picArray and opens the confirm dialog.
 */
class ProfileStepOneHandler(private val outer: StepOneBlock) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.activity.picIndex = 1
        // pendingValue is read after picIndex is set, so it always holds picArray[1] here.
        outer.activity.pendingValue = outer.activity.picArray[outer.activity.picIndex]
        outer.activity.deleteDialog.show()
    }
}
