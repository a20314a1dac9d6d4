package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for Field2Subscriber: same as step one but for slot 2 of picArray.
 */
class UpdateField2Action(private val outer: Field2Subscriber) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.activity.picIndex = 2
        outer.activity.deletedPic = outer.activity.picArray[outer.activity.picIndex]
        outer.activity.deleteDialog.show()
    }
}
