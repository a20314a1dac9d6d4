package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for DeletePic4Subscriber: selects slot 4 of picArray and opens the delete dialog.
 */
internal class DeletePic4Action(
    val parent: DeletePic4Subscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // picIndex must be set first, because deletedPic and the delete dialog both act on that
        // slot.
        parent.activity.picIndex = 4
        parent.activity.deletedPic = parent.activity.picArray[parent.activity.picIndex]
        // Shown last, so picIndex and deletedPic already name slot 4 when it opens.
        parent.activity.deleteDialog.show()
    }
}
