package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for DeletePic3Subscriber: same flow for slot 3; picIndex must be set before deletedPic is
 * read.
 */
class DeletePic3Action(private val outer: DeletePic3Subscriber) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        outer.activity.picIndex = 3
        outer.activity.deletedPic = outer.activity.picArray[outer.activity.picIndex]
        // Shown last, so picIndex and deletedPic already name slot 3 when it opens.
        outer.activity.deleteDialog.show()
    }
}
