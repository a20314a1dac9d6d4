package com.zalmevex.zanzan.ui.me.edit

/**
 * onNext for DeletePic1Subscriber: picks slot 1 of picArray and opens the confirm dialog.
 */
class DeletePic1Action(private val outer: DeletePic1Subscriber) : (Unit) -> Unit {
    /**
     * Set before anything reads it: deletedPic and the delete dialog both work on the slot
     * picIndex names.
     */
    override fun invoke(p1: Unit) {
        outer.activity.picIndex = 1
        // deletedPic is read after picIndex is set, so it always holds picArray[1] here.
        outer.activity.deletedPic = outer.activity.picArray[outer.activity.picIndex]
        // Shown last, so picIndex and deletedPic are both in place before the user can confirm.
        outer.activity.deleteDialog.show()
    }
}
