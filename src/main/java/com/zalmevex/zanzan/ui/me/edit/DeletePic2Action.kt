package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for DeletePic2Subscriber: same as DeletePic1Action but for slot 2 of picArray.
 */
class DeletePic2Action(private val outer: DeletePic2Subscriber) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // picIndex must be set first, because deletedPic below is read through it.
        outer.activity.picIndex = 2
        // deletedPic always holds picArray[2] here, because picIndex was just set to 2.
        outer.activity.deletedPic = outer.activity.picArray[outer.activity.picIndex]
        outer.activity.deleteDialog.show()
    }
}
